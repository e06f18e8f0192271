package kinesis2;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * The result can only be set from outside this class, never built through k.
 */
public final class g0_2<R extends u_2> extends BasePendingResult<R> {


  public g0_2(@Nullable l_2 looper) {
    super(looper);
  }

  /** Always throws an exception. Failed results are not supported. */
  @Override
  public final R k(Status status) {
    throw new UnsupportedOperationException("Creating failed results is not supported");
  }
}
