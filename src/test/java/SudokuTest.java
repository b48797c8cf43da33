/*
 * Exercises the Sudoku program and the SudokuPuzzle model. One test starts main on a thread, finds
 * its window and clicks its button twice; another drives a scripted console game through swapped
 * standard streams. The rest check allowed values, board generation and duplicate detection
 * directly. Two helpers read the shown labels back as 81 digits and verify a full solution with
 * bitmasks.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;

import yup.SudokuPuzzle;

public class SudokuTest {

  @Test(timeout = 20000)
  public void createPuzzleButtonShowsAFullValidBoard() throws Exception {
    InputStream in = System.in;
    // Nothing is typed, so the console game that main starts waits for its difficulty.
    System.setIn(new PipedInputStream(new PipedOutputStream()));
    // A daemon thread lets the JVM exit even while main stays blocked waiting on the empty piped
    // input.
    Thread program = new Thread(() -> Sudoku.main(new String[0]));
    program.setDaemon(true);
    program.start();
    JFrame frame = null;
    // Polls every 50 ms for at most 200 tries, about 10 seconds, until a visible frame titled
    // Sudoku appears.
    for (int tries = 0; frame == null && tries < 200; tries++) {
      Thread.sleep(50);
      for (Frame shown : Frame.getFrames()) {
        if (shown.isVisible() && shown.getTitle().equals("Sudoku")) {
          frame = (JFrame) shown;
        }
      }
    }
    System.setIn(in);
    JPanel panel = (JPanel) frame.getContentPane().getComponent(0);
    JButton create = null;
    // The last button found in the panel is the one clicked.
    for (Component component : panel.getComponents()) {
      if (component instanceof JButton) {
        create = (JButton) component;
      }
    }
    // invokeAndWait runs the click on the event thread and returns only after it finishes, so the
    // labels are read after they change.
    SwingUtilities.invokeAndWait(create::doClick);
    String first = shownBoard(panel);
    SwingUtilities.invokeAndWait(create::doClick);
    String second = shownBoard(panel);
    frame.dispose();
    assertNotEquals(first, second);
  }

  @Test(timeout = 10000)
  public void consoleGameEndsWhenTheGuessesSolveTheBoard() {
    SudokuPuzzle puzzle = new SudokuPuzzle();
    Sudoku.createBoard(puzzle);
    // One check before the guesses, then every cell guessed again, with a 0 first at (0, 0).
    String typed = "check puzzle\n";
    for (int i = 0; i < 9; i++) {
      for (int j = 0; j < 9; j++) {
        typed = typed + "add guess\n" + i + "\n" + j + "\n" + (i + j == 0 ? "0\n" : "")
            + puzzle.getValueAt(i, j) + "\n";
      }
    }
    typed = typed + "check puzzle\n";
    InputStream in = System.in;
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setIn(new ByteArrayInputStream(typed.getBytes()));
    System.setOut(new PrintStream(printed, true));
    try {
      Sudoku.setGame(puzzle, "easiest");
    } finally {
      System.setIn(in);
      System.setOut(out);
    }
    String text = printed.toString();
    assertTrue(text.contains("either wrong number or not finished"));
    // The 81 guesses plus one more prompt after the 0 make 82. The text ends with you won, so
    // split leaves no trailing piece, and length minus one counts the prompts.
    assertEquals(82, text.split("please enter value").length - 1);
    assertTrue(text.endsWith("you won\n"));
  }

  @Test
  public void allowedValuesLeaveOutTheRowColumnAndBoxOfTheCell() {
    SudokuPuzzle puzzle = new SudokuPuzzle();
    puzzle.addInitial(1, 0, 3);
    puzzle.addInitial(8, 7, 7);
    puzzle.addInitial(2, 6, 5);
    puzzle.addInitial(0, 1, 2);
    puzzle.addInitial(1, 4, 9);
    // For cell (1,7), row 1 holds 3 and 9, column 7 holds 7, and the box holds 5 at (2,6). The 2
    // at (0,1) shares none of these, so only indexes 2, 4, 6 and 8 are false.
    boolean[] expected = {true, true, false, true, false, true, false, true, false};
    assertArrayEquals(expected, puzzle.getAllowedValues(1, 7));
  }

  @Test(timeout = 10000)
  public void createBoardAlwaysEndsWithAFullValidBoard() {
    SudokuPuzzle puzzle = new SudokuPuzzle();
    // The same puzzle is refilled 500 times, so createBoard must also work on a board that is
    // already full.
    for (int n = 0; n < 500; n++) {
      Sudoku.createBoard(puzzle);
      assertTrue(isSolution(puzzle.toString().replaceAll("[^1-9]", "")));
    }
  }

  @Test
  public void checkPuzzleFindsEachDuplicateAndIgnoresEmptyCells() {
    SudokuPuzzle puzzle = new SudokuPuzzle();
    for (int i = 0; i < 9; i++) {
      for (int j = 0; j < 9; j++) {
        // Each row starts three values further on, plus one more per band: row 0 is 1 to 9, row 1
        // starts at 4 and row 3 at 2, which gives a valid full grid.
        puzzle.addInitial(i, j, (i * 3 + i / 3 + j) % 9 + 1);
      }
    }
    assertTrue(puzzle.checkPuzzle());
    puzzle.removeInitial(0, 0);
    puzzle.removeInitial(4, 4);
    assertTrue(puzzle.checkPuzzle());
    SudokuPuzzle column = new SudokuPuzzle();
    column.addInitial(1, 0, 5);
    column.addInitial(8, 0, 5);
    assertFalse(column.checkPuzzle());
    SudokuPuzzle box = new SudokuPuzzle();
    // (3,6) and (4,7) differ in row and column but share the box of rows 3 to 5 and columns 6 to
    // 8, so only the box check can catch them.
    box.addInitial(3, 6, 4);
    box.addInitial(4, 7, 4);
    assertFalse(box.checkPuzzle());
  }

  /** The 11 labels in order: nine rows of digits with a divider after rows 3 and 6. */
  private static String shownBoard(JPanel panel) {
    String digits = "";
    int label = 0;
    for (Component component : panel.getComponents()) {
      if (component instanceof JLabel) {
        String text = ((JLabel) component).getText();
        // Labels 3 and 7 are the dividers between row bands and add no digits.
        if (label == 3 || label == 7) {
          assertEquals("-----------", text);
        }
        digits = digits + text.replaceAll("[^1-9]", "");
        label++;
      }
    }
    assertEquals(11, label);
    assertTrue(digits, isSolution(digits));
    return digits;
  }

  /** True when the 81 digits, row by row, hold 1 to 9 once in each row, column and box. */
  private static boolean isSolution(String digits) {
    if (digits.length() != 81) {
      return false;
    }
    for (int g = 0; g < 9; g++) {
      int row = 0;
      int col = 0;
      int box = 0;
      for (int k = 0; k < 9; k++) {
        // Bit d marks digit d. Having all of 1 to 9 sets bits 1 to 9, which is 1022, so any repeat
        // leaves some bit unset.
        row |= 1 << (digits.charAt(g * 9 + k) - '0');
        col |= 1 << (digits.charAt(k * 9 + g) - '0');
        // g % 3 picks the band of rows and g / 3 the band of columns; for g = 5 that is rows 6 to
        // 8 and columns 3 to 5.
        box |= 1 << (digits.charAt(((g % 3) * 3 + k / 3) * 9 + (g / 3) * 3 + k % 3) - '0');
      }
      if (row != 1022 || col != 1022 || box != 1022) {
        return false;
      }
    }
    return true;
  }
}
