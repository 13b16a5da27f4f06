/*
 * Checks that pressing a piece of the side to move marks its legal squares at once, both as panel
 * labels and in screen colour, and that releasing clears them.
 */
package chess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.Robot;
import java.util.Set;

import org.junit.Test;

public class LegalMovesShownTest extends GameDriver
{
	@Test
	public void pressMarksTheLegalSquaresOfTheSideToMoveAndReleaseClearsThem() throws Exception
	{
		// waitForIdle lets the window finish painting before pixels are sampled.
		Robot robot = new Robot();
		robot.waitForIdle();
		press(1, 4);
		assertEquals(Set.of(new Point(2, 4), new Point(3, 4)), marks());
		// The marks are on the screen as soon as the piece is pressed, before any drag.
		robot.waitForIdle();
		Point board = panel().getLocationOnScreen();
		// Square (4, 4) is empty and unmarked, while (2, 4) is marked; both have even index sums,
		// so they share a board colour and any difference comes from the mark.
		assertNotEquals(robot.getPixelColor(board.x + centre(4), board.y + centre(4)),
				robot.getPixelColor(board.x + centre(2), board.y + centre(4)));
		release(1, 4);
		assertTrue(marks().isEmpty());
		assertAt(at(1, 4), 1, 4);

		// Black is pressed while white is to move, so nothing is marked.
		press(6, 4);
		assertTrue(marks().isEmpty());
		release(6, 4);
	}
}
