/*
 * Checks that a legal drop moves the piece and passes the turn, while a drop by the wrong side, an
 * illegal drop or a drop off the board returns the piece to its square.
 */
package chess;

import static org.junit.Assert.assertNull;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import org.junit.Test;

import pieces.Piece;

public class MoveTest extends GameDriver
{
	@Test
	public void legalDropMovesAndPassesTheTurnAnyOtherDropPutsThePieceBack() throws Exception
	{
		Piece whitePawn = at(1, 4);
		drag(1, 4, 3, 4);
		assertAt(whitePawn, 3, 4);
		assertNull(at(1, 4));

		// White again: not its turn.
		Piece otherWhitePawn = at(1, 3);
		drag(1, 3, 3, 3);
		assertAt(otherWhitePawn, 1, 3);

		Piece blackPawn = at(6, 3);
		// Three squares forward is not a pawn move, so the black pawn snaps back.
		drag(6, 3, 3, 3);
		assertAt(blackPawn, 6, 3);

		// Above the board, beside the knight's legal square (5, 0).
		Piece blackHorse = at(7, 1);
		press(7, 1);
		// The release is at pixel row -20, so no square is hit.
		SwingUtilities.invokeAndWait(mouse(MouseEvent.MOUSE_RELEASED, centre(5), -20));
		assertAt(blackHorse, 7, 1);
		assertNull(at(5, 0));

		// The refused drops did not pass the turn, so black can still move.
		drag(6, 3, 4, 3);
		assertAt(blackPawn, 4, 3);
	}
}
