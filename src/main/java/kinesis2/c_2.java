/*
 * Groups p_2 results into one BasePendingResult whose d_2 keeps them in the order they were added.
 * Each member gets an a0_2 callback that counts down r under the lock v. The builder a_2 collects
 * results, hands back e_2 index tokens, and b() builds the batch. The static accessors give a0_2
 * access to the counters and flags.
 */
package kinesis2;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import java.util.ArrayList;
import java.util.List;

/** Pending result that completes once all of its p_2 results have completed. */
public final class c_2 extends BasePendingResult<d_2> {

  /**
   * Members still pending; starts at the list size and is decremented by a0_2.
   */
  public int r;
  /**
   * t and s are set by a0_2 from member statuses and read when r reaches zero.
   */
  public boolean t;
  public boolean s;
  /**
   * The lock a0_2 holds while it updates r, t and s.
   */
  public final Object v = new Object();

  public final p_2[] u;

  public c_2(List<? extends p_2> pendingList, l_2 looper, b0_2 client) {
    super(looper);
    r = pendingList.size();
    u = new p_2[r];
    // An empty batch completes at once, because no callback would ever count it down.
    if (pendingList.isEmpty()) {
      a(new d_2(Status.S, u));
      return;
    }
    for (int i = 0; i < pendingList.size(); i++) {
      final p_2 pendingResult = pendingList.get(i);
      u[i] = pendingResult;
      // r already holds the full size, so a callback that fires during this loop cannot bring it
      // to zero before every member is registered.
      pendingResult.c(new a0_2(this));
    }
  }

  @Override
  public void f() {
    super.f();

    // Passes f() on to every member as well as the batch itself.
    for (final p_2 pendingResult : u) {
      pendingResult.f();
    }
  }

  @NonNull
  @Override
  public d_2 k(@NonNull Status status) {
    return new d_2(status, u);
  }

  public static final class a_2 {

    public final l_2 b;
    public final List<p_2<? extends u_2>> a;

    public a_2(@NonNull l_2 looper) {
      this.a = new ArrayList<>();
      this.b = looper;
    }

    @ResultIgnorabilityUnspecified
    @NonNull
    public <R extends u_2> e_2<R> a(
        @NonNull p_2<R> pendingResult) {
      // The token holds the slot the result will take, e.g. the third result added gets index 2.
      e_2<R> token = new e_2<>(a.size());
      a.add(pendingResult);
      return token;
    }

    @NonNull
    public c_2 b() {
      return new c_2(a, this.b,null);
    }
  }

  // Lets the static accessor C reach the base class's f() on another instance.
  private void invokeSuperF() {
    super.f();
  }

  public static void A(c_2 batch, boolean canceled) {
    batch.t = true;
  }

  public static void B(c_2 batch, int count) {
    batch.r = count;
  }

  public static void C(c_2 batch) {
    batch.invokeSuperF();
  }

  public static boolean D(c_2 batch) {
    return batch.s;
  }

  public static boolean E(c_2 batch) {
    return batch.t;
  }

  public static p_2[] F(c_2 batch) {
    return batch.u;
  }

  public static int x(c_2 batch) {
    return batch.r;
  }

  public static Object y(c_2 batch) {
    return batch.v;
  }

  public static void z(c_2 batch, boolean failed) {
    batch.s = true;
  }
}
