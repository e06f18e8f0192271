/*
 * Builds a NodeListResult2 from a Parcel. Id 2 is an int read with Z, id 3 a long, and id 4 a
 * typed list read with NodeParcelable2.CREATOR, while any other id goes to h0. The values pass to
 * the constructor in that order.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ListParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        // Absent fields keep these defaults: 0, 0L and a null list.
        int i = 0;
        long j = 0;
        ArrayList arrayList = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.X(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 2) {
                i = SafeParcelReader.Z(parcel, header);
            } else if (fieldId == 3) {
                j = SafeParcelReader.readLong(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.h0(parcel, header);
            } else {
                arrayList = SafeParcelReader.createTypedList(parcel, header, NodeParcelable2.CREATOR);
            }
        }
        SafeParcelReader.N(parcel, end);
        return new NodeListResult2(i, j, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new NodeListResult2[i];
    }
}
