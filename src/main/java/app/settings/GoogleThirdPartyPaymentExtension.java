/*
 * Carries a single boolean as a parcelable under field id 1. Equality, hashing and parceling all
 * depend on that one value, so two instances with the same flag are interchangeable.
 * GoogleThirdPartyPaymentExtensionCreator is named as the creator that rebuilds it.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Extension stating whether a public key credential is used for third-party payment.
 */
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "GoogleThirdPartyPaymentExtensionCreator")
public class GoogleThirdPartyPaymentExtension extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
  /**
   * The framework reads instances back through this creator, which must match field id 1.
   */
  public static final @NonNull Parcelable.Creator<GoogleThirdPartyPaymentExtension> CREATOR =
      new GoogleThirdPartyPaymentExtensionCreator();

  @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "getThirdPartyPayment", id = 1)
  public final boolean thirdPartyPayment;

  @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
  public GoogleThirdPartyPaymentExtension(@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 1) boolean thirdPartyPayment) {
    this.thirdPartyPayment = thirdPartyPayment;
  }

  @Override
  public boolean equals(@androidx.annotation.Nullable Object o) {
    if (!(o instanceof GoogleThirdPartyPaymentExtension)) {
      return false;
    }
    GoogleThirdPartyPaymentExtension other = (GoogleThirdPartyPaymentExtension) o;
    // Null or any other type fails the instanceof check first, so only the two flags are compared
    // here.
    return thirdPartyPayment == other.getThirdPartyPayment();
  }

  @Override
  public int hashCode() {
    // Objects.hashCode boxes the boolean, so true and false each map to one fixed hash, consistent
    // with equals.
    return com.google.android.gms.common.internal.Objects.hashCode(thirdPartyPayment);
  }

  public boolean getThirdPartyPayment() {
    return thirdPartyPayment;
  }

  @Override
  public void writeToParcel(@NonNull Parcel dest, int flags) {
    // Only field id 1 is written between the header calls, and the creator must read that same id.
    int start = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(dest);
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(dest, 1, getThirdPartyPayment());
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
