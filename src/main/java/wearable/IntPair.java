/*
 * Fixed holder for two ints, first and second, with no behavior of its own.
 */
package wearable;

public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
