/*
 * Runs a Sudoku game in a Swing window and on the console, with both working on one puzzle object.
 * main shows the puzzle text as eleven labels plus a button that fills a new board, then reads a
 * difficulty and hands over to the console loop. createBoard fills cells row by row with random
 * allowed values, stepping back on dead ends and restarting when it steps back too far. setGame
 * may blank one cell, and playGame loops on commands until the board is full with no duplicates.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import yup.SudokuPuzzle;

public class Sudoku {
  
 
  public static void main(String[] args) {
    Scanner sc = new Scanner(System.in);
    SudokuPuzzle puzzle = new SudokuPuzzle();
    
    JFrame frame = new JFrame("Sudoku");
    JPanel panel = new JPanel();
    frame.setSize(500, 500);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));
    // toString ends each of the nine rows, and the separator lines after rows three and six, with
    // '!', so the split yields the eleven strings indexed below.
    String[] textArray = puzzle.toString().split("!");
    System.out.println(textArray.length);
    JLabel puzzleText1 = new JLabel(textArray[0]);
    JLabel puzzleText2 = new JLabel(textArray[1]);
    JLabel puzzleText3 = new JLabel(textArray[2]);
    JLabel puzzleText4 = new JLabel(textArray[3]);
    JLabel puzzleText5 = new JLabel(textArray[4]);
    JLabel puzzleText6 = new JLabel(textArray[5]);
    JLabel puzzleText7 = new JLabel(textArray[6]);
    JLabel puzzleText8 = new JLabel(textArray[7]);
    JLabel puzzleText9 = new JLabel(textArray[8]);
    JLabel puzzleText10 = new JLabel(textArray[9]);
    JLabel puzzleText11 = new JLabel(textArray[10]);
    JButton create = new JButton("Create Puzzle");
    // Runs on the Swing event thread and refills the same puzzle the console game reads, replacing
    // any guesses already made.
    ActionListener actionListener = new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        Sudoku.createBoard(puzzle);
        String[] textArray = puzzle.toString().split("!");
        puzzleText1.setText(textArray[0]);
        puzzleText2.setText(textArray[1]);
        puzzleText3.setText(textArray[2]);
        puzzleText4.setText(textArray[3]);
        puzzleText5.setText(textArray[4]);
        puzzleText6.setText(textArray[5]);
        puzzleText7.setText(textArray[6]);
        puzzleText8.setText(textArray[7]);
        puzzleText9.setText(textArray[8]);
        puzzleText10.setText(textArray[9]);
        puzzleText11.setText(textArray[10]);
        // Labels already in panel are removed and appended again, so it still holds eleven labels,
        // now placed after the button.
        panel.add(puzzleText1);
        panel.add(puzzleText2);
        panel.add(puzzleText3);
        panel.add(puzzleText4);
        panel.add(puzzleText5);
        panel.add(puzzleText6);
        panel.add(puzzleText7);
        panel.add(puzzleText8);
        panel.add(puzzleText9);
        panel.add(puzzleText10);
        panel.add(puzzleText11);
      }
      
    };
    create.setActionCommand("FirstButton");
    create.addActionListener(actionListener);
    panel.add(puzzleText1);
    panel.add(puzzleText2);
    panel.add(puzzleText3);
    panel.add(puzzleText4);
    panel.add(puzzleText5);
    panel.add(puzzleText6);
    panel.add(puzzleText7);
    panel.add(puzzleText8);
    panel.add(puzzleText9);
    panel.add(puzzleText10);
    panel.add(puzzleText11);
    panel.add(create);
    frame.add(panel);
    frame.setVisible(true);
    System.out.println("Please enter difficulty(choices are easiest)");
    // The puzzle stays empty until the button is pressed, and setGame returns only once the
    // console game is won.
    setGame(puzzle, sc.nextLine());
  }
  
  public static int randNum(int max) {
    // Scales a value in [0, 1) to [1, max + 1) and truncates it, so max 9 gives 1 to 9.
    int rand = (int)((Math.random() * (max)) + 1);
    return rand;
  }
  
  
  public static int getIndex(boolean[] array, boolean bool) {
    // Returns the last of the first nine indices that match bool, or 0 when none match.
    int index = 0;
    for (int i = 0; i < 9; i++) {
      if (array[i] == bool) {
        index = i;
      }
    }
    return index;
  }
  
  public static void createBoard(SudokuPuzzle puzzle) {
    int newNum = 1;
    int count = 0;
    int retryCount = 0;
    int numbersBack = 1;
    List<Integer> allowedNum;
    // Clears all 81 cells first so getAllowedValues sees only values placed during this run.
    for (int i = 0; i < 9; i++) {
      for (int j = 0; j < 9; j++) {
        puzzle.addInitial(i, j, 0);
      }
    }
    for (int i = 0; i < 9; i++) {
      for (int j = 0; j < 9; j++) {
        for (;;) {
          allowedNum = new ArrayList<Integer>();
          if (i < 0) {
            i = 0;
            j = 0;
            numbersBack = 0;
          }
          // Stepping back past column 0 starts the board again.
          if (j < 0) {
            createBoard(puzzle);
            return;
          }
          // Element k is true when k + 1 is absent from this cell's row, column and box.
          boolean[] allowed = puzzle.getAllowedValues(i, j);
          for (int k = 0; k < 9; k++) {
            if (allowed[k] == true) {
              count++;
              allowedNum.add(k + 1);
            }
          }
          if (count == 1) {
            newNum = getIndex(allowed, true) + 1;
          } else {
            if (allowedNum.size() == 0) {
              newNum = 0;
            } else {
              int possibleNum = randNum(allowedNum.size());
              newNum = allowedNum.get(possibleNum-1);
            }
          }
          boolean newNumPossible;
          if (newNum == 0) {
            // no value fits here: step back and retry, going further back after repeated failures
            puzzle.addInitial(i, j, newNum);
            newNumPossible = false;
            retryCount++;
            // The earlier cell keeps its value, which counts as used in its own row, so the retry
            // there must pick a different number.
            j -= 1;
            // After more than nine failures the step back grows by numbersBack cells; reaching
            // column 0 or less starts the board again.
            if (retryCount > 9) {
              retryCount = 0;
              numbersBack++;
              // Example: on the tenth failure at column 5 with numbersBack 1, j is already 4,
              // numbersBack becomes 2 and j becomes 2; the cells jumped over keep their values
              // until they are reached again.
              j = j - numbersBack;
              if (j <= 0) {
                createBoard(puzzle);
                return;
              }
            }
          } else if (allowed[newNum - 1] == true) {
            // Writing the value here is what lets later cells see it through getAllowedValues.
            puzzle.addInitial(i, j, newNum);
            newNumPossible = allowed[newNum - 1];
          } else {
            newNumPossible = true;
          }
          if (newNumPossible) {
            break;
          }
        }
      }
      
    }
    puzzle = new SudokuPuzzle();
    newNum = randNum(9);
    
  }
  
  public static void setGame(SudokuPuzzle puzzle, String dif) {
    if (dif.equals("easiest")) {
      // Only "easiest" blanks a cell, at a random row and column from 0 to 8; any other text
      // removes nothing.
      puzzle.removeInitial((Sudoku.randNum(9)-1), (Sudoku.randNum(9)-1));
    }
    playGame(puzzle);
  }
  
  private static void playGame(SudokuPuzzle puzzle) {
    Scanner sc = new Scanner(System.in);
    boolean winning = false;
    while (winning != true) {
      System.out.println(puzzle.toString());
      System.out.println("Please enter your action(choices are add guess, check puzzle, possible values)");
      // After the nextInt reads, the leftover line end makes this return an empty line, which
      // matches no action and just prints the board again.
      String action = sc.nextLine();
      if (action.equalsIgnoreCase("add guess")) {
        System.out.println("Please enter row:");
        int row = sc.nextInt();
        System.out.println("Please enter col:");
        int col = sc.nextInt();
        int val;
        for (;;) {
          System.out.println("please enter value");
          val = sc.nextInt();
          if (val > 0 && val <= 9) {
            break;
          }
        }
        // row and col index the board directly, so they must be 0 to 8; the guess overwrites any
        // cell.
        puzzle.addInitial(row, col, val);
      } else if (action.equalsIgnoreCase("check puzzle")) {
        // checkPuzzle skips empty cells, so isFull is needed to require a finished board.
        if (puzzle.checkPuzzle() && puzzle.isFull()) {
          winning = true;
          System.out.println("you won");
        } else {
          System.out.println("either wrong number or not finished");
        }
      } else if (action.equalsIgnoreCase("possible values")) {
        System.out.println("Please enter row:");
        int row = sc.nextInt();
        System.out.println("Please enter col:");
        int col = sc.nextInt();
        System.out.println(Arrays.toString(puzzle.getAllowedValues(row, col)));
      }
    }
  }
  
}
