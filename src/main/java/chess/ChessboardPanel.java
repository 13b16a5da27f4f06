/*
 * Draws the board image and places each piece's label at pixel positions computed from grid
 * indices, and converts between squares and pixels in both directions. Dragging is handled by a
 * listener it creates over the same label list; the three figure methods forward to it so
 * Controller can change images after a move.
 */
package chess;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.util.LinkedList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import pieces.Piece;

public class ChessboardPanel extends JPanel
{
	protected Image imgBoard;
	/**
	 * Width of the board image in pixels; squareWidth is 564/8 = 70 after integer division, so
	 * square (7,7) starts at pixel (490,490).
	 */
	private final static int imgWidth=564;
    public final static int squareWidth=imgWidth/8;
	private List<JLabel> listPieces;
	private JLabelDragAndDropListener dadListener;
	
	public ChessboardPanel(Piece[][] piecesOnBoard)
    {
	   // With no layout manager, each label keeps the bounds given through MovePezzo and
	   // setBounds.
	   setLayout(null);
       loadImage("images/board.png");
       listPieces=new LinkedList<JLabel>();
       for(int i=0; i<8; i++)
       {
    	   for(int n=0; n<8; n++)
    	   {
    		   if(piecesOnBoard[i][n]!=null)
    		   {
    			   piecesOnBoard[i][n].MovePezzo(PixelsByIndex(i, n));
                   listPieces.add(piecesOnBoard[i][n].GetImage());
    			   add(piecesOnBoard[i][n].GetImage());	   
    		   }
    	   }
       }
       dadListener = new JLabelDragAndDropListener(listPieces, this);
       addMouseListener(dadListener);
       addMouseMotionListener(dadListener);
       repaint();
    }

    private void loadImage(String fileName)
    {
        ImageIcon myPicture = new ImageIcon(getClass().getResource("/" + fileName));
        imgBoard = myPicture.getImage();
    }

    @Override
    protected void paintComponent(Graphics g)
    {
        // As the panel is not opaque, super.paintComponent does not fill the background over the
        // board image drawn just before.
        setOpaque(false);
        g.drawImage(imgBoard, 0, 0, null);
        super.paintComponent(g);
    }
    
    public static Point SquareIndexByCoord(int x, int y)
    {
    	// Rounds down, so a pixel left of or above the board gives a negative square, off the
    	// board; for example pixel (141, 215) gives square (2, 3) and (-20, 105) gives (-1, 1).
    	return new Point(Math.floorDiv(x, squareWidth), Math.floorDiv(y, squareWidth));
    }
    
    public static Point SquareIndexByCoord(Point loc)
    {
    	return SquareIndexByCoord(loc.x, loc.y);
    }
    
    public static Point PixelsByIndex(int x, int y)
    {
    	// Top-left pixel of a square, e.g. (2,3) gives (140,210).
    	return new Point(squareWidth*x, squareWidth*y);
    }
    
    public static Point PixelsByIndex(Point loc)
    {
    	return PixelsByIndex(loc.x, loc.y);
    }
    
    public void moveChessFigure(Point source, Point destination)
    {
    	dadListener.movePieceFigure(source, destination);
    	
    }

    public void removeChessFigure(Point fig)
    {
    	dadListener.removeChessFigure(fig);
    }

    public void addChessFigure(Point loc, JLabel img)
    {
    	dadListener.addChessFigure(loc, img);
    }
}
