/*
 * Holds the 8x8 grid of pieces and the side to move, decides which moves are legal, and applies
 * them. The grid and the turn flag are static, so every Board and the static lookups share one
 * state, and creating a Board resets the grid. getValidMoves filters a piece's candidate squares
 * twice: first through validMove, which checks turn, capture, en passant, castling and path
 * collisions, then through check, which plays each move, looks for attacks on the mover's king and
 * undoes it. registerMove applies a chosen move, keeps the panel's images in step through
 * Controller, and flips the turn.
 */
package chess;

import java.awt.Point;
import java.util.Iterator;
import java.util.List;

import pieces.Bishop;
import pieces.Horse;
import pieces.King;
import pieces.Pawn;
import pieces.Piece;
import pieces.PieceColor;
import pieces.Queen;
import pieces.Rook;

public class Board 
{
    /**
     * First index runs from White's back row 0 to Black's back row 7 and becomes the horizontal
     * pixel position on the panel; the second index is the square within that row.
     */
    private static Piece[][] board;
    /**
     * True while White is to move; check and isSquareAttacked flip it for their scans and flip it
     * back on every exit.
     */
    private static boolean turno = true;
    /**
     * Pawn that has just advanced two squares, the only one open to en passant; the next
     * registered move clears or replaces it.
     */
    private Piece enPassantPawn;

    public Board()
    {
        board = new Piece[8][8];
        InizializzaCampo();
    }
    
    /**
     * Rows 0 and 1 get White's pieces and rows 6 and 7 Black's; rows 2 to 5 are cleared
     * explicitly, so a second call on a used grid also empties the middle.
     */
    public void InizializzaCampo()
    {
    	board[0][0]= new Rook(PieceColor.WHITE);
    	board[0][7]= new Rook(PieceColor.WHITE);
    	board[0][1]= new Horse(PieceColor.WHITE);
    	board[0][6]= new Horse(PieceColor.WHITE);
    	board[0][2]= new Bishop(PieceColor.WHITE);
    	board[0][5]= new Bishop(PieceColor.WHITE);
    	board[0][3]= new Queen(PieceColor.WHITE);
    	board[0][4]= new King(PieceColor.WHITE);
    	
    	for(int i=0; i<8; i++)
    	{
    		board[1][i]= new Pawn(PieceColor.WHITE);
    	}
    	
    	for(int i=2; i<6; i++)
    	{
    		for(int n=0; n<8; n++)
    		{
    			board[i][n]=null;
    		}
    	}
    	
    	for(int i=0; i<8; i++)
    	{
    		board[6][i]= new Pawn(PieceColor.BLACK);
    	}
    	board[7][0]= new Rook(PieceColor.BLACK);
    	board[7][7]= new Rook(PieceColor.BLACK);
    	board[7][1]= new Horse(PieceColor.BLACK);
    	board[7][6]= new Horse(PieceColor.BLACK);
    	board[7][2]= new Bishop(PieceColor.BLACK);
    	board[7][5]= new Bishop(PieceColor.BLACK);
    	board[7][3]= new Queen(PieceColor.BLACK);
    	board[7][4]= new King(PieceColor.BLACK);
    	
    }

    /**
     * Returns the shared array itself, so the panel and other callers see every later move.
     */
    public Piece[][] getBoard() 
    {
        return board;
    }
    
