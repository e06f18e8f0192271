/*
 * Rebuilds CapabilityInfo from a Parcel. Id 2 becomes the name and id 3 a list read with
 * CapabilityNode.CREATOR, while any other id goes to h0.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class CapabilityInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        // A field missing from the parcel stays null, and the CapabilityInfo constructor then
        // rejects it through checkNotNull. Both fields are therefore required for a read to
        // succeed.
        String str = null;
        ArrayList arrayList = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.X(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 2) {
                str = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.h0(parcel, header);
            } else {
                arrayList = SafeParcelReader.createTypedList(parcel, header, CapabilityNode.CREATOR);
            }
        }
        SafeParcelReader.N(parcel, end);
        return new CapabilityInfo(str, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new CapabilityInfo[i];
    }
}
