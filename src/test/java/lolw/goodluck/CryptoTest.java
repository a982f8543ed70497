package lolw.goodluck;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

class CryptoTest {

    @Test
    void decodeUndoesEncodeOnlyWithTheSameKey() {
        String hash = Crypto.encode("some message", "1108225211082252");
        assertEquals("some message", Crypto.decode(hash, "1108225211082252"));
        assertNotEquals("some message", Crypto.decode(hash, "2252110822521108"));
    }
}
