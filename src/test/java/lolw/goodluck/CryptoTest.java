/*
 * Checks that Crypto.decode reverses Crypto.encode with the key used to encode, but not with a
 * different key.
 */
package lolw.goodluck;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

class CryptoTest {

    @Test
    void decodeUndoesEncodeOnlyWithTheSameKey() {
        String encoded = Crypto.encode("some message", "1108225211082252");
        assertEquals("some message", Crypto.decode(encoded, "1108225211082252"));
        // The wrong key has the same digits as the right one, rotated by four characters.
        assertNotEquals("some message", Crypto.decode(encoded, "2252110822521108"));
    }
}
