package textspans;

/**
 * Has no state; it holds only a static method that does nothing.
 */
public final class NoOpUtil {

    // Intentionally does nothing.
    public static void noOp() {}
}
