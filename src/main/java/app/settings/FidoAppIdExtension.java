package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * Parcelable extension holding a FIDO app id.
 */
@wl.c_2.a_2(creator = "FidoAppIdExtensionCreator")
@wl.c_2.g_2(1)
public class FidoAppIdExtension extends wl.a_2 {
  public static final @NonNull Parcelable.Creator<FidoAppIdExtension> CREATOR =
      new FidoAppIdExtensionCreator();

  /**
   * The id 2 must match the field number passed in writeToParcel and the one its creator reads.
   */
  @wl.c_2.c_3(getter = "getAppId", id = 2)
  public final @NonNull String appId;

  @wl.c_2.b_2
  public FidoAppIdExtension(@wl.c_2.e_2(id = 2) @NonNull String appId) {
    this.appId = ul.a0_2.v(appId);
  }

  @Override
  public boolean equals(@androidx.annotation.Nullable Object obj) {
    // instanceof is false for null, so a null argument returns false here without a separate
    // check.
    if (!(obj instanceof FidoAppIdExtension)) {
      return false;
    }
    FidoAppIdExtension other = (FidoAppIdExtension) obj;
    // Equality and hashCode both depend only on appId; keep them in step if a field is added.
    return appId.equals(other.appId);
  }

  @Override
  public int hashCode() {
    return ul.y_2.c(appId);
  }

  public @NonNull String getAppId() {
    return appId;
  }

  @Override
  public final @NonNull String toString() {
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
    int start = wl.b_2.a(dest);
    wl.b_2.Y(dest, 2, getAppId(), false);
    wl.b_2.b(dest, start);
  }
}
