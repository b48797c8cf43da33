/*
 * Tests EncodingDemo's console flow by swapping System.in and System.out for byte streams and
 * comparing the whole printed transcript. It also tests both ciphers directly on short strings,
 * covering wraparound, case, negative shifts and characters that are not letters.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import org.junit.Test;

public class EncodingDemoTest {

  @Test
  public void demoEncodesTypedMessages() {
    InputStream in = System.in;
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setIn(new ByteArrayInputStream("3\nxyz\n3\nabcdef\n".getBytes()));
    System.setOut(new PrintStream(printed, true));
    try {
      EncodingDemo.main(new String[0]);
    } finally {
      // Restoring the real streams in finally means later tests never read or write the captured
      // streams, even if main throws.
      System.setIn(in);
      System.setOut(out);
    }
    assertEquals("holle!\nifmmp\nPlease enter shift number\nplease enter message\n"
        + "Encoded message is abc\nPlease enter shuffle number\nplease enter message\n"
        + "Encoded message is acebdf\n", printed.toString());
  }

  @Test
  public void shuffleKeepsMiddleInFirstHalfAndZeroRoundsChangeNothing() {
    // The expected adbec is abc interleaved with de, so the odd middle letter c ends up in the
    // first half.
    assertEquals("adbec", new ShuffleCipher(1).encode("abcde"));
    assertEquals("abcde", new ShuffleCipher(0).encode("abcde"));
  }

  @Test
  public void substitutionWrapsWithinCaseAndKeepsOtherCharacters() {
    assertEquals("yza", new SubstitutionCipher(1).encode("xyz"));
    assertEquals("ABC", new SubstitutionCipher(3).encode("XYZ"));
    assertEquals("b c-1!", new SubstitutionCipher(1).encode("a b-1!"));
    assertEquals("zab", new SubstitutionCipher(-1).encode("abc"));
  }
}
