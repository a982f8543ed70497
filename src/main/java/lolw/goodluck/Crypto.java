/*
 * A repeating-key XOR cipher wrapped in Base64, using the platform default charset. encode XORs
 * and then Base64-encodes; decode undoes the same steps in reverse. decode(encode(m, k), k) gives
 * back m when the XOR-ed text survives that charset.
 */
package lolw.goodluck;

import java.util.Base64;

public class Crypto {
    public static String encode(String message, String key) {

        StringBuilder sb = new StringBuilder();
        int keyLen = key.length();

        for (int i = 0; i < message.length(); i++) {
            // An empty key throws ArithmeticException on the first character.
            sb.append((char) (message.charAt(i) ^ key.charAt(i % keyLen)));
        }
        return Base64.getEncoder().encodeToString(sb.toString().getBytes());
    }

    public static String decode(String encoded, String key) {
        byte[] decoded = Base64.getDecoder().decode(encoded);
        String data = new String(decoded);

        StringBuilder sb = new StringBuilder();
        int keyLen = key.length();

        for (int i = 0; i < data.length(); i++) {
            sb.append((char) (data.charAt(i) ^ key.charAt(i % keyLen)));
        }
        return sb.toString();
    }
}