    // Plays the move on the board, tests whether the mover's king is attacked, then undoes it
    public boolean check(Point source, Point destination)
    {
    	// The mover's colour comes from turno, so this must run before registerMove flips the
    	// turn.
    	PieceColor color = turno ? PieceColor.WHITE:PieceColor.BLACK;
    	// The piece on the destination is saved because movePiece overwrites it; the undo puts it
    	// back.
    	Piece reserveEatenPeace = null;
    	if (board[destination.x][destination.y] != null)
    		reserveEatenPeace = board[destination.x][destination.y];
    	// A pawn moving diagonally onto an empty square takes en passant, so the taken pawn beside
    	// it is lifted too, and put back with the captured piece.
    	Piece reserveEnPassant = null;
    	if (board[source.x][source.y] instanceof Pawn && reserveEatenPeace == null && source.y != destination.y)
    	{
    		reserveEnPassant = board[source.x][destination.y];
    		board[source.x][destination.y] = null;
    	}
    	movePiece(source, destination);
    	// The king is looked up after the move, so a king move is tested on its new square.
    	Point locKing = findKing(color);
    	// Flipped so validMove accepts the opponent's pieces as movers while they are tested as
    	// attackers.
    	turno = !turno;
    	for (int i=0; i<8; i++)
    {
        
    	for (int n=0; n<8; n++)
    	{
            
    		// Any opposing piece that validMove lets reach the king's square makes the move
    		// illegal; the board and turn are restored before returning true.
    		if (board[i][n] != null && board[i][n].getColore() != color && validMove(new Point(i, n), locKing))
    		{	
    			turno = !turno;
    			movePiece(destination, source);
    			if (reserveEatenPeace != null)
    				board[destination.x][destination.y] = reserveEatenPeace;
    			if (reserveEnPassant != null)
    				board[source.x][destination.y] = reserveEnPassant;
    			return true;
    		}
    	}
    }
    	turno = !turno;
    	movePiece(destination, source);
		if (reserveEatenPeace != null)
			board[destination.x][destination.y] = reserveEatenPeace;
		if (reserveEnPassant != null)
			board[source.x][destination.y] = reserveEnPassant;
    	return false;
    }
    
    /**
     * True whenever the side to move has no piece with a legal move, whether or not its king is
     * attacked.
     */
    public boolean checkMate()
    {
    	PieceColor color = turno ? PieceColor.WHITE:PieceColor.BLACK;
    	for (int i=0; i<8; i++)
    	{
        
    		for (int n=0; n<8; n++)
    		{
        
    			if (board[i][n] != null && board[i][n].getColore() == color)
    			{
    				if (getValidMoves(new Point(i,n)).size() > 0)
    					return false;
    			}
    		}
    	}
    	return true;
    }
    
	/**
	 * Order matters: turn, destination occupancy, pawn capture, en passant, castling, then the
	 * piece's own move shape and path; king safety is left to check.
	 */
	private boolean validMove(Point source, Point destination)
	{
		Piece piece = board[source.x][source.y];
		// An empty source square is reported as a valid move.
		if (piece == null)
			return true;
		// Only pieces of the side to move pass: with turno true, only White's.
		if (turno && piece.getColore() == PieceColor.BLACK)
		{
            if(piece instanceof Queen && piece.getColore() == PieceColor.WHITE){
                if(source.equals(new Point(4,7)) && destination.equals(new Point(7,4)))
                    System.out.println("1");
            }
			return false;
		}
		else if (!turno && piece.getColore() == PieceColor.WHITE)
			return false;
		// An occupied destination rejects the mover's own pieces; for a pawn its capture pattern
		// alone decides, while other pieces go on to the checks below.
		if (board[destination.x][destination.y] != null)
		{
			if (turno && board[destination.x][destination.y].getColore() == PieceColor.WHITE)
				return false;
			else if (!turno && board[destination.x][destination.y].getColore() == PieceColor.BLACK)
				return false;
			if (piece instanceof Pawn)
				if (((Pawn) piece).ValidaPresa(source, destination))
					return true;
				else
					return false;
		}
		// En passant and castling accept the move by themselves, without the shape and path checks
		// below.
		if (enPassant(source, destination))
			return true;
		if (castle(source, destination))
			return true;
		// A null from ValidaMossa means the piece cannot make this move; otherwise any occupied
		// square in the returned list rejects it.
		if (piece.ValidaMossa(source, destination) == null)
			return false;
		if (ControlloCollisioni(piece.ValidaMossa(source, destination)))
			return false;
		
		return true;
	}
    
    /**
     * Moves whatever is on partenza to arrivo, overwriting it, and empties partenza; no rules are
     * checked and no images move.
     */
    private static void movePiece(Point partenza, Point arrivo)
    {
    	Piece pezzo = board[partenza.x][partenza.y];
    	board[arrivo.x][arrivo.y] = pezzo;
    	board[partenza.x][partenza.y] = null;
    }

    /**
     * Both coordinates must lie in 0..7, otherwise the array access throws.
     */
    public static Piece getPieceByIndex(Point point)
    {
        return board[point.x][point.y];
    }
    
