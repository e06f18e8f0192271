/*
 * Result of a c_2 batch: its status plus the member results in the order they were added. a(token)
 * finds a member by its e_2 index and reads it with e(0, milliseconds).
 */
package kinesis2;

import androidx.annotation.NonNull;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import java.util.concurrent.TimeUnit;

public final class d_2 implements u_2 {

  public final Status N;
  public final p_2[] O;


  public d_2(Status status, p_2[] results) {
    this.N = status;
    this.O = results;
  }

  @ResultIgnorabilityUnspecified
  @NonNull
  public <R extends u_2> R a(@NonNull e_2<R> resultToken) {
    // Rejects indexes past the array, e.g. index 3 in a batch of 3.
    com.google.android.gms.common.internal.Preconditions.checkArgument(resultToken.a < O.length, "The result token does not belong to this batch");
    return (R) O[resultToken.a].e(0L, TimeUnit.MILLISECONDS);
  }

  @NonNull
  @Override
  public Status getStatus() {
    return N;
  }
}
