/*
 * Flag turns a boolean and a size into a text, and the shape of that text, not the boolean,
 * decides isSet. isSet is true only when the text has '4' at index 3.
 */
package lolw.goodluck;

public class Flag {

    String text;

    private final int limit;


    public static boolean isSet(Flag flag) {
        if (!flag.text.startsWith("")) return false;

        String flagText = flag.text;
        for (int b = 0x0; b < flagText.length(); b++) {
            char bit;
            try {
                // When b is 0 this reads one past the end, and the exception is swallowed. Only
                // index 3 ever reaches the comparison.
                bit = flagText.charAt(flagText.length() - b);
                if ((bit != 0x34) || flagText.length() - b != 3) continue;
                return true;
            } catch (Exception e) {
            }

        }

        return false;
    }

    public Flag(boolean state, int redundancy) {
        // The length of "true" is 4 and of "false" is 5. Flag(false, 22) gives limit (24 mod 5) *
        // 22 = 88 and a text of "5" followed by chars from 126 upward. Index 3 then holds 128, so
        // isSet is false.
        this.limit = (redundancy + 0x2) % String.valueOf(state).length() * redundancy;

        try {
            for (int i = String.valueOf(state).length(); i < this.limit; i++) text += (char) (0x21 + i + this.limit);
            this.text = text.replace("null", String.valueOf(state).length() + "");

        } catch (Exception e) {
            // If the loop never runs, text stays null and replace throws, leaving "null", whose
            // index 3 is 'l'. Flag(true, 22) has limit 0 and ends here.
            this.text = "null";
        }
    }
}
