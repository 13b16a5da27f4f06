/*
 * Checks the window's title, fixed size and visibility, and that every piece stands with its label
 * on its starting square.
 */
package chess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;

import org.junit.Test;

import pieces.King;
import pieces.PieceColor;
import pieces.Queen;

public class StartTest extends GameDriver
{
	@Test
	public void opensTheWindowWithThe32PiecesOnTheirSquares()
	{
		assertEquals("JavaChess", window.getTitle());
		assertEquals(new Dimension(564, 564), window.getSize());
		assertFalse(window.isResizable());
		assertTrue(window.isShowing());
		int pieces = 0;
		for (int x = 0; x < 8; x++)
			for (int y = 0; y < 8; y++)
				if (at(x, y) != null)
				{
					// assertAt also checks that each label's pixel location matches its square.
					assertAt(at(x, y), x, y);
					pieces++;
				}
		assertEquals(32, pieces);
		// Exactly 32 components means the panel holds only the piece labels at the start, with no
		// marks.
		assertEquals(32, panel().getComponentCount());
		// Spot-checks orientation: white's back rank is index 0, with the king on (0, 4), and
		// black's queen is on (7, 3).
		assertTrue(at(0, 4) instanceof King && at(0, 4).getColore() == PieceColor.WHITE);
		assertTrue(at(7, 3) instanceof Queen && at(7, 3).getColore() == PieceColor.BLACK);
	}
}
