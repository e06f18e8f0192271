/*
 * Wraps one boolean, the multi-assertion request flag, as a safe-parcelable value. writeToParcel
 * stores it as field 1 and GoogleMultiAssertionExtensionCreator reads it back. equals and hashCode
 * depend on that flag alone, so two instances with the same flag are interchangeable.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(
        creator = "GoogleMultiAssertionExtensionCreator"
)
public final class GoogleMultiAssertionExtension extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    /**
     * Reading back goes through this creator, which yields false when field 1 is absent from the
     * parcel.
     */
    public static final Parcelable.Creator<GoogleMultiAssertionExtension> CREATOR = new GoogleMultiAssertionExtensionCreator();
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(
            getter = "getRequestForMultiAssertion",
            id = 1
    )
    public final boolean requestForMultiAssertion;

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
    public GoogleMultiAssertionExtension(@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 1) boolean requestForMultiAssertion) {
        this.requestForMultiAssertion = (Boolean) com.google.android.gms.common.internal.Preconditions.checkNotNull(requestForMultiAssertion);
    }

    @Override
    public final boolean equals(@androidx.annotation.Nullable Object o) {
        if (!(o instanceof GoogleMultiAssertionExtension)) {
            return false;
        } else {
            GoogleMultiAssertionExtension that = (GoogleMultiAssertionExtension) o;
            return this.requestForMultiAssertion == that.requestForMultiAssertion;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes only the flag, matching equals, so equal instances share a hash code.
        return com.google.android.gms.common.internal.Objects.hashCode(this.requestForMultiAssertion);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        boolean value = this.requestForMultiAssertion;
        // finishObjectHeader receives the position that beginObjectHeader returned, so every field
        // write has to stay between these two calls.
        int headerPosition = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(dest);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(dest, 1, value);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(dest, headerPosition);
    }
}
