/*
 * Bishop piece: picks its image by colour, checks whether a move between two board points is
 * diagonal and which squares it crosses, and lists every on-board diagonal target from a square.
 * Coordinates run from 0 to 7 on both axes. A null result from ValidaMossa means the move shape is
 * illegal, while a list holds the squares strictly between origin and destination.
 */
package pieces;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class Bishop extends Piece {
	
	public Bishop(PieceColor colore)
	{
		if (colore == PieceColor.WHITE)
			LoadImage("images/white_bishop.png");
		else
			LoadImage("images/black_bishop.png");
		
		Colore = colore;
	}


		
	/**
	 * Walks from the destination back toward the origin one diagonal step at a time. For (5,5) to
	 * (2,2) it collects (3,3) and (4,4) and returns on reaching (5,5). A non-diagonal target
	 * overshoots the origin, ends the loop and falls through to null.
	 */
	public List<Point> ValidaMossa(Point origine, Point arrivo) 
	{
		if (origine.x > arrivo.x )
		{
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
		}
		
		// Off-board points are dropped through the iterator, which allows removal while the list
		// is being scanned.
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
