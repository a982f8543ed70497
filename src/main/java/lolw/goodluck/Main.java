/*
 * Reads one line from standard input and rejects a missing line or one shorter than 8 characters.
 * It prints "Good job." only when Checker.check returns true. A false result, or any Exception
 * from the check, prints "Try again."
 */
package lolw.goodluck;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class Main {
    public static void main(String[] args) {
        BufferedReader br = new BufferedReader(new InputStreamReader(System.in));
        try {
            System.out.print("Ur answer: ");
            String key = br.readLine();
            if (key == null || key.length() < 8) {
                System.out.println("Try again. Key is at least 8 characters long.");
                return;
            }
            try {
                if (Checker.check(key)) {
                    System.out.println("Good job.");
                } else {
                    System.out.println("Try again.");
                }
            } catch (Exception e) {
                System.out.println("Try again.");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
