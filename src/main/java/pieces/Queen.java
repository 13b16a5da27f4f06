/*
 * Queen piece: ValidaMossa merges the rook's straight-line test with the bishop's diagonal walk.
 * It returns the squares strictly between origin and destination, or null for any other shape.
 * GetAllPossibleMoves gathers eight rays of up to seven steps and then discards points outside 0
 * to 7.
 */
package pieces;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class Queen extends Piece {

	public Queen(PieceColor colore)
	{
		if (colore == PieceColor.WHITE)
			LoadImage("images/white_queen.png");
		else
			LoadImage("images/black_queen.png");
		
		Colore = colore;
	}
	
	
	public List<Point> ValidaMossa(Point origine, Point arrivo) 
	{
		//entro nel primo if quando mi muovo lungo la stessa riga

		if (origine.x == arrivo.x)
		{
			List<Point> lista = new LinkedList<Point>();
			// Iterates from the smaller y to the larger one with both ends excluded, so (3,1) to
			// (3,5) yields (3,2), (3,3) and (3,4) whichever way the queen moves.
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
		else if (origine.x > arrivo.x )
		{
			// Reaching here means both coordinates differ. The walk starts beside the destination
			// and stops at the origin, so a target off the diagonal overshoots and ends in the
			// final null.
			List<Point> lista = new LinkedList<Point>();
			if ( origine.y > arrivo.y )
			{
				for(int i=arrivo.x+1, n=arrivo.y+1 ; i<= origine.x; i++, n++)
				{
					if ( n == origine.y && i == origine.x )
						return lista;
					
					lista.add(new Point(i, n));
				}
					
			}
			else if ( origine.y < arrivo.y )
			{
				for(int i=arrivo.x+1, n=arrivo.y-1 ; i<= origine.x; i++, n--)
				{
					if ( n == origine.y && i == origine.x )
						return lista;
					lista.add(new Point(i, n));
				}
			}
		}
		else if (origine.x < arrivo.x )
		{
			List<Point> lista = new LinkedList<Point>();
			if ( origine.y > arrivo.y )
			{
				for(int i=arrivo.x-1, n=arrivo.y+1 ; i>= origine.x; i--, n++)
				{
					if ( n == origine.y && i == origine.x )
						return lista;
					lista.add(new Point(i, n));
				}
					
			}
			else if ( origine.y < arrivo.y )
			{
				for (int i=arrivo.x-1, n=arrivo.y-1 ; i>= origine.x; i--, n--)
				{
					if ( n == origine.y && i == origine.x )
						return lista;
					
					lista.add(new Point(i, n));
				}
			}
		}
		
		return null;
	}
	
	public List<Point> GetAllPossibleMoves(Point source)
	{
		List<Point> list = new ArrayList<Point>();

		for (int i =0; i <= 7; i++)
		{
			list.add( new Point(source.x + i, source.y + i));
			list.add( new Point(source.x - i, source.y - i));
			list.add( new Point(source.x + i, source.y - i));
			list.add( new Point(source.x - i, source.y +i));
			
			list.add( new Point(source.x + i, source.y));
			list.add( new Point(source.x - i, source.y));
			
			list.add( new Point(source.x, source.y + i));
			list.add( new Point(source.x, source.y - i));
				
		}
		
		// For a queen at (0,0), every point with a negative coordinate is removed here, leaving
		// only points with x and y both between 0 and 7.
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
