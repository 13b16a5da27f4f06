/*
 * Puts the white king in check, then checks that a pawn move leaving the check unanswered shows no
 * marks and is refused, while a blocking move is allowed.
 */
package chess;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import pieces.Piece;

public class CheckTest extends GameDriver
{
	@Test
	public void moveLeavingTheKingAttackedIsNeitherMarkedNorAllowed() throws Exception
	{
		drag(1, 5, 2, 5);
		drag(6, 4, 5, 4);
		drag(1, 0, 2, 0);
		// The black queen checks the white king along (2, 6) and (1, 5).
		drag(7, 3, 3, 7);

		Piece pawn = at(2, 0);
		press(2, 0);
		assertTrue(marks().isEmpty());
		release(2, 0);
		drag(2, 0, 3, 0);
		assertAt(pawn, 2, 0);

		Piece blocker = at(1, 6);
		drag(1, 6, 2, 6);
		assertAt(blocker, 2, 6);
	}
}
