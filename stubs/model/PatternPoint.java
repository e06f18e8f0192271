package model;

/**
 * Stand-in for the vendor pattern pad's grid point (name and field as the pad uses them): the cell
 * at row and column of the 3x3 grid, index = row * 3 + column.
 */
public class PatternPoint {
    public final int row;
    public final int column;
    public final int index;

    public PatternPoint(int row, int column) {
        this.row = row;
        this.column = column;
        this.index = row * 3 + column;
    }
}
