/*
 * A SafeParcelable value of three fields: an int version and the optedIn and pending flags. The
 * constructor fills the final fields, and writeToParcel writes them under ids 2, 3 and 4; id 1 is
 * reserved, so no field may use it. WearableCallbacksStub decodes it through CREATOR for
 * transaction code 30.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "GetCloudSyncOptInStatusCreator")
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Reserved(1)
public final class CloudSyncOptInStatus extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<CloudSyncOptInStatus> CREATOR = new CloudSyncOptInStatusCreator();
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 2)
    public final int version;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 3)
    public final boolean optedIn;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 4)
    public final boolean pending;

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
    public CloudSyncOptInStatus(@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 2) int i, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 3) boolean z, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 4) boolean z2) {
        this.version = i;
        this.optedIn = z;
        this.pending = z2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginObjectHeader returns the header's start position, which finishObjectHeader needs to
        // fill in the object's length, so all three field writes must stay between these two
        // calls.
        int start = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        // The ids written here must equal those in the Field and Param annotations, or a reader
        // keyed on them would put values into the wrong field.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 2, this.version);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 3, this.optedIn);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 4, this.pending);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
