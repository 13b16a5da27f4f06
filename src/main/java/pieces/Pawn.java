/*
 * Pawn piece: forward moves run along x with a fixed y, with white increasing x and black
 * decreasing it. Captures are checked separately by ValidaPresa, and the candidate list ignores
 * colour. The mosso flag from Piece, set by SetMosso, decides whether the two-square opening step
 * is still allowed.
 */
package pieces;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class Pawn extends Piece {

	public Pawn(PieceColor colore)
	{
		if (colore == PieceColor.WHITE)
			LoadImage("images/white_pawn.png");
		else
			LoadImage("images/black_pawn.png");
		
		Colore = colore;
	}
	
	
	/**
	 * Returns the skipped square for a double step, an empty list for a single step and null
	 * otherwise. An unmoved white pawn at (1,3) going to (3,3) yields [(2,3)].
	 */
	public List<Point> ValidaMossa(Point origine, Point arrivo) 
	{
		List<Point> lista = new LinkedList<Point>();
		
		if ( origine.y == arrivo.y )
		{
			if (Colore == PieceColor.WHITE)
			{
				if ( !mosso )
				{
					if ( origine.x + 2 == arrivo.x )
					{
						lista.add(new Point(origine.x + 1, origine.y));
						return lista;
					}
				
				}
				if ( origine.x + 1 == arrivo.x )
				{
					return lista;
				}
				
			}
			else
			{
				if ( !mosso )
				{
					if ( origine.x - 2 == arrivo.x )
					{
						lista.add(new Point(origine.x - 1, origine.y));
						return lista;
					}
				
				}
				if ( origine.x - 1 == arrivo.x )
				{
					return lista;
				}
			}
		}


		return null;
	}
	
	/**
	 * Captures are one step forward in x and one step sideways in y, so a white pawn at (1,3) may
	 * take on (2,2) or (2,4).
	 */
	public boolean ValidaPresa(Point origine, Point arrivo)
	{
		if (Colore == PieceColor.WHITE)
		{
			if ( origine.x+1 == arrivo.x && ( origine.y+1 == arrivo.y || origine.y-1 == arrivo.y ) )
				return true;
		}
		else
		{
			if ( origine.x-1 == arrivo.x && ( origine.y+1 == arrivo.y || origine.y-1 == arrivo.y ) )
				return true;
		}
		
		return false;
	}
	
	public List<Point> GetAllPossibleMoves(Point source)
	{
		List<Point> list = new ArrayList<Point>();
		
		//mosse in avanti e indietro (una o due posizioni) e in diagonale, per entrambi i colori
		list.add( new Point(source.x + 1, source.y));
		list.add( new Point(source.x + 2, source.y));
		
		list.add( new Point(source.x - 1, source.y));
		list.add( new Point(source.x - 2, source.y));
		
		list.add( new Point(source.x + 1, source.y+1));
		list.add( new Point(source.x + 1, source.y-1));
		
		list.add( new Point(source.x - 1, source.y+1));
		list.add( new Point(source.x - 1, source.y-1));
		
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
