package io.stream;

/**
 * Base interface for objects which explicitly declare whether they are repeatable.
 */
@Deprecated
public interface Repeatable2 {
    /**
     * @return true if the object is repeatable; false otherwise.
     */
    boolean isRepeatable();
}
