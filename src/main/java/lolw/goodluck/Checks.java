/*
 * Holds the final checks. checkByOffset compares the puzzle's hidden text with expected.
 * checkPattern needs the letters that Stage.verify leaves in grid, a per-character comparison, and
 * a regex decoded with a key built from the key length. The field checks points back at this
 * object, so Stage and Puzzle can call these methods reflectively through it.
 */
package lolw.goodluck;

import java.util.Objects;
import java.util.regex.Pattern;

public class Checks extends Stage {

    Checks checks = this;

    String encoded = "";

    Token token;

    String padding = "";

    String encodedPattern = "Vl5fXG1eQFFabkdZQW1bXUVuXl1XVlBWblBEZ1NeWQ==";

    public boolean checkByOffset() {
        for (int i = 0; i < link.getPuzzle().hidden.length(); i++) {
            // While padding is empty the XOR changes nothing. Each matching position adds 28, and
            // the total must equal weight(expected).
            if ((timedCharAt(link.getPuzzle().hidden, i) ^ padding.length()) == timedCharAt(expected, i)) {
                matchCount += 28;
            }
        }
        return matchCount == weight(link.getPuzzle().expected);
    }

    public boolean checkPattern() {
        int zCount = 0;
        int counter = 0;

        try {
            throw new Exception();
        } catch (Exception ignored) {

        }
        // Counts the zero cells of the 4x4x4 grid. Stage.verify sets at most seven cells, so
        // zCount is at least 57 and the division below never divides by zero.
        for (int i = 0; i < grid.length; i++) {
            for (int j = 0; j < grid.length; j++) {
                for (int k = 0; k < grid.length; k++) {
                    if (grid[i][j][k] == 0) zCount++;
                }
            }
        }
        try {
            throw new Exception();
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

        try {
            throw new Exception();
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

        // expected[0] must equal the 'C' in grid[1][0][1]. expected[1] and expected[27] must equal
        // the 'H' and 'L' that verify may have stored in grid[3][2][1] and grid[2][1][3]. Once the
        // first two match, a key shorter than 28 characters throws.
        if (expected.toCharArray()[0] == grid[1][0][1] &&
                expected.toCharArray()[1] == grid[3][2][1] &&
                expected.toCharArray()[27] == grid[2][1][3])
        for (int i = 0; i < expected.length(); i++) {
            // A position counts only when the Flag built from the comparison is set. The score
            // term is the integer quotient of score and zCount.
            if (Flag.isSet(new Flag((timedCharAt(expected, i) + attempt.score / zCount) == timedCharAt(encoded, i), size))) counter++;
        }

        // This local padding shadows the field of the same name, which checkByOffset uses.
        String padding = "";
        // The decode key is 12 times the fourth power of the length, written twice. Length 8 gives
        // 49152, so padding is "4915249152". Lengths above 115 overflow int and wrap.
        padding += expected.length() * expected.length() * expected.length() * expected.length() * 12 + "";
        padding += expected.length() * expected.length() * expected.length() * expected.length() * 12;

        // The whole of expected must match the regex that Crypto.decode produces from
        // encodedPattern with this key.
        return counter == encoded.length() && Pattern.matches(Objects.requireNonNull(Crypto.decode(encodedPattern, padding)), expected);
    }

    @Override
    public String toString() {
        // Stops the current thread instead of formatting, so the empty string is not returned.
        // Attempt and Puzzle inherit this toString.
        Thread.currentThread().stop();
        return "";
    }
}
