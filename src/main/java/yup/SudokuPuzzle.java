package yup;

public class SudokuPuzzle {
  
  
  /**
   * Indexed board[row][col], each 0 to 8; 0 marks an empty cell, which prints as "--" and makes
   * isFull false.
   */
  int[][] board = new int[9][9];

  
  
  /**
   * Returns the String represintation of 2-D array board
   * @return String value of board
   */
  public String toString() {
    // Every text line ends in '!' so callers can split on it; a divider line follows rows 3 and 6.
    String outString = "";
    for (int i = 1; i < 10; i++) {
      for (int j = 1; j < 10; j++) {
        String empty = this.getValueAt(i-1, j-1) == 0 ? "--" : this.getValueAt(i-1, j-1) + "";
        
        if (j == 1) {
          if (this.getValueAt(i-1, j-1) < 10) {
            outString = outString.concat(" " + empty);
          } else {
            outString = outString.concat(empty);
          }
        } else if (j == 9) {
          if (this.getValueAt(i-1, j-1) < 10) {
            outString = outString.concat(" " + empty + " !");
          } else {
            outString = outString.concat(empty);         
          }
          if (i%3 == 0 && i != 9) {
            outString = outString.concat("-----------!");
          }
        } else if (j%3==0) {
          if (this.getValueAt(i-1, j-1) < 10) {
            outString = outString.concat(" " + empty + " | ");
          } else {
            outString = outString.concat(empty + " | ");
          }       
        } else {
          if (this.getValueAt(i-1, j-1) < 10) {
            outString = outString.concat(" " + empty);
          } else {
            outString = outString.concat(empty);
          }
        }
      }
    }
    return outString;
  }
  
  
  /**
   * Add a cell value to the SudokuPuzzle
   * @param rowIndex
   * @param colIndex
   * @param value
   */
  public void addInitial(int rowIndex, int colIndex, int value) {
    // No range checks: an index outside 0 to 8 throws ArrayIndexOutOfBoundsException, and the
    // value is stored as given.
    board[rowIndex][colIndex] = value;
  }
  
  
  /**
   * Remove a number/cell value from the board
   * @param rowIndex
   * @param colIndex
   */
  public void removeInitial(int rowIndex, int colIndex) {
    board[rowIndex][colIndex] = 0;
  }
  
  
  /**
   * Get the value of the cell in the board at rowIndex, colIndex
   * @param rowIndex
   * @param colIndex
   * @return Int vvalue at the cell location
   */
  public int getValueAt(final int rowIndex, final int colIndex) {
    // Throws ArrayIndexOutOfBoundsException for an index outside 0 to 8.
    return board[rowIndex][colIndex];
  }
  

  /**
   * Checks the Sudoku puzzle if there are no duplicates
   * @return If there are no duplicates
   */
  public boolean checkPuzzle() {
    // Flags value v at index v - 1; cleared after each column and row pass so each line is checked
    // on its own.
    boolean[] usedNums = new boolean[9];
    boolean validBoard = true; 
    //check rows and colums
    for (int i = 0; i < 9; i++) {
      for (int j = 0; j < 9; j++) {
          // getValueAt(j, i) walks down column i.
          if (this.getValueAt(j, i)!= 0 && usedNums[this.getValueAt(j, i) - 1] == true) {
            validBoard = false;
          } else if (this.getValueAt(j, i) != 0) {
            usedNums[this.getValueAt(j, i) - 1] = true;
          }
        }
      for (int j = 0; j < 9; j++) {
        usedNums[j] = false;
      }
    }
    for (int i = 0; i < 9; i++) {
      for (int j = 0; j < 9; j++) {
          // getValueAt(i, j) walks across row i.
          if (this.getValueAt(i, j)!=0 && usedNums[this.getValueAt(i, j) - 1] == true) {
            validBoard = false;
          } else if (this.getValueAt(i, j) != 0) {
            usedNums[this.getValueAt(i, j) - 1] = true;
          }
        }
      for (int j = 0; j < 9; j++) {
        usedNums[j] = false;
      }
    }
    //check subBoxes
    for (int i = 0; i < 9; i++) {
      // Box i starts at row (i%3)*3 and column (i/3)*3.
      int pos = (i%3)*3;
      for (int j = 0; j < 3; j++) {
        for (int k = 0; k < 3; k++) {
          if (this.getValueAt(j + pos, k + (i/3)*3) != 0 && usedNums[this.getValueAt(j + pos, k + (i/3)*3) - 1] == true) {
            validBoard = false;
          } else if (this.getValueAt(j + pos, k + (i/3)*3) != 0) {
            usedNums[this.getValueAt(j + pos, k + (i/3)*3) - 1] = true;
          }
        }
      }
      for (int j = 0; j < 9; j++) {
        usedNums[j] = false;
      }
    }
    return validBoard;
  }
  
  
  /**
   * Returns a boolean array whose element k is true when the value k+1 is in none of the current row, colum, or quadrant
   * @param rowIndex
   * @param colIndex
   * @return A boolean array flagging the values allowed in the cell
   */
  public boolean[] getAllowedValues(int rowIndex, int colIndex) {
    boolean[] allowed = new boolean[9];
    // A row or column index above 8 returns all false without reading the board; negative indices
    // throw.
    if (rowIndex > 8 || colIndex > 8) {
      return allowed;
    }
    // Flags value v at index v; index 0 collects the empty cells and is not read.
    boolean[] usedNums = new boolean[10];
    for (int i = 0; i < 9; i++) {
      for (int j = 0; j < 9; j++) {
        if (i == rowIndex) {
          usedNums[this.getValueAt(i, j)] = true;
        } else if (j == colIndex) {
          usedNums[this.getValueAt(i, j)] = true;
        }
      }
    }
    int pos = (colIndex/3)*3;
    for (int i = 0; i < 3; i++) {
      for (int j = 0; j < 3; j++) {
        // (rowIndex / 3) * 3 is the top row of the cell's box, e.g. row 7 starts at 6.
        usedNums[this.getValueAt(i + (rowIndex/3)*3, j + pos)] = true;
      }
    }
    for (int k = 0; k < 9; k++) {
      allowed[k] = !usedNums[k + 1];
    }
    return allowed;
  }
  
  
  /**
   * Tests if the puzzle is full
   * @return If the puzzle is full
   */
  public boolean isFull() {
    // Only checks for 0 cells; duplicate values are left to checkPuzzle.
    boolean full = true;
    for (int i = 0; i < 9; i++) {
      for (int j = 0; j < 9; j++) {
        if (this.getValueAt(i, j) == 0) {
          full = false;
        }
      }
    }
    return full;
  }
  
}
