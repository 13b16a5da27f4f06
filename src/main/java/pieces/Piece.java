package pieces;

import java.awt.Point;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * ValidaMossa in every subclass returns null for an illegal shape, otherwise the squares between
 * origine and arrivo that must be empty.
 */
public abstract class Piece 
{
	//larghezza e altezza dell'immagine (che per convenzione deve essere quadrata)
	protected static final int imgWidth = 70;
	
	//ogni pezzo è caratterizzato dal colore e dall'immagine relativa
	protected PieceColor Colore;
	protected JLabel immagine;
	//true se il pezzo è già stato mosso, false altrimenti (per il pawn nella prima mossa)
	protected boolean mosso = false;
	
	public PieceColor getColore() {
		return Colore;
	}

	public JLabel GetImage()
	{
		return immagine;
	}
	
	protected void LoadImage(String fileName)
	{
		// The leading slash resolves the path from the classpath root, not from the pieces
		// package.
		ImageIcon myPicture = new ImageIcon(getClass().getResource("/" + fileName));
		immagine = new JLabel(myPicture);
	}
	
	//metodi per spostare il pezzo in una determinata posizione
	public void MovePezzo(int x, int y)
	{
		// The label is always an imgWidth by imgWidth square; only its position changes.
		immagine.setBounds(x, y, imgWidth, imgWidth);
	}
	
	public void MovePezzo(Point point)
	{
		immagine.setBounds(point.x, point.y, imgWidth, imgWidth);
	}
	
	//metodi che calcolano/ritornano la lista delle mosse valide
	public abstract List<Point> ValidaMossa(Point origine, Point arrivo);
	public abstract List<Point> GetAllPossibleMoves(Point source);
	
	//setta il flag "mosso" a true. Mi serve per determinare il primo turno di move del pawn
	public void SetMosso()
	{
		mosso = true;
	}
	
	public boolean moved()
	{
		return mosso;
	}
	
}
