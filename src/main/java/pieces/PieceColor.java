/*
 * Two colours that select piece images and pawn move direction.
 */
package pieces;

public enum PieceColor
{
	WHITE,
	BLACK
}
