/*
 * Rook piece: ValidaMossa accepts moves that keep either x or y fixed and returns the squares
 * strictly between origin and destination, or null for any diagonal or other shape.
 * GetAllPossibleMoves lists the four straight rays and keeps the on-board points.
 */
package pieces;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class Rook extends Piece {

	public Rook(PieceColor colore)
	{
		if (colore == PieceColor.WHITE)
			LoadImage("images/white_rook.png");
		else
			LoadImage("images/black_rook.png");
		
		Colore = colore;
	}
	

	
	public List<Point> ValidaMossa(Point origine, Point arrivo) 
	{
		//entro nel primo if quando mi muovo lungo la stessa riga
		if (origine.x == arrivo.x)
		{
			List<Point> lista = new LinkedList<Point>();
			if (origine.y > arrivo.y)
			{
				for (int i=arrivo.y+1; i<origine.y; i++)
				{
					lista.add(new Point( origine.x, i));
				}
			}
			else
			{
				for (int i=origine.y+1; i<arrivo.y; i++)
				{
					lista.add(new Point( origine.x, i));
				}
			}
			
			return lista;
		}
		else if (origine.y == arrivo.y )
		{
			List<Point> lista = new LinkedList<Point>();
			// With y fixed, counting runs from the lower x upward. So (6,2) to (2,2) yields (3,2),
			// (4,2) and (5,2), and adjacent squares give an empty list.
			if (origine.x > arrivo.x)
			{
				for (int i=arrivo.x+1; i<origine.x; i++)
				{
					lista.add(new Point( i, origine.y));
				}
			}
			else
			{
				for (int i=origine.x+1; i<arrivo.x; i++)
				{
					lista.add(new Point( i, origine.y));
				}
			}
			
			return lista;
		}
		else
			return null;
		
	}
	
	public List<Point> GetAllPossibleMoves(Point source)
	{
		List<Point> list = new ArrayList<Point>();

		for (int i =0; i <= 7; i++)
		{
			list.add( new Point(source.x + i, source.y));
			list.add( new Point(source.x - i, source.y));
			
			list.add( new Point(source.x , source.y + i));
			list.add( new Point(source.x , source.y - i));
				
		}
		
		// Points beyond 0 to 7 are dropped through the iterator, which allows removal during the
		// scan.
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
