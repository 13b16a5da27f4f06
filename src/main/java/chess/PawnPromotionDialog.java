/*
 * Modal dialog offering Horse, Bishop, Rook or Queen for a promoted pawn. The constructor builds
 * four icon buttons and shows the dialog, blocking until a button sets the chosen piece and closes
 * it, so getPezzo can be called right after construction.
 */
package chess;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRootPane;

import pieces.Bishop;
import pieces.Horse;
import pieces.Piece;
import pieces.PieceColor;
import pieces.Queen;
import pieces.Rook;

public class PawnPromotionDialog extends JDialog{
	
	/**
	 * The piece picked by the player, in the dialog's colour.
	 */
	private Piece pezzo;
	
	public PawnPromotionDialog(PieceColor color)
	{
			// Modal, so setVisible(true) below returns only once a piece is picked.
			setModal(true);
			// No title bar is drawn, so the four buttons are the only controls shown.
			setUndecorated( true );
	        getRootPane().setWindowDecorationStyle( JRootPane.NONE );
	        // The colour word builds the icon file names, such as white_queen.png.
	        String colore = "";
	        if(color == PieceColor.WHITE){
	            colore = "white";
	        }
	        else if(color== PieceColor.BLACK){
	        	colore = "black";
	        }
	        setTitle("Choose promotion");  
	        setResizable(false);
	        setLayout(new FlowLayout());  
	        final JPanel panel = new JPanel();
	        final JButton btnHorse = new JButton();
	        final JButton btnBishop = new JButton();
	        final JButton btnRook = new JButton();
	        final JButton btnQueen = new JButton();
	        
	        // Icons are loaded through getResource, as the board images are.
	        btnHorse.setIcon(new ImageIcon(getClass().getResource("/Immagini/" + colore + "_horse.png")));
	        btnBishop.setIcon(new ImageIcon(getClass().getResource("/Immagini/" + colore + "_bishop.png")));
	        btnRook.setIcon(new ImageIcon(getClass().getResource("/Immagini/" + colore + "_rook.png")));
	        btnQueen.setIcon(new ImageIcon(getClass().getResource("/Immagini/" + colore + "_queen.png")));
	        // Each button makes its piece in the pawn's colour, then hides and disposes this dialog.
	        ActionListener scelta = new ActionListener(){  
	            @Override
	            public void actionPerformed(ActionEvent e)  
	            {  
	                // The event source is compared by identity with the buttons; any other source,
	                // here only the Queen button, gives a Queen.
	                if (e.getSource() == btnHorse)
	                    pezzo = new Horse(color);
	                else if (e.getSource() == btnBishop)
	                    pezzo = new Bishop(color);
	                else if (e.getSource() == btnRook)
	                    pezzo = new Rook(color);
	                else
	                    pezzo = new Queen(color);
	                close();  
	            }  
	        };  
	        btnHorse.addActionListener(scelta);
	        btnBishop.addActionListener(scelta);
	        btnRook.addActionListener(scelta);
	        btnQueen.addActionListener(scelta);
	        panel.add(btnHorse);  
	        panel.add(btnBishop);  
	        panel.add(btnRook);
	        panel.add(btnQueen);
	        setSize(400,100);  
	        getContentPane().add(panel);  
	        setVisible(true); 
	}
	
	/**
	 * Null if the dialog closed without a button being pressed.
	 */
	public Piece getPezzo()
	{
		return pezzo;
	}
	 
    /**
     * Hiding ends the modal wait in the constructor; dispose then releases the dialog's window
     * resources.
     */
    private void close()
    {  
        setVisible(false);  
        dispose();  
    }  
}
