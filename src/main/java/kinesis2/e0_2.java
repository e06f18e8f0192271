package kinesis2;

import android.os.Looper;

import com.google.android.gms.common.api.internal.BasePendingResult;

/** Pending result on the main looper that holds a fixed result. */
public final class e0_2<R extends u_2> extends
    BasePendingResult<R> {

  public final u_2 r;


  public e0_2(u_2 result) {
    super(Looper.getMainLooper());
    this.r = result;
  }

  @Override
  public final R k(Status status) {
    // Accepts only a status whose v5() equals the held result's; any other status throws.
    if (status.v5() != r.getStatus().v5()) {
      throw new UnsupportedOperationException("Creating failed results is not supported");
    }
    return (R) r;
  }
}
