/**
 * Encodes text by repeating a riffle shuffle n times: each pass splits the text into two halves,
 * the first one character longer when the length is odd, and interleaves them starting with the
 * first half.
 */
public class ShuffleCipher implements MessageEncoder{
  
  int  n;
  
  
  
  public ShuffleCipher(int n) {
    this.n = n;
  }
  
  @Override
  public String encode(String plainText) {
    String codedText = "";
    // One pass turns abcd into acbd and abcde into adbec; with n zero or less the text is returned
    // unchanged.
    for (int k = 0; k < n; k++) {
      if (plainText.length()%2 == 0) {
        String half2 = plainText.substring(plainText.length()/2);
        String half1 = plainText.substring(0, Math.round(plainText.length()/2));
        for (int i = 0; i < plainText.length(); i++) {
          if (i%2 == 0) {
            codedText = codedText.concat(half1.charAt(i/2) + "");
          } else {
            codedText = codedText.concat(half2.charAt(i/2) + "");
          }
        }
      } else {
        String half2 = plainText.substring(plainText.length()/2 + 1);
        String half1 = plainText.substring(0, Math.round(plainText.length()/2) + 1);
        for (int i = 0; i < plainText.length(); i++) {
          if (i%2 == 0) {
            codedText = codedText.concat(half1.charAt(i/2) + "");
          } else {
            codedText = codedText.concat(half2.charAt(i/2) + "");
          }
        }
      }
      plainText = codedText;
      codedText = "";
    }
    return plainText;  
  }
}
