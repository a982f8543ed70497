/*
 * Builds a fresh Attempt for the key and returns what its verify() chain decides, so each call
 * starts with new counters and a new timer.
 */
package lolw.goodluck;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

public class Checker {

    public static boolean check(String key) {
        List<byte[]> input = Collections.singletonList(key.getBytes(StandardCharsets.UTF_8));

        int sum = 0;
        for (int i : input.get(0)) {
            sum += i / (input.size() * 10.0);
        }

        int t = 1;
        return new Attempt(key).verify();
    }
}
