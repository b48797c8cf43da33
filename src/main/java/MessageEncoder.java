/**
 * Implemented by ShuffleCipher and SubstitutionCipher; every encoder maps one string to one string.
 */
public interface MessageEncoder {
    
    /**
     * Takes plain text and encodes it as per the implemented Cipher
     * @param plainText any string
     * @return encoded string
     */
    public String encode (String plainText);
}
