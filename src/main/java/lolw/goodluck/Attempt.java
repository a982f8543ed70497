/*
 * Attempt is the object the whole check runs on. Its constructor makes it the shared attempt, both
 * ends of link, and the holder of the key in expected, then starts the read timer. rerun checks a
 * key derived by Puzzle.verifyKey by running a second, fresh Attempt on it.
 */
package lolw.goodluck;

public class Attempt extends Puzzle {

    char[] expectedChars = {
            'K', 's', 'G', '_', 'X', 'I', 's', 'M'
    };

    String source;

    int score = 0;

    int hits = 0;

    public Attempt(String key) {
        super(key);
        source = "";
        attempt = this;
        link = new Link(this, this);
        expected = key;
        lastTime = attempt.now();
    }

    public double now() {
        return System.nanoTime() / 1e6;
    }

    public boolean rerun() {
        Attempt redundant = new Attempt(this.derived);

        redundant.verify();
        // hits is never reset, so a second rerun keeps counting from the first. A decoded string
        // shorter than 8 characters throws here.
        for (int i = 0; i < expectedChars.length; i++) {
            if (redundant.decoded.toCharArray()[i] == expectedChars[i]) {
                hits++;
            }
        }
        return hits == 8 && checkPattern();
    }

}
