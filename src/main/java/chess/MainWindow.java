/*
 * Opens a fixed-size window, 564 pixels square like the board image, holding Controller's panel.
 */
package chess;

import javax.swing.JFrame;

public class MainWindow extends JFrame
{
    public MainWindow()
    {
       setTitle("JavaChess");
       setSize(564, 564);
       setResizable(false);
       getContentPane().add(Controller.getPanello());
       setVisible(true);
    }
       
}
