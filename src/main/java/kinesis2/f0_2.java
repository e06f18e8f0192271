package kinesis2;

import com.google.android.gms.common.api.internal.BasePendingResult;

/** Pending result that always yields a fixed result. */
public final class f0_2<R extends u_2> extends
    BasePendingResult<R> {

  public final u_2 r;


  public f0_2(l_2 looper, u_2 result) {
    super(looper);
    this.r = result;
  }

  @Override
  public final R k(Status status) {
    // The given status is ignored and the held result is returned as is.
    return (R) r;
  }
}
