/*
 * Prints a ShuffleCipher encoding of "hello!" built with 2 and a SubstitutionCipher encoding of
 * "hello" built with 1. It then reads a shift number, a message, a shuffle number and another
 * message from standard input and prints both encodings.
 */
import java.util.Scanner;

public class EncodingDemo {

    public static void main(String[] args) {
        Scanner sc = new Scanner(System.in);
        ShuffleCipher shuffle = new ShuffleCipher(2);
        System.out.println(shuffle.encode("hello!"));
        SubstitutionCipher move = new SubstitutionCipher(1);
        System.out.println(move.encode("hello"));
        System.out.println("Please enter shift number");
        SubstitutionCipher userShift = new SubstitutionCipher(sc.nextInt());
        System.out.println("please enter message");
        // next reads one whitespace-separated token, so only the first word typed is encoded.
        String message = sc.next();
        System.out.println("Encoded message is " + userShift.encode(message));
        System.out.println("Please enter shuffle number");
        ShuffleCipher userShuffle = new ShuffleCipher(sc.nextInt());
        System.out.println("please enter message");
        message = sc.next();
        System.out.println("Encoded message is " + userShuffle.encode(message));
    }
}
