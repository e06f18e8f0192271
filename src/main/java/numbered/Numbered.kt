/*
 * Declares a read-only integer number that each implementing type must supply.
 */
package numbered

public interface Numbered {
    public val number: Int
}
