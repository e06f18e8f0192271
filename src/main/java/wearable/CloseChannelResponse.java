/*
 * Parcelable response that holds one int code, written as field 2 inside a SafeParcelable object
 * header. Id 1 is reserved and never written. CloseChannelResponseCreator reads back the same
 * layout, so the field id used here and in the creator must stay in step.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "CloseChannelResponseCreator")
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Reserved(1)
public final class CloseChannelResponse extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    /**
     * The Parcelable machinery rebuilds instances through this creator, which copies only field 2
     * into code.
     */
    public static final Parcelable.Creator<CloseChannelResponse> CREATOR = new CloseChannelResponseCreator();
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 2)
    public final int code;

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
    public CloseChannelResponse(@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 2) int code) {
        this.code = code;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The offset that beginObjectHeader returns must be passed to finishObjectHeader once the
        // field is written, which closes the object around field 2.
        int start = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 2, this.code);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
