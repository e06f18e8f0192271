/*
 * Rebuilds a PutDataResponse by reading fields until the parcel position reaches the bound
 * returned by i0: id 2 sets the int, id 3 the NodeParcelable, and any other id is passed to h0.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PutDataResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i0 = SafeParcelReader.i0(parcel);
        // These are the values for absent fields: a parcel holding only field 3 yields flags 0,
        // one holding neither yields 0 and null, and a repeated id keeps its last value.
        int i = 0;
        NodeParcelable nodeParcelable = null;
        while (parcel.dataPosition() < i0) {
            int header = SafeParcelReader.X(parcel);
            int fieldId = SafeParcelReader.O(header);
            if (fieldId == 2) {
                i = SafeParcelReader.Z(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.h0(parcel, header);
            } else {
                nodeParcelable = SafeParcelReader.C(parcel, header, NodeParcelable.CREATOR);
            }
        }
        SafeParcelReader.N(parcel, i0);
        return new PutDataResponse(i, nodeParcelable);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PutDataResponse[i];
    }
}
