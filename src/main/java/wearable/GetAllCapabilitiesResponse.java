/*
 * Parcelable reply holding an int status code and a list of capabilities. Field id 1 is reserved,
 * so the code is written under id 2 and the list under id 3, and the creator must read back the
 * same ids. It defines no equals or hashCode, so instances compare by identity.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.util.VisibleForTesting;

import java.util.List;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

@SafeParcelable.Class(creator = "GetAllCapabilitiesResponseCreator")
@SafeParcelable.Reserved(1)
public final class GetAllCapabilitiesResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GetAllCapabilitiesResponse> CREATOR = new GetAllCapabilitiesResponseCreator();
    @SafeParcelable.Field(id = 2)
    public final int statusCode;
    @VisibleForTesting
    @SafeParcelable.Field(id = 3)
    public final List capabilities;

    @SafeParcelable.Constructor
    public GetAllCapabilitiesResponse(@SafeParcelable.Param(id = 2) int i, @SafeParcelable.Param(id = 3) List list) {
        this.statusCode = i;
        this.capabilities = list;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.statusCode);
        // With the false flag a null list is left out of the parcel rather than written as an
        // explicit null.
        SafeParcelWriter.writeTypedList(parcel, 3, this.capabilities, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
