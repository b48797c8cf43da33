/**
 * Encodes text by rotating each ASCII letter a fixed number of places within its own case; the
 * constructor stores the shift, and encode normalises it once and then builds the result one
 * character at a time.
 */
public class SubstitutionCipher implements MessageEncoder{
  
  /**
   * Number of places each letter moves along the alphabet; negative or above 26 wraps around.
   */
  int  shift;
  
  public SubstitutionCipher(int shift) {
    this.shift = shift;
  }
  
  @Override
  public String encode(String plainText) {
    // Letters move within their own case; every other character stays as it is.
    String codedText = "";
    // Folds any shift into 0 to 25, so -1 gives ((-1 % 26) + 26) % 26 = 25.
    int move = ((shift % 26) + 26) % 26;
    for (int i = 0; i < plainText.length(); i++) {
      char c = plainText.charAt(i);
      if (c >= 'a' && c <= 'z') {
        c = (char)('a' + (c - 'a' + move) % 26);
      } else if (c >= 'A' && c <= 'Z') {
        c = (char)('A' + (c - 'A' + move) % 26);
      }
      codedText = codedText.concat(c + "");
    }
    return codedText;
  }
}
