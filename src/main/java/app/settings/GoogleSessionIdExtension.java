package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

@wl.SafeParcelable.Class(
        creator = "GoogleSessionIdExtensionCreator"
)
public final class GoogleSessionIdExtension extends wl.AbstractSafeParcelable {
    public static final Parcelable.Creator<GoogleSessionIdExtension> CREATOR = new LongValueCreator();
    @wl.SafeParcelable.Field(
            getter = "getSessionId",
            id = 1
    )
    public final long sessionId;

    @wl.SafeParcelable.Constructor
    public GoogleSessionIdExtension(@wl.SafeParcelable.Param(id = 1) long sessionId) {
        this.sessionId = (Long) ul.Preconditions.checkNotNull(sessionId);
    }

    @Override
    public final boolean equals(@androidx.annotation.Nullable Object o) {
        if (!(o instanceof GoogleSessionIdExtension)) {
            return false;
        } else {
            GoogleSessionIdExtension that = (GoogleSessionIdExtension) o;
            // Equality uses only sessionId, matching the hashCode below.
            return this.sessionId == that.sessionId;
        }
    }

    @Override
    public final int hashCode() {
        return ul.Objects.hashCode(this.sessionId);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The id is written as a long under field id 1. Any reader must use the same id and a long
        // read.
        long value = this.sessionId;
        int headerPosition = wl.SafeParcelWriter.beginObjectHeader(dest);
        wl.SafeParcelWriter.writeLong(dest, 1, value);
        // This finishes the header opened above, at the position that beginObjectHeader returned.
        wl.SafeParcelWriter.finishObjectHeader(dest, headerPosition);
    }
}
