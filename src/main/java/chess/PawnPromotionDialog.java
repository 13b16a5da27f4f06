package chess;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRootPane;

import pieces.PieceColor;

public class PawnPromotionDialog extends JFrame{
	
	public PawnPromotionDialog(PieceColor color)
	{
			// No window decorations, so the title below is not shown.
			setUndecorated( true );
	        getRootPane().setWindowDecorationStyle( JRootPane.NONE );
	        // Stays empty if the colour is neither white nor black, so the icon names then lack a
	        // colour prefix.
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
	        
	        // Icons are loaded from a path relative to the working directory, not through
	        // getResource as the board images are.
	        btnHorse.setIcon(new ImageIcon("src/Immagini/" + colore + "_horse.png"));
	        btnBishop.setIcon(new ImageIcon("src/Immagini/" + colore + "_bishop.png"));
	        btnRook.setIcon(new ImageIcon("src/Immagini/" + colore + "_rook.png"));
	        btnQueen.setIcon(new ImageIcon("src/Immagini/" + colore + "_queen.png"));
	        // Clicking the horse button hides and disposes this frame.
	        btnHorse.addActionListener(new ActionListener(){  
	            @Override
	            public void actionPerformed(ActionEvent e)  
	            {  
	                close();  
	            }  
	        });  
	        panel.add(btnHorse);  
	        panel.add(btnBishop);  
	        panel.add(btnRook);
	        panel.add(btnQueen);
	        setSize(400,100);  
	        getContentPane().add(panel);  
	        setVisible(true); 
	}
	
	 
    private void close()
    {  
        setVisible(false);  
        dispose();  
    }  
}
