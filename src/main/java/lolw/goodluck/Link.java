/*
 * Pairs a Stage with its owning Attempt and reads or replaces the owner's puzzle field. That field
 * stays null until Stage.verify sets it.
 */
package lolw.goodluck;

public class Link {

    Attempt owner;

    final Stage stage;

    public Link(Stage stage, Attempt owner) {
        this.stage = stage;
        this.owner = owner;
    }

    public Puzzle getPuzzle() {
        return owner.puzzle;
    }

    public void setPuzzle(Puzzle puzzle) {
        owner.puzzle = puzzle;
    }
}
