package kinesis2;

/** Index of a result within a c_2 batch. */
public final class e_2<R extends u_2> {
  /**
   * Zero-based position assigned by c_2.a_2.a in the order members are added.
   */
  public final int a;

  public e_2(int index) {
    this.a = index;
  }
}
