/*
 * Plays a two-move mate by black's queen and checks that the game then shows its end-of-game
 * message dialog.
 */
package chess;

import static org.junit.Assert.assertEquals;

import java.awt.event.MouseEvent;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class EndOfGameTest extends GameDriver
{
	@Test
	public void mateShowsTheEndOfGameMessage() throws Exception
	{
		drag(1, 5, 2, 5);
		drag(6, 4, 4, 4);
		drag(1, 6, 3, 6);
		press(7, 3);
		// The release runs through invokeLater so this thread is free to find the dialog while the
		// release that opened it is still being handled.
		SwingUtilities.invokeLater(mouse(MouseEvent.MOUSE_RELEASED, centre(3), centre(7)));
		JDialog dialog = waitFor(JDialog.class);
		JOptionPane message = (JOptionPane) dialog.getContentPane().getComponent(0);
		assertEquals("La partita e' finita", message.getMessage());
		SwingUtilities.invokeAndWait(() -> dialog.setVisible(false));
		// The empty task waits until the event thread has finished the rest of the release after
		// the dialog closes.
		SwingUtilities.invokeAndWait(() -> {});
	}
}
