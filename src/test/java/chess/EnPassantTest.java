/*
 * Checks that a pawn that just stepped two can be taken en passant by a pawn beside it, and not by
 * a pawn two ranks away.
 */
package chess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Point;
import java.util.Set;

import org.junit.Test;

import pieces.Piece;

public class EnPassantTest extends GameDriver
{
	@Test
	public void onlyAPawnBesideTheOneThatSteppedTwoTakesIt() throws Exception
	{
		drag(1, 4, 3, 4);
		drag(6, 0, 5, 0);
		drag(3, 4, 4, 4);
		Piece blackPawn = at(6, 3);
		drag(6, 3, 4, 3);
		Piece whitePawn = at(4, 4);
		// The drop on the empty (5, 3) removes the black pawn on (4, 3) beside it, so both that
		// square and the pawn's label are cleared.
		drag(4, 4, 5, 3);
		assertAt(whitePawn, 5, 3);
		assertNull(at(4, 3));
		assertNull(blackPawn.GetImage().getParent());

		// Black's pawn on (5, 0) is two ranks from white's pawn stepping to (3, 1).
		drag(6, 7, 5, 7);
		Piece steppedTwo = at(1, 1);
		drag(1, 1, 3, 1);
		press(5, 0);
		// Only the plain step forward is marked, since (3, 1) is not beside (5, 0).
		assertEquals(Set.of(new Point(4, 0)), marks());
		release(5, 0);
		Piece farPawn = at(5, 0);
		drag(5, 0, 4, 1);
		assertAt(farPawn, 5, 0);
		assertAt(steppedTwo, 3, 1);
	}
}
