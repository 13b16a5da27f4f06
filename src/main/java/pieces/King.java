/*
 * King piece: moves of at most one square in each direction are accepted. Candidate targets are
 * the eight neighbours, plus two squares two columns away along y while the king has not moved.
 */
package pieces;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class King extends Piece {

	public King(PieceColor colore)
	{
		if (colore == PieceColor.WHITE)
			LoadImage("images/white_king.png");
		else
			LoadImage("images/black_king.png");
		
		Colore = colore;
	}
	
	
	public List<Point> ValidaMossa(Point origine, Point arrivo) {
		List<Point> lista = new LinkedList<Point>();
		
		// The king crosses no intermediate square, so an accepted move returns an empty list
		// rather than null.
		if ( Math.abs( origine.x - arrivo.x ) <= 1 && Math.abs( origine.y - arrivo.y ) <= 1 )
			return lista;
		else 
			return null;
	}
	
	public List<Point> GetAllPossibleMoves(Point source)
	{
		List<Point> list = new ArrayList<Point>();
		
		//aggiungo la possibilità di eseguire l'arrocco
		if (! mosso )
		{
			list.add(new Point(source.x, source.y + 2 ));
			list.add(new Point(source.x, source.y - 2 ));
		}
			
		list.add(new Point(source.x + 1, source.y ));
		list.add(new Point(source.x + 1, source.y + 1 ));
		list.add(new Point(source.x + 1, source.y - 1 ));
		
		list.add(new Point(source.x, source.y + 1 ));
		list.add(new Point(source.x, source.y - 1 ));
		
		list.add(new Point(source.x - 1, source.y ));
		list.add(new Point(source.x - 1, source.y + 1 ));
		list.add(new Point(source.x - 1, source.y - 1 ));

		// For an unmoved king at (7,4), the three x=8 neighbours are removed, leaving five
		// neighbours plus (7,6) and (7,2).
		Iterator<Point> itr = list.iterator();
		while (itr.hasNext()) {
			Point element = itr.next(); 
			
			if (  element.x < 0 || element.x > 7 ||
				  element.y < 0 || element.y > 7 )
			{
				itr.remove();
			}
		}
		
		return list;
	}
	
}
