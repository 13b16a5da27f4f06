/*
 * Advances a white pawn by captures to the last rank, picks the rook in the promotion dialog, and
 * checks that a white rook replaces the pawn and then moves only as a rook.
 */
package chess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;

import pieces.Piece;
import pieces.PieceColor;
import pieces.Rook;

public class PromotionTest extends GameDriver
{
	@Test
	public void pawnOnTheLastRankBecomesThePiecePickedInTheDialog() throws Exception
	{
		drag(1, 1, 3, 1);
		drag(6, 0, 4, 0);
		// Each white pawn step is a capture or a straight advance, while black answers with moves
		// of its rook-side pawn, keeping turns alternating.
		drag(3, 1, 4, 0);
		drag(6, 7, 5, 7);
		drag(4, 0, 5, 0);
		drag(5, 7, 4, 7);
		drag(5, 0, 6, 1);
		drag(4, 7, 3, 7);
		Piece pawn = at(6, 1);
		press(6, 1);
		// The release on (7, 0) captures black's corner piece and opens the dialog, so it goes
		// through invokeLater for the same reason as in the end-of-game test.
		SwingUtilities.invokeLater(mouse(MouseEvent.MOUSE_RELEASED, centre(7), centre(0)));
		PawnPromotionDialog dialog = waitFor(PawnPromotionDialog.class);
		// Assumes the third button in the dialog's first panel picks the rook, which the type
		// check below confirms.
		JButton rookButton = (JButton) ((JPanel) dialog.getContentPane().getComponent(0)).getComponent(2);
		SwingUtilities.invokeAndWait(rookButton::doClick);
		SwingUtilities.invokeAndWait(() -> {});

		Piece rook = at(7, 0);
		assertTrue(rook instanceof Rook);
		assertEquals(PieceColor.WHITE, rook.getColore());
		assertAt(rook, 7, 0);
		// The promoted pawn's own label is gone from the panel, not reused for the rook.
		assertNull(pawn.GetImage().getParent());

		drag(3, 7, 2, 7);
		// A diagonal drop is refused, since the promoted piece moves only as a rook.
		drag(7, 0, 6, 1);
		assertAt(rook, 7, 0);
		drag(7, 0, 7, 1);
		assertAt(rook, 7, 1);
	}
}
