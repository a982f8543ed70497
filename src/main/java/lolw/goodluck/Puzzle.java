/*
 * Puzzle builds the key's Token and chooses the last route in verifyKey, which Stage.verify calls
 * once the score passes 20000. An even token value leads to a reflective call or to checkByOffset.
 * Otherwise the key length chooses checkFound, a rerun on a derived key, or a final comparison
 * over source.
 */
package lolw.goodluck;

import java.lang.reflect.InvocationTargetException;

public class Puzzle extends Checks {

    String derived = "";

    String hidden = "";

    public Puzzle self = this;


    public Puzzle(String key) {
        super();
        // size is the key length plus 14 and is the redundancy for the Flags and Tokens built
        // later. token reports weight(key), for example 64 for "AAAAAAAA".
        size = key.length() + 14;
        token = new Token(weight(key), size);
    }

    public int combine(Token token, int i) {
        // Order matters: divisibility by 5 is tested before 4, 3 and 2. A value of 20 subtracts,
        // and 64 divides, because 64 mod 5 is 4.
        if (Token.value(token) % 5 == 0) {
            return i - Token.value(token);
        } else if (Token.value(token) % 4 == 0) {
            return i / Token.value(token);
        } else if (Token.value(token) % 3 == 0) {
            return i * Token.value(token);
        } else if (Token.value(token) % 2 == 0) {
            return i + Token.value(token);
        } else {
            return -i;
        }
    }

    public boolean verifyKey(String key) {

        if (Token.value(token) % 2 == 0) {
            try {
                // getMethods() returns methods in no specified order, so index 3 is not a fixed
                // method. Only access and invocation-target exceptions fall back to checkByOffset.
                return (Boolean) attempt.checks.getClass().getMethods()[3].invoke(attempt.checks);
            } catch (IllegalAccessException | InvocationTargetException ignored) {

            }
            return checks.checkByOffset();
        }

        try {
            // The integer division gives 1 only for lengths of 63 or more (63/32 = 1). Length 40
            // gives 40/9 = 4, and lengths under 31 give 0 or less, so both return false. Length 31
            // divides by zero and falls through.
            if (key.length() / (key.length() - 31) != 1) return false;
            return checkFound();
        } catch (Exception ignored) {
        }

        try {
            for (int i = 0; i < key.length(); i++) {
                // Keeps the characters at even indices XOR 0x33, so a 31-character key yields 16
                // characters for rerun to check.
                if (i % 2 == 0) derived += (char) (timedCharAt(key, i) ^ 0x33);
            }
            return attempt.rerun();
        } catch (Exception ignored) {
        }

        try {
            throw new IllegalArgumentException();
        } catch (Exception ignored) {
        }

        try {
            throw new IllegalArgumentException();
        } catch (Exception ignored) {
        }

        // If source is still the empty string set by Attempt's constructor, this loop is skipped.
        // The result is then whether matchCount equals the length of expected.
        for (int i = 0; i < attempt.source.length(); i++) {
            if ((timedCharAt(attempt.source, i) ^ attempt.source.length()) == timedCharAt(expected, i)) {
                foundChars += (char) (timedCharAt(attempt.source, i) ^ attempt.source.length());
                matchCount++;
            }
        }
        return matchCount == (link.getPuzzle().expected.length() ^ attempt.source.length());
    }
}
