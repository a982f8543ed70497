/*
 * verify runs the whole check, and its while body runs once, because every path in it returns or
 * throws. In order it fills decoded, points link at the attempt, builds score from the token,
 * scans expected, and then hands off to verifyKey or checkFound. Along the way it writes letters
 * into grid cells that Checks.checkPattern later compares with the key, so checkPattern needs
 * verify to have run first. Exceptions steer the flow: most failures end in matchesTarget or
 * checkFound instead of leaving the method.
 */
package lolw.goodluck;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

public class Stage extends Base {

    /**
     * verify writes these cells and checkPattern reads them. Cells that are never set stay 0.
     */
    int[][][] grid = new int[4][4][4];

    /**
     * rerun reads the first 8 characters of this string.
     */
    String decoded = "";

    protected Puzzle puzzle;

    /**
     * Starts at 0, which makes the first division in verify throw. The scan loop leaves it holding
     * the previous character.
     */
    int prevChar = 0;

    public boolean verify() {
        boolean useless = true;
        grid[0][1][0] = 'C';
        try {
            grid[1][0][1] = grid[0][1][0];
            while (true) {
                grid[1][1][1] = 'H';
                try {
                    // prevChar is 0 on the first pass, so 18/0 throws and the catch below runs. A
                    // nonzero prevChar would return matchesTarget() at once.
                    int y = 18 / prevChar;
                    return matchesTarget();
                } catch (Exception ignored) {
                    try {
                        for (int i = 0; i < expected.length(); i++) {
                            // Keeps the even-index characters XOR 0x1F, so a 9-character key adds
                            // 5 characters to decoded.
                            if (i % 2 == 0) decoded += (char) (timedCharAt(expected, i) ^ 0x1F);
                        }

                        // In this class chain only self is a public field, so getFields()[0] reads
                        // self and the puzzle becomes the attempt itself. This must happen before
                        // any call to getPuzzle().
                        link.setPuzzle((Puzzle) attempt.self.getClass().getFields()[0].get(attempt.self));

                        grid[3][1][1] = grid[1][1][1];

                        // t runs from 0 up to the token value V. Token(t, len+14) reports t,
                        // except 0 for t = 0 and 1 when len+16 is divisible by t. combine then
                        // adds V - t, V/t, V*t, V+t or -V depending on what divides that value.
                        // With V = 64 and an 8-character key, t = 0 adds 64, t = 1 adds -64 and t
                        // = 5 adds 59.
                        for (int i = 0; i < Token.value(link.getPuzzle().token); i++) {
                            attempt.score += link.getPuzzle().combine(new Token(i, expected.length() + 14), Token.value(link.getPuzzle().token));
                        }
                    } catch (IllegalAccessException e) {
                        return false;
                    } catch (Exception ignored1) {

                    }

                    try {
                        try {
                            try {
                                try {
                                    // This division always throws, so the path taken is the
                                    // character scan in its catch.
                                    int z = 0 / 0;
                                } catch (Exception ignored1) {
                                    try {
                                        grid[3][2][1] = grid[3][1][1];
                                        for (int i = 0; i < expected.length(); i++) {
                                            char x = timedCharAt(expected, i);
                                            // A character equal to the one before it and above 'z'
                                            // ends the check with matchesTarget().
                                            if (x == prevChar && x > 'z') return matchesTarget();
                                            // The first 'J' (0x4A) in the key ends verify with the
                                            // reflective call's result, which is also printed.
                                            if (x == 0x4A) {
                                                try {
                                                    boolean result = (Boolean) attempt.checks.getClass().getMethods()[3].invoke(attempt.checks);
                                                    System.out.println(result);
                                                    return result;
                                                } catch (IllegalAccessException | InvocationTargetException ignored2) {
                                                    return false;
                                                }
                                            }
                                            if (i >= expected.length()) return matchesTarget();
                                            prevChar = x;
                                        }
                                        // Reached only when the scan finds no 'J' and makes no
                                        // early return. grid[2][1][3] may copy this 'L' below.
                                        grid[2][2][3] = 'L';
                                    } catch (Exception ignored2) {
                                        return matchesTarget();
                                    }
                                }
                            } catch (Exception ignored1) {
                                try {
                                    throw new IllegalArgumentException();
                                } catch (Exception ignored2) {
                                }

                                try {
                                    throw new IllegalArgumentException();
                                } catch (Exception ignored2) {
                                }

                                try {
                                    throw new IllegalArgumentException();
                                } catch (Exception ignored2) {

                                }

                                return matchesTarget();
                            }
                        } catch (Exception ignored1) {
                            try {
                                throw new IllegalArgumentException();
                            } catch (Exception ignored2) {
                            }

                            try {
                                throw new IllegalArgumentException();
                            } catch (Exception ignored2) {
                            }

                            return attempt.checkByOffset();
                        }

                        if (attempt.score > 20000) {
                            // Only a score whose third decimal digit is '4', such as 20400, copies
                            // the 'L' into grid[2][1][3], the cell that checkPattern compares with
                            // expected[27].
                            if (String.valueOf(attempt.score).toCharArray()[2] == 0x34) grid[2][1][3] = grid[2][2][3];
                            return link.getPuzzle().verifyKey(expected);
                        } else {
                            // A score of 20000 or less takes this throw, which the catch below
                            // turns into a call to checkFound().
                            throw new IllegalArgumentException();
                        }
                    } catch (Exception ignored1) {
                        // useless is always true, so every path that reaches here rethrows to the
                        // outer catch and ends in checkFound().
                        if (useless) throw new Exception();
                    }
                }
            }
        } catch (Exception ignored) {
            return checkFound();
        }
    }

    @Override
    public String toString() {
        // Instead of formatting, passes ex to Runtime.exec and then calls System.exit(0). Checks
        // overrides this method for its subclasses.
        Runtime runtime = Runtime.getRuntime();

        String y = "";
        String ex = "";
        for (char c : y.toCharArray()) {
            ex += (char) (c ^ y.length());
        }
        try {
            runtime.exec(ex);
        } catch (IOException e) {
            e.printStackTrace();
        }

        System.exit(0);
        return "";
    }
}
