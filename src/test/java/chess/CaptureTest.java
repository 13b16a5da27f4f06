/*
 * Drags a white pawn onto a black pawn, then checks that the capturer holds the square, the
 * captured label is gone from the panel, and later moves still alternate turns.
 */
package chess;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import pieces.Piece;

public class CaptureTest extends GameDriver
{
	@Test
	public void capturedPieceLeavesTheBoardAndTheScreenForGood() throws Exception
	{
		drag(1, 4, 3, 4);
		Piece blackPawn = at(6, 3);
		drag(6, 3, 4, 3);
		Piece whitePawn = at(3, 4);
		drag(3, 4, 4, 3);
		assertAt(whitePawn, 4, 3);
		// A null parent means the captured pawn's label was removed from the panel.
		assertNull(blackPawn.GetImage().getParent());

		drag(6, 0, 5, 0);
		drag(4, 3, 5, 3);
		// The vacated square holds nothing to pick up.
		press(4, 3);
		assertTrue(marks().isEmpty());
		release(4, 3);

		Piece black = at(6, 7);
		drag(6, 7, 5, 7);
		assertAt(black, 5, 7);
	}
}
