/*
 * Runs under the batch's lock v each time one member of a c_2 completes. Unless a.g() is true, it
 * sets the t or s flag from the status and decrements r. At zero it either calls the base f() or
 * delivers a d_2.
 */
package kinesis2;

/** Callback that counts down the pending results of a c_2 batch. */
public final class a0_2 implements p_2.a_2 {

  public final c_2 a;


  public a0_2(c_2 batch) {
    this.a = batch;
  }


  @Override
  public final void a(Status status) {
    synchronized (c_2.y(this.a)) {
      if (a.g()) {
        return;
      }
      if (status.y5()) {
        c_2.A(a, true);
      } else if (!status.A5()) {
        c_2.z(a, true);
      }
      c_2.B(a, c_2.x(a) - 1);
      if (c_2.x(a) == 0) {
        if (c_2.E(a)) {
          c_2.C(a);
        } else {
          Status status2 =
              c_2.D(a)
                  ? new Status(13)
                  : Status.S;
          a.a(new d_2(status2, c_2.F(a)));
        }
      }
    }
  }
}
