/*
 * Static link between the board logic and the Swing panel: the drag listener asks it for legal
 * moves and registers moves through it, and Board calls back into it to move, remove or add piece
 * images. Board and panel are built when the class loads, the panel from the board's live grid.
 */
package chess;

import java.awt.Point;
import java.util.List;

import javax.swing.JOptionPane;

import pieces.Piece;
import pieces.PieceColor;

public class Controller
{
	private static Board chessboard = new Board();
	private static ChessboardPanel chessPanel = new ChessboardPanel(chessboard.getBoard());
	
	
	private static void NewGame(){
		chessboard = new Board();
        chessPanel = new ChessboardPanel(chessboard.getBoard());
	}
	public static ChessboardPanel getPanello(){
		return chessPanel;
	}
	
	public static List<Point> getValidMoves(Point loc)
	{
		return chessboard.getValidMoves(loc);
	}
	
	public static boolean validMove(Point source, Point destination)
	{
		// Recomputes the whole legal list for source, so a drop passes only on a square that was
		// offered as legal.
		if (chessboard.getValidMoves(source).contains(destination))
			return true;
		return false;
	}
	
    public static void registerMove(Point source, Point destination){
    	chessboard.registerMove(source, destination);
    	// Runs after registerMove has flipped the turn, so it tests the player who now moves.
    	if (chessboard.checkMate())
    	{
    		showEndgameDialog();
    	}
    	
    }
    
    public static void showEndgameDialog()
    {
        JOptionPane.showMessageDialog(getPanello().getParent(), "La partita e' finita");
    }
    
    public static void movePieceFigure(Point source, Point destination)
    {
    	chessPanel.moveChessFigure(source, destination);
    }
    
    public static void removeChessFigure(Point fig)
    {
    	chessPanel.removeChessFigure(fig);
    }
    
    public static Piece promotePawn(Point loc, PieceColor color)
    {
    	chessPanel.removeChessFigure(loc);
    	// The dialog is modal: its constructor returns once the player has picked the piece.
    	Piece pezzo = new PawnPromotionDialog(color).getPezzo();
    	chessPanel.addChessFigure(loc, pezzo.GetImage());
    	return pezzo;
    }
}
