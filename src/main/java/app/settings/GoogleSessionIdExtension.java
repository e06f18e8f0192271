/*
 * Carries a single long session id as safe-parcel field 1, which writeToParcel stores with
 * writeLong. equals and hashCode look at that id alone, so two instances compare equal exactly
 * when their ids match.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(
        creator = "GoogleSessionIdExtensionCreator"
)
public final class GoogleSessionIdExtension extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<GoogleSessionIdExtension> CREATOR = new LongValueCreator();
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(
            getter = "getSessionId",
            id = 1
    )
    public final long sessionId;

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
    public GoogleSessionIdExtension(@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 1) long sessionId) {
        this.sessionId = (Long) com.google.android.gms.common.internal.Preconditions.checkNotNull(sessionId);
    }

    @Override
    public final boolean equals(@androidx.annotation.Nullable Object o) {
        if (!(o instanceof GoogleSessionIdExtension)) {
            return false;
        } else {
            GoogleSessionIdExtension that = (GoogleSessionIdExtension) o;
            // Instances of other types, including null, fail the instanceof test and are never
            // equal.
            return this.sessionId == that.sessionId;
        }
    }

    @Override
    public final int hashCode() {
        // Uses only sessionId, the same field equals compares, which keeps equal objects on equal
        // hash codes.
        return com.google.android.gms.common.internal.Objects.hashCode(this.sessionId);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        long value = this.sessionId;
        // All field writes belong between beginObjectHeader and finishObjectHeader, which is given
        // the position the first call returned.
        int headerPosition = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(dest);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeLong(dest, 1, value);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(dest, headerPosition);
    }
}
