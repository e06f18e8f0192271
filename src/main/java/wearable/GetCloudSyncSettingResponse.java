/*
 * Parcelable response that pairs an int code at field 2 with a boolean enabled flag at field 3,
 * with id 1 reserved. writeToParcel writes both fields inside one object header, so any reader
 * must use the same ids to get them back.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "GetCloudSyncSettingCreator")
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Reserved(1)
public final class GetCloudSyncSettingResponse extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    /**
     * The Parcelable machinery rebuilds instances through this creator.
     */
    public static final Parcelable.Creator<GetCloudSyncSettingResponse> CREATOR = new GetCloudSyncSettingResponseCreator();
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 2)
    public final int code;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 3)
    public final boolean enabled;

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
    public GetCloudSyncSettingResponse(@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 2) int code, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 3) boolean enabled) {
        this.code = code;
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The offset from beginObjectHeader must reach finishObjectHeader after fields 2 and 3 are
        // written, which closes the object around both.
        int start = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 2, this.code);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 3, this.enabled);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
