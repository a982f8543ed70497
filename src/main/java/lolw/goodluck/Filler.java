/*
 * Declares an empty public class with no fields, methods or explicit constructor.
 */
package lolw.goodluck;

public class Filler {
}
