import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

import yup.SudokuPuzzle;

/**
 * Swing panel that draws a puzzle's text as one string.
 */
public class Draw extends JPanel{

  
  public void drawing(SudokuPuzzle puzzle) {
    this.repaint();
  }

  /**
   * Draws the whole puzzle text at x 20, baseline y 20.
   */
  public void paintComponent(Graphics g, SudokuPuzzle puzzle) {
    super.paintComponent(g);
    g.setColor(Color.BLACK);
    g.drawString(puzzle.toString(), 20, 20);
  }
}
