/*
 * Clears both kingside back ranks, checks that white castles by a two-square king drag that also
 * moves the rook, and checks that black cannot castle once its king has moved.
 */
package chess;

import org.junit.Test;

import pieces.Piece;

public class CastlingTest extends GameDriver
{
	@Test
	public void kingCastlesWithTheRookAndNotOnceItHasMoved() throws Exception
	{
		drag(1, 4, 3, 4);
		drag(6, 4, 4, 4);
		drag(0, 6, 2, 5);
		drag(7, 6, 5, 5);
		drag(0, 5, 3, 2);
		drag(7, 5, 4, 2);
		Piece whiteKing = at(0, 4), whiteRook = at(0, 7);
		drag(0, 4, 0, 6);
		assertAt(whiteKing, 0, 6);
		assertAt(whiteRook, 0, 5);

		Piece blackKing = at(7, 4), blackRook = at(7, 7);
		// Black's king steps out and back while white makes pawn moves, so its later two-square
		// drag must be refused.
		drag(7, 4, 7, 5);
		drag(1, 0, 2, 0);
		drag(7, 5, 7, 4);
		drag(2, 0, 3, 0);
		drag(7, 4, 7, 6);
		assertAt(blackKing, 7, 4);
		assertAt(blackRook, 7, 7);
	}
}
