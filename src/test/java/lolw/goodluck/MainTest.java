/*
 * Runs Main.main end to end by feeding it text on standard input and capturing what it prints. The
 * tests then check the exact reply for a short line, closed input, a wrong answer and the accepted
 * answer. runInput swaps the global System.in and System.out, so these tests must not run
 * alongside others that use those streams.
 */
package lolw.goodluck;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class MainTest {

    private static String run(String line) {
        return runInput(line + "\n");
    }

    private static String runInput(String input) {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
            // Autoflush makes sure everything printed reaches the buffer before it is read.
            System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
            Main.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        return buffer.toString(StandardCharsets.UTF_8);
    }

    @Test
    void shortLineIsRefusedForItsLength() {
        assertEquals("Ur answer: Try again. Key is at least 8 characters long." + System.lineSeparator(), run("short"));
        // closed input: readLine gives null
        assertEquals("Ur answer: Try again. Key is at least 8 characters long." + System.lineSeparator(), runInput(""));
    }

    @Test
    void wrongAnswerIsRefused() {
        // This line passes the length check, so the refusal comes from its content.
        assertEquals("Ur answer: Try again." + System.lineSeparator(), run("aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa"));
    }

    @Test
    void acceptedAnswerPassesAndEachCheckedCharMatters() {
        assertEquals("Ur answer: Good job." + System.lineSeparator(), run("good_luck_was_not_needed_at_all"));
        // index 4 is among the chars that rerun compares
        assertEquals("Ur answer: Try again." + System.lineSeparator(), run("goodxluck_was_not_needed_at_all"));
        // index 1 is checked by the pattern alone
        assertEquals("Ur answer: Try again." + System.lineSeparator(), run("gpod_luck_was_not_needed_at_all"));
    }
}
