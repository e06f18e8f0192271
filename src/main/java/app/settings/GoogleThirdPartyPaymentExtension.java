package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Extension stating whether a public key credential is used for third-party payment.
 */
@wl.c_2.a_2(creator = "GoogleThirdPartyPaymentExtensionCreator")
public class GoogleThirdPartyPaymentExtension extends wl.a_2 {
  public static final @NonNull Parcelable.Creator<GoogleThirdPartyPaymentExtension> CREATOR =
      new GoogleThirdPartyPaymentExtensionCreator();

  /**
   * The only state, so there are at most two distinct values of this class.
   */
  @wl.c_2.c_3(getter = "getThirdPartyPayment", id = 1)
  public final boolean thirdPartyPayment;

  @wl.c_2.b_2
  public GoogleThirdPartyPaymentExtension(@wl.c_2.e_2(id = 1) boolean thirdPartyPayment) {
    this.thirdPartyPayment = thirdPartyPayment;
  }

  @Override
  public boolean equals(@androidx.annotation.Nullable Object o) {
    if (!(o instanceof GoogleThirdPartyPaymentExtension)) {
      return false;
    }
    GoogleThirdPartyPaymentExtension other = (GoogleThirdPartyPaymentExtension) o;
    // instanceof rejects null. Equality and hashCode depend on thirdPartyPayment alone.
    return thirdPartyPayment == other.getThirdPartyPayment();
  }

  @Override
  public int hashCode() {
    return ul.y_2.c(thirdPartyPayment);
  }

  public boolean getThirdPartyPayment() {
    return thirdPartyPayment;
  }

  @Override
  public void writeToParcel(@NonNull Parcel dest, int flags) {
    int start = wl.b_2.a(dest);
    // Written as field 1, matching the annotation id; a reader must use the same number.
    wl.b_2.g(dest, 1, getThirdPartyPayment());
    wl.b_2.b(dest, start);
  }
}
