import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

import yup.SudokuPuzzle;

/**
 * Swing panel that draws a puzzle's text as one string.
 */
public class Draw extends JPanel{

  /**
   * The puzzle drawn; a new, empty one until drawing is called.
   */
  SudokuPuzzle puzzle = new SudokuPuzzle();
  
  /**
   * Keeps the puzzle and paints the panel again.
   */
  public void drawing(SudokuPuzzle puzzle) {
    this.puzzle = puzzle;
    this.repaint();
  }

  /**
   * Swing's paint call: draws the kept puzzle.
   */
  protected void paintComponent(Graphics g) {
    paintComponent(g, puzzle);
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
