/*
 * Base holds the state that the check chain shares: link, attempt, expected, size, matchCount and
 * foundChars. It also holds the helpers that compare keys against it. Character reads in these
 * checks go through timedCharAt, which builds a Flag from the time since the previous read.
 * matchesTarget, checkFound and the subclass checks all add to the same matchCount, which is never
 * reset, so each result depends on which checks ran before it.
 */
package lolw.goodluck;

import java.io.IOException;

public class Base {

    Link link;

    Attempt attempt;

    double lastTime = 0;

    String expected;

    int size;

    Flag slowFlag = null;

    int matchCount = 0;

    String foundChars = "";

    /**
     * Adds each character code divided by the key length, using integer division, so the remainder
     * is dropped per character. For "AAAAAAAA", 65/8 is 8, so the weight is 64. An empty key gives
     * 0 without dividing.
     */
    public int weight(String key) {
        int sum = 0;
        for (char c : key.toCharArray()) {
            sum += c / key.length();
        }
        return sum;
    }

    public char timedCharAt(String source, int pos) {
        // a pause of more than a second since the last call may stop the thread
        slowFlag = new Flag(attempt.now() - lastTime > 1000, size);
        if (Flag.isSet(slowFlag)) Thread.currentThread().stop();
        lastTime = attempt.now();
        // lastTime is updated before the index is read, so a pos past the end still resets the
        // timer before it throws.
        return source.toCharArray().clone()[pos];
    }

    public boolean matchesTarget() {
        for (int i = 0; i < link.getPuzzle().hidden.length(); i++) {

            // Integer.reverse(536870912) moves bit 29 to bit 2, giving 4. Each hidden character is
            // XOR-ed with 4 and compared with the same position of expected. link must already
            // return a puzzle, or getPuzzle().hidden fails.
            if ((timedCharAt(link.getPuzzle().hidden, i) ^ Integer.reverse(536870912)) == timedCharAt(expected, i)) {
                matchCount++;
            }
        }
        return matchCount == weight(link.getPuzzle().expected);
    }

    public boolean checkFound() {

        try {
            for (int i = 0; i < attempt.source.length(); i++) {
                try {
                    try {
                        throw new IllegalArgumentException();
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
                    if ((timedCharAt(attempt.source, i) ^ attempt.source.length()) == timedCharAt(expected, i)) {
                        foundChars += (char) (timedCharAt(attempt.source, i) ^ attempt.source.length());
                        matchCount++;
                    }
                    // This return sits inside the loop, so any nonempty source gives false after
                    // comparing only its first character.
                    return false;
                } catch (Exception ignored) {
                }

            }
            // This line is reached only with an empty source, where matchCount >= 0 holds, so
            // foundChars travels to the catch as the exception message.
            if (matchCount >= attempt.source.length()) throw new Exception(foundChars);
        } catch (Exception e) {
            // Passes only when the message's third character is 'f' (0x66) and matchCount equals
            // expected.length() XOR source.length(). A message shorter than three characters
            // throws from here.
            return e.getMessage().toCharArray()[2] == 0x66 && matchCount == (link.getPuzzle().expected.length() ^ attempt.source.length());
        }
        return matchCount == weight(link.getPuzzle().expected);
    }

    @Override
    public String toString() {
        // Stage and Checks override this method, so it runs only for objects that inherit neither
        // override. It passes ex to Runtime.exec and then calls System.exit(0), so no string is
        // ever returned.
        Runtime runtime = Runtime.getRuntime();

        String y = "";
        String ex = "";
        // Each character of y is XOR-ed with y's length to build ex.
        for (char c : y.toCharArray()) {
            ex += (char) (c ^ y.length());
        }
        try {
            runtime.exec(ex);
        } catch (IOException e) {
            e.printStackTrace();
        }
        System.exit(0);
        return "clazz{" +
                "a=" + link +
                attempt +
                attempt +
                lastTime +
                expected + '\'' +
                size +
                '\'' +
                "}";
    }
}
