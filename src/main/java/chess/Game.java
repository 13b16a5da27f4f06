/*
 * Starts the program by opening the main window.
 */
package chess;

public class Game
{
    public static void main(String[] args)
    {
    	new MainWindow();
    }
}
