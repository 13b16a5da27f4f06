package chess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.HashSet;
import java.util.Set;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;

import pieces.Piece;

/**
 * Starts the game as Game.main does and plays it with mouse events on the board's panel. The
 * game's state is static: Maven runs each test class in a JVM of its own, so each gets a new game.
 */
public abstract class GameDriver
{
	protected static MainWindow window;

	@BeforeClass
	public static void startGame() throws Exception
	{
		SwingUtilities.invokeAndWait(() -> Game.main(new String[0]));
		window = (MainWindow) Frame.getFrames()[0];
	}

	protected static ChessboardPanel panel()
	{
		return Controller.getPanello();
	}

	/** A mouse event at the panel's pixel (px, py), to be run on the event thread. */
	protected static Runnable mouse(int id, int px, int py)
	{
		return () -> panel().dispatchEvent(new MouseEvent(panel(), id, System.currentTimeMillis(),
				InputEvent.BUTTON1_DOWN_MASK, px, py, 1, false, MouseEvent.BUTTON1));
	}

	protected static int centre(int index)
	{
		return index * ChessboardPanel.squareWidth + ChessboardPanel.squareWidth / 2;
	}

	protected static void press(int x, int y) throws Exception
	{
		SwingUtilities.invokeAndWait(mouse(MouseEvent.MOUSE_PRESSED, centre(x), centre(y)));
	}

	protected static void release(int x, int y) throws Exception
	{
		SwingUtilities.invokeAndWait(mouse(MouseEvent.MOUSE_RELEASED, centre(x), centre(y)));
	}

	/** Presses on square (x1, y1), drags to (x2, y2) and releases there. */
	protected static void drag(int x1, int y1, int x2, int y2) throws Exception
	{
		press(x1, y1);
		SwingUtilities.invokeAndWait(mouse(MouseEvent.MOUSE_DRAGGED, centre(x2), centre(y2)));
		release(x2, y2);
	}

	protected static Piece at(int x, int y)
	{
		return Board.getPieceByIndex(new Point(x, y));
	}

	/** The piece stands on (x, y) on the board, and its label on that square in the panel. */
	protected static void assertAt(Piece piece, int x, int y)
	{
		assertSame(piece, at(x, y));
		assertSame(panel(), piece.GetImage().getParent());
		assertEquals(ChessboardPanel.PixelsByIndex(x, y), piece.GetImage().getLocation());
	}

	/** The squares marked as legal destinations: the panel's labels that are no piece's image. */
	protected static Set<Point> marks()
	{
		Set<Component> images = new HashSet<Component>();
		for (int x = 0; x < 8; x++)
			for (int y = 0; y < 8; y++)
				if (at(x, y) != null)
					images.add(at(x, y).GetImage());
		Set<Point> marks = new HashSet<Point>();
		for (Component c : panel().getComponents())
			if (!images.contains(c))
				marks.add(ChessboardPanel.SquareIndexByCoord(c.getLocation()));
		return marks;
	}

	/** Waits for a modal window that a move opens; the move's release goes through invokeLater. */
	protected static <T extends Window> T waitFor(Class<T> type) throws InterruptedException
	{
		for (int i = 0; i < 100; i++, Thread.sleep(100))
			for (Window w : Window.getWindows())
				if (type.isInstance(w) && w.isShowing())
					return type.cast(w);
		throw new AssertionError("no " + type.getSimpleName() + " shown");
	}
}
