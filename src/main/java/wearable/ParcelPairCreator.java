/*
 * Builds a DataItemResponse from a Parcel. Id 2 is an int read with Z and id 3 a NodeParcelable
 * read with its CREATOR, while any other id goes to h0.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        // Absent fields leave 0 and null, which pass to the DataItemResponse constructor
        // unchanged. An empty parcel gives DataItemResponse(0, null).
        int i = 0;
        NodeParcelable nodeParcelable = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.X(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 2) {
                i = SafeParcelReader.Z(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.h0(parcel, header);
            } else {
                nodeParcelable = SafeParcelReader.createParcelable(parcel, header, NodeParcelable.CREATOR);
            }
        }
        SafeParcelReader.N(parcel, end);
        return new DataItemResponse(i, nodeParcelable);
    }

    @Override
    public final Object[] newArray(int i) {
        return new DataItemResponse[i];
    }
}
