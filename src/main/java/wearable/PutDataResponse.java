/*
 * A SafeParcelable pair of an int flags value and a NodeParcelable, written under ids 2 and 3
 * after reserved id 1 and read back by PutDataResponseCreator through CREATOR.
 * WearableCallbacksStub decodes it for transaction code 3 and passes it to onPutDataResponse.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "PutDataResponseCreator")
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Reserved(1)
public final class PutDataResponse extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<PutDataResponse> CREATOR = new PutDataResponseCreator();
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 2)
    public final int flags;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 3)
    public final NodeParcelable dataItem;

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
    public PutDataResponse(@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 2) int i, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 3) NodeParcelable nodeParcelable) {
        this.flags = i;
        this.dataItem = nodeParcelable;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 2, this.flags);
        // The parcelable flags i are forwarded to the nested item, and false means a null dataItem
        // writes no field 3 at all, which the creator then reads back as null.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(parcel, 3, this.dataItem, i, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
