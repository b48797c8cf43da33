/*
 * Checks that a Draw panel paints whichever puzzle it was last given. It renders a generated board
 * into an off-screen 500 by 100 RGB image and expects at least one dark pixel in a region near the
 * top left. It then hands over a second generated board and expects different pixels.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.Test;

import yup.SudokuPuzzle;

public class DrawTest {

  @Test(timeout = 10000)
  public void panelPaintsThePuzzleItIsGiven() {
    Draw draw = new Draw();
    draw.setSize(500, 100);
    SudokuPuzzle puzzle = new SudokuPuzzle();
    Sudoku.createBoard(puzzle);
    draw.drawing(puzzle);
    int[] first = paint(draw);
    boolean dark = false;
    for (int y = 8; y < 24; y++) {
      for (int x = 20; x < 60; x++) {
        // Masks out the blue channel; a value under 100 counts as dark ink rather than background.
        dark = dark || (first[y * 500 + x] & 0xff) < 100;
      }
    }
    assertTrue(dark);
    SudokuPuzzle other = new SudokuPuzzle();
    Sudoku.createBoard(other);
    draw.drawing(other);
    assertFalse(Arrays.equals(first, paint(draw)));
  }

  private static int[] paint(Draw draw) {
    BufferedImage image = new BufferedImage(500, 100, BufferedImage.TYPE_INT_RGB);
    Graphics g = image.getGraphics();
    draw.paint(g);
    g.dispose();
    return image.getRGB(0, 0, 500, 100, null, 0, 500);
  }
}