	/**
	 * True as soon as one listed square holds a piece; an empty list gives false.
	 */
	public static boolean ControlloCollisioni(List<Point> lista)
	{
		for(Point coord: lista)
		{
			if (board[coord.x][coord.y]!=null)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * loc must hold a piece; moves are removed from the list GetAllPossibleMoves returns, so that
	 * list must support removal.
	 */
	public List<Point> getValidMoves(Point loc)
	{
		Piece pezzo = getPieceByIndex(loc);
		List<Point> list = pezzo.GetAllPossibleMoves(loc);
		Iterator<Point> itr = list.iterator();
		while(itr.hasNext())
		{
			Point element = itr.next();
			if (!validMove(loc, element))
				itr.remove();
			else if (check(loc, element))
				itr.remove();
		}
		return list;
	}
    
    public void registerMove(Point source, Point dest)
    {
    	Piece piece = board[source.x][source.y];
    	// A pawn changing file onto an empty square takes en passant: the taken pawn at (source.x,
    	// dest.y) loses its image first, while the grid still holds it for the lookup, and then
    	// its square is cleared.
    	if (piece instanceof Pawn && board[dest.x][dest.y]==null && source.y != dest.y )
    	{
        Controller.removeChessFigure(new Point(source.x,dest.y));
        board[source.x][dest.y] = null;
    	}
    	movePiece(source, dest);
    	
    	// A king moving more than one square is castling; the rook jumps on both grid and panel,
    	// e.g. a White king from (0,4) to (0,6) brings the rook from (0,7) to (0,5).
    	if (piece instanceof King && Math.abs(source.y-dest.y) > 1)
    	{
    		if(dest.x == 0){
    			if(dest.y>source.y)
    			{
    				movePiece(new Point(0,7), new Point(0,5));
    				Controller.movePieceFigure(new Point(0,7), new Point(0,5));
    			}
    			else
    			{
    				movePiece(new Point(0,0), new Point(0,3));
    				Controller.movePieceFigure(new Point(0,0), new Point(0,3));
    			}
    		}
    		else if(dest.x == 7)
    		{
    			if(dest.y>source.y)
    			{
    				movePiece(new Point(7,7), new Point(7,5));
    				Controller.movePieceFigure(new Point(7,7), new Point(7,5));
    			}
    			else
    			{
    				movePiece(new Point(7,0), new Point(7,3));
    				Controller.movePieceFigure(new Point(7,0), new Point(7,3));
    			}
    		}
    	}
    	
    	// The old marker expires after one move, so en passant is open only on the reply to the
    	// two-square advance.
    	if (enPassantPawn != null)
    		enPassantPawn = null;
    	if (piece instanceof Pawn)
    	{
    		// Example: a White pawn from (1,4) to (3,4) differs by 2 in the first index and
    		// becomes the en passant target.
    		if (Math.abs(source.x - dest.x) > 1)
    			enPassantPawn = piece;
    		
    		// The grid square is replaced with the piece picked in the dialog.
    		if (dest.x == 0 || dest.x == 7)
    			promotePawn(dest);
    	}
		// piece still refers to the moved piece (the pawn, if promoted); the moved flag is what
		// castle reads for kings and rooks.
		piece.SetMosso();
    	turno = !turno;
    	return;
    }

	/**
	 * Scans row by row and returns the first king of that colour, or null if there is none.
	 */
	private Point findKing(PieceColor color)
	{
        
		for (int i=0; i<8; i++)
		{
        		
			for (int n=0; n<8; n++)
			{
        		
				if (board[i][n] != null && board[i][n].getColore() == color && board[i][n] instanceof King)
					return new Point(i, n);
			}
		}
		return null;
	}

	
	/**
	 * Accepts a two-square king move along its row when the king and that corner's rook are
	 * unmoved, the rook's target square is empty, the rook could move there, and none of the
	 * king's start, crossed and target squares is attacked; e.g. White kingside needs (0,7) to
	 * (0,5) valid and (0,4), (0,5), (0,6) free of Black attacks.
	 */
	private boolean castle(Point source, Point destination)
	{
		Piece piece = board[source.x][source.y];
		if (piece instanceof King && !piece.moved() && source.x ==destination.x)
		{
			if (source.y + 2 == destination.y)
			{
				if (piece.getColore() == PieceColor.WHITE)
				{
					if (board[0][7] != null && !board[0][7].moved() && board[0][5] == null && validMove(new Point(0,7), new Point(0,5)) && 
							!isSquareAttacked(PieceColor.BLACK, new Point(0,6)) &&
							!isSquareAttacked(PieceColor.BLACK, new Point(0,5)) &&
							!isSquareAttacked(PieceColor.BLACK, new Point(0,4)))
						return true;
				}
				else
				{
					if (board[7][7] != null && !board[7][7].moved() && board[7][5] == null && validMove(new Point(7,7), new Point(7,5)) && 
							!isSquareAttacked(PieceColor.WHITE, new Point(7,6)) &&
							!isSquareAttacked(PieceColor.WHITE, new Point(7,5)) &&
							!isSquareAttacked(PieceColor.WHITE, new Point(7,4)))
						return true;
				}
			}
			else if (source.y -2 == destination.y)
			{
				if (piece.getColore() == PieceColor.WHITE)
				{
					if (board[0][0] != null && !board[0][0].moved() && board[0][3] == null && validMove(new Point(0,0), new Point(0,3)) && 
							!isSquareAttacked(PieceColor.BLACK, new Point(0,2)) &&
							!isSquareAttacked(PieceColor.BLACK, new Point(0,3)) &&
							!isSquareAttacked(PieceColor.BLACK, new Point(0,4)))
						return true;
				}
				else
				{
					if (board[7][0] != null && !board[7][0].moved() && board[7][3] == null && validMove(new Point(7,0), new Point(7,3)) && 
							!isSquareAttacked(PieceColor.WHITE, new Point(7,2)) &&
							!isSquareAttacked(PieceColor.WHITE, new Point(7,3)) &&
							!isSquareAttacked(PieceColor.WHITE, new Point(7,4)))
						return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Flips turno so validMove treats color as the side to move, and flips it back on both exits.
	 */
	private boolean isSquareAttacked(PieceColor color, Point loc)
	{
		turno = !turno;
		for (int i=0; i<8; i++)
		{
			for (int n=0; n<8; n++)
			{
				if (board[i][n] != null && board[i][n].getColore() == color)
				{
					if (loc.equals(new Point(7,4)) && i == 4 && n==7)
						System.out.println(validMove(new Point(i,n), loc));
					// A pawn attacks only with its capture pattern, also on an empty square.
					if (board[i][n] instanceof Pawn ? ((Pawn) board[i][n]).ValidaPresa(new Point(i, n), loc) : validMove(new Point(i, n), loc))
					{
						turno = !turno;
						return true;
					}
				}
			}
		}
		turno = !turno;
		return false;
	}
	
	/**
	 * Allowed when the pawn, standing on the marked pawn's rank, makes its capture move onto the
	 * marked pawn's file, that is onto the square behind it.
	 */
	private boolean enPassant(Point source, Point destination)
	{
		Piece piece = board[source.x][source.y];
		if (piece instanceof Pawn && enPassantPawn != null && ((Pawn) piece).ValidaPresa(source, destination))
		{
			// Destination is empty by now, since the occupied case returned earlier; e.g. Black
			// marked on (4,4) and a White pawn on (4,3) capturing toward (5,4) matches row 4 and
			// file 4.
			if (pieceIndex(enPassantPawn).y == destination.y && pieceIndex(enPassantPawn).x == source.x)
				return true;
		}
		return false;
			
	}
	
	/**
	 * Scans with equals and returns the first match, or null if the piece is not on the grid.
	 */
	private Point pieceIndex(Piece piece)
	{
		for (int i=0; i<8; i++)
		{
			for (int n=0; n<8; n++)
			{
				if (board[i][n] != null && board[i][n].equals(piece))
					return new Point(i,n);		
			}
		}
		return null;
	}
	
	public void promotePawn(Point loc)
	{
		PieceColor color = null;
		// Row 0 is where Black pawns promote and row 7 where White pawns do.
		if (loc.x == 0)
			color = PieceColor.BLACK;
		else if (loc.x == 7)
			color = PieceColor.WHITE;
		board[loc.x][loc.y] = Controller.promotePawn(loc, color);
	}
    		

}
