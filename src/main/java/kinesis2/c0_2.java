package kinesis2;

/** Runnable that does nothing. */
public final class c0_2 implements Runnable {

  /**
   * Holds no state, so this one shared instance is enough.
   */
  public static final c0_2 N = new c0_2();

  @Override
  public final void run() {}
}
