/*
 * Mutable pair; the tracker changes its second value in place.
 */
package permission;

public class Pair2<FIRST, SECOND> {
    public FIRST first;
    public SECOND second;

    public Pair2(FIRST first, SECOND second) {
        this.first = first;
        this.second = second;
    }
}
