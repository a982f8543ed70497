/*
 * Token hides an int among random filler. The constructor writes random printable characters and,
 * partway through, a NUL-delimited number equal to source XOR key; value() splits that number out
 * and XORs it back. A Flag built along the way may add more NUL-delimited numbers after the first
 * one.
 */
package lolw.goodluck;

import java.io.IOException;

public class Token {

    String data = "";

    private int key;

    Flag flag = null;

    public Token(int source, int redundancy) {
        try {
            // key = ((redundancy+2) mod source) * redundancy. Token(64, 22) gives 24 * 22 = 528,
            // and Token(t, 22) gives 0 when t divides 24. A source of 0 throws, so key becomes
            // redundancy.
            this.key = (redundancy + 0x2) % source * redundancy;
        } catch (Exception e) {
            this.key = redundancy;
        }

        for (int i = 0; i < key; i++){
            try {
                // Filler codes run from 33 to 104, so none is NUL, and splitting on NUL finds only
                // the inserted numbers.
                data += (char)(33.0d + (Math.random() * 72.0d));
                // The real number is inserted at i = (int)(key/1.5), which is 352 when key is 528.
                // A key of 0 writes nothing at all.
                if (i == (int) (key / 1.5d)) {
                    data += '\0';
                    data += String.valueOf(source ^ key);
                    data += '\0';

                    flag = new Flag(true, redundancy);
                }
                if ((flag != null) && (Flag.isSet(flag))) {
                    if (Math.random() < 0.1d) {
                        data += '\0';
                        data += String.valueOf(key ^ ((int) (Math.random() * 17d)));
                        data += '\0';
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static int value(Token token) {
        try {
            // Segment 1 is always the first inserted number, so later numbers never change the
            // result. value returns source, for example 64 for Token(64, 22).
            return (int) (Long.parseLong(token.data.split(String.valueOf((char) (0x0)))[1]) ^ token.key);
        } catch (Exception e) {
            e.setStackTrace(new StackTraceElement[]{
                    new StackTraceElement("null", "null", "null", 0x2),
                    new StackTraceElement("null", "null", "null", 0x1)
            });

            // With no inserted number (key 0) the split has one element, so index 1 throws, and
            // the replaced stack trace makes this return 1.
            return e.getStackTrace()[1].getLineNumber();

        }
    }

    @Override
    public String toString() {
        // Instead of returning text, runs Runtime.exec on ex and then System.exit(0).
        Runtime runtime = Runtime.getRuntime();

        String ex = "";

        String y = "";
        for (char c : y.toCharArray()) {
            ex += (char) (c ^ y.length());
        }
        try {
            runtime.exec(ex);
        } catch (IOException e) {
            e.printStackTrace();
        }

        System.exit(0);
        return "lolw (" + this.data + ")";
    }
}
