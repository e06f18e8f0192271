/*
 * Wraps one non-null app id string as a parcelable under field id 2, with id 1 marked reserved.
 * The constructor rejects null. equals and hashCode depend only on the string, and writeToParcel
 * writes just that field for FidoAppIdExtensionCreator to read back.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Parcelable extension holding a FIDO app id.
 */
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "FidoAppIdExtensionCreator")
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Reserved(1)
public class FidoAppIdExtension extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
  /**
   * The framework rebuilds instances through this creator, which must read field id 2.
   */
  public static final @NonNull Parcelable.Creator<FidoAppIdExtension> CREATOR =
      new FidoAppIdExtensionCreator();

  @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "getAppId", id = 2)
  public final @NonNull String appId;

  @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
  public FidoAppIdExtension(@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 2) @NonNull String appId) {
    // Rejecting null here lets equals call appId.equals without a null guard.
    this.appId = com.google.android.gms.common.internal.Preconditions.checkNotNull(appId);
  }

  @Override
  public boolean equals(@androidx.annotation.Nullable Object obj) {
    if (!(obj instanceof FidoAppIdExtension)) {
      return false;
    }
    FidoAppIdExtension other = (FidoAppIdExtension) obj;
    // Exact, case-sensitive String comparison, so "a" and "A" count as different app ids.
    return appId.equals(other.appId);
  }

  @Override
  public int hashCode() {
    // Hashes only appId, matching equals.
    return com.google.android.gms.common.internal.Objects.hashCode(appId);
  }

  public @NonNull String getAppId() {
    return appId;
  }

  @Override
  public final @NonNull String toString() {
    // Used only for display; the id is embedded between single quotes.
    return "FidoAppIdExtension{appid='" + appId + "'}";
  }

  /**
   * Writes value to the parcel
   *
   * @param dest destination parcel
   * @param flags Additional object type flags
   */
  @Override
  public void writeToParcel(@NonNull Parcel dest, int flags) {
    // Field id 2 is used because id 1 is reserved. The start position must be returned to
    // finishObjectHeader to close the object.
    int start = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(dest);
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(dest, 2, getAppId(), false);
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
