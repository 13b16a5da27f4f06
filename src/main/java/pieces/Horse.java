/*
 * Knight-move piece: its image is chosen by colour, ValidaMossa accepts only the eight L-shaped
 * jumps, and GetAllPossibleMoves lists those jumps that stay on the 0 to 7 board.
 */
package pieces;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class Horse extends Piece {

	public Horse(PieceColor colore)
	{
		if (colore == PieceColor.WHITE)
			LoadImage("images/white_horse.png");
		else
			LoadImage("images/black_horse.png");
		
		Colore = colore;
	}
	

	
	/**
	 * A jump crosses no squares, so a legal L-shape returns an empty list and any other target
	 * returns null. For example, (4,4) to (6,5) matches the first test.
	 */
	public List<Point> ValidaMossa(Point origine, Point arrivo) {
		List<Point> lista = new LinkedList<Point>();
		
		if ( origine.x+2 == arrivo.x && ( origine.y+1 == arrivo.y || origine.y-1 == arrivo.y ) )
			return lista;
		else
			if ( origine.x+1 == arrivo.x && ( origine.y+2 == arrivo.y || origine.y-2 == arrivo.y ) )
				return lista;
			else
				if ( origine.x-2 == arrivo.x && ( origine.y+1 == arrivo.y || origine.y-1 == arrivo.y ) )
					return lista;
				else
					if ( origine.x-1 == arrivo.x && ( origine.y+2 == arrivo.y || origine.y-2 == arrivo.y ) )
						return lista;
					else
						return null;
	}
	
	public List<Point> GetAllPossibleMoves(Point source)
	{
		List<Point> list = new ArrayList<Point>();
		
		list.add( new Point(source.x + 2, source.y + 1));
		list.add( new Point(source.x + 2, source.y - 1));
		list.add( new Point(source.x + 1, source.y + 2));
		list.add( new Point(source.x + 1, source.y - 2));
		list.add( new Point(source.x - 2, source.y + 1));
		list.add( new Point(source.x - 2, source.y - 1));
		list.add( new Point(source.x - 1, source.y + 2));
		list.add( new Point(source.x - 1, source.y - 2));
		
		// Removal goes through the iterator so the scan is not broken by the shrinking list. From
		// (0,0), only (2,1) and (1,2) remain.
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
