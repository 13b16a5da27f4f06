/*
 * Lets the player drag piece labels on the panel and drop them on a square. A press picks the
 * label under the cursor, remembers its square and highlights its legal targets; dragging moves
 * the label; a release asks Controller whether the move is legal, registers it and snaps the label
 * to a square's corner. The label list shared with the panel is kept in step when images move,
 * vanish or appear after a move.
 */
package chess;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.LinkedList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class JLabelDragAndDropListener implements MouseListener, MouseMotionListener
{

	/**
	 * Null except between a press on a piece and the release.
	 */
	private JLabel dragPiece;
	/**
	 * Cursor offset from the label's corner at the press, so the label does not jump under the
	 * cursor.
	 */
	private int dragOffsetX;
	private int dragOffsetY;
	private ChessboardPanel panel;
	private List<JLabel> figureList;
	private List<JLabel> selectedSquares=new LinkedList<JLabel>();
	/**
	 * Square under the cursor at the press, used as the move's source on release.
	 */
	private Point startPosition;
	
	public JLabelDragAndDropListener(List<JLabel> _figureList,ChessboardPanel _panel)	
	{
		figureList= _figureList;
		panel=_panel;
	}
	
	@Override
	public void mouseDragged(MouseEvent e)
	{
		if(dragPiece != null)
		{
		    // The label follows only while the cursor is strictly inside the panel; outside, it
		    // stays where it last was.
		    if ( e.getX() > 0 && e.getY() > 0 && e.getX() < panel.getWidth() && e.getY() < panel.getHeight())
		    {
		        dragPiece.setLocation(e.getPoint().x - dragOffsetX, e.getPoint().y - dragOffsetY);
		        panel.repaint();
		    }
		}
	}
	
	@Override
	public void mousePressed(MouseEvent e)
	{
		int x=e.getPoint().x;
		int y=e.getPoint().y;
		startPosition=ChessboardPanel.SquareIndexByCoord(x,y);
		
		// Searched from the end, where the last dragged label sits, and the first hit wins.
		for (int i = figureList.size()-1; i >= 0; i--)
		{
	       JLabel piece = figureList.get(i);		       
	       if (mouseOverPiece(piece, x, y))
	       {
	           dragOffsetX = x - piece.getX();
	           dragOffsetY = y - piece.getY();
	           dragPiece = piece;
	           // The square comes from the label's corner, not from the cursor.
	           List<Point> validMoves = Controller.getValidMoves(ChessboardPanel.SquareIndexByCoord(piece.getX(),piece.getY()));
		       if (validMoves != null)
		    	   drawValidMoves(validMoves);
	           break;
	       }
	    }
	
	    if(dragPiece!=null)
	    {
	    	// Moved to the end so it is found first at the next press where labels overlap.
	    	figureList.remove(dragPiece);
	    	figureList.add(dragPiece);
	    }
			  
	}

	@Override
	public void mouseReleased(MouseEvent e)
	{		
		if(dragPiece!=null)
	    {
			Point point=ChessboardPanel.SquareIndexByCoord(e.getX(), e.getY());
			// Dropping on the start square is no move; the label snaps back.
			if (!ChessboardPanel.SquareIndexByCoord(e.getX(),e.getY()).equals(startPosition))
	        {
				if(Controller.validMove(startPosition,point))
				{
					// The captured piece's image is taken off the panel and the figure list before
					// the move, while the board still holds that piece on the target square.
					if (Board.getPieceByIndex(point)!=null)
						removeChessFigure(point);
					Controller.registerMove(startPosition,point);
					point=ChessboardPanel.PixelsByIndex(point.x,point.y);
				}
				else
				{
					// An illegal drop returns the label to its start square.
					point=ChessboardPanel.PixelsByIndex(startPosition.x,startPosition.y);
				}
	        }
	        else 
	          	point=ChessboardPanel.PixelsByIndex(startPosition.x,startPosition.y);
		    
	        dragPiece.setLocation(point);	
	        dragPiece=null;
	    }
		// Highlight labels are removed after every release, legal or not.
		for(JLabel img:selectedSquares)
			panel.remove(img);
		selectedSquares.clear();
		panel.repaint();
	}
	
	@Override
	public void mouseClicked(MouseEvent e)
	{
			
	}
	
	@Override
	public void mouseEntered(MouseEvent e)
	{
			
	}
	@Override
	public void mouseExited(MouseEvent e)
	{
		
	}

	@Override
	public void mouseMoved(MouseEvent e)
	{
		
	}
	
	private boolean mouseOverPiece(JLabel piece, int x, int y)
	{
	    if (piece.getX() <= x && (piece.getX() + piece.getWidth()) >= x
        && piece.getY() <= y && (piece.getY() + piece.getHeight()) >= y)
	        return true;
	    return false;
	}
	
    private void drawValidMoves(List<Point> list)
    {
        if (list != null)
        {
	    	for (Point loc: list)
	    	{
                Point pixelCoord = ChessboardPanel.PixelsByIndex(loc.x, loc.y);
	    		// Each target square gets its own new label, removed again on release.
	    		selectedSquares.add(LoadImage("images/cell_selection.png"));
	    		selectedSquares.get(selectedSquares.size()-1).setBounds(pixelCoord.x, pixelCoord.y, ChessboardPanel.squareWidth, ChessboardPanel.squareWidth);
	    		panel.add(selectedSquares.get(selectedSquares.size()-1));
	    	}
	    	// Shows the marks at once, not only when a drag repaints the panel.
	    	panel.repaint();
        }
        else return;
    }
    
    public void movePieceFigure(Point source, Point destination)
    {
    	JLabel piece=null;
    	for (int i=0; i<figureList.size(); i++)
    	{
    		// Matches a label by the square of its top-left corner; if none matches, nothing
    		// moves.
    		if (ChessboardPanel.SquareIndexByCoord(figureList.get(i).getLocation()).equals(source))
    		{
    			piece = figureList.get(i);
    			break;
    		}
    	}
    	if (piece != null)
    		piece.setLocation(ChessboardPanel.PixelsByIndex(destination.x, destination.y));
    	
    }
    
    public void removeChessFigure(Point fig)
    {
    	// Looks the image up through the grid, so it must run while the grid still holds the piece
    	// on fig.
    	figureList.remove(Board.getPieceByIndex(fig).GetImage());
    	panel.remove(Board.getPieceByIndex(fig).GetImage());
    	panel.repaint();
    }

    public void addChessFigure(Point loc, JLabel image)
    {	
    	image.setBounds(ChessboardPanel.PixelsByIndex(loc).x, ChessboardPanel.PixelsByIndex(loc).y, ChessboardPanel.squareWidth, ChessboardPanel.squareWidth);
    	figureList.add(image);
    	panel.add(image);
    	panel.repaint();
    }
    
    private JLabel LoadImage(String fileName)
	{
        ImageIcon myPicture = new ImageIcon(getClass().getResource("/" + fileName));
        return new JLabel(myPicture);
	}
}
