/*
 * Immutable pair of a non-null Status and a boolean, read through getStatus() and a(), with
 * equality and hashing over both.
 */
package kinesis2;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

/** Class representing a status and a boolean value. */
public class f_2 implements u_2 {

  public final Status N;
  public final boolean O;


  @rl.a_2
  @ul.f0_2
  public f_2(@NonNull Status status, boolean flag) {
    // A null status is rejected here, so equals and hashCode can use N without a null check.
    this.N = com.google.android.gms.common.internal.Preconditions.checkNotNull(status, "Status must not be null");
    this.O = flag;
  }


  public boolean a() {
    return O;
  }

  @Override
  public final boolean equals(@Nullable Object other) {
    if (other == null) {
      return false;
    }
    if (other == this) {
      return true;
    }
    if (!(other instanceof f_2)) {
      return false;
    }
    f_2 otherStatus = (f_2) other;
    return N.equals(otherStatus.N) && O == otherStatus.O;
  }

  @NonNull
  @Override
  public Status getStatus() {
    return N;
  }

  @Override
  public final int hashCode() {
    // Seeded with 17*31=527, e.g. a status hash of 0 and a flag of true give 527*31+1=16338.
    return (N.hashCode() + 527) * 31 + (O ? 1 : 0);
  }
}
