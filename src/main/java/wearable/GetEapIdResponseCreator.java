/*
 * Rebuilds GetEapIdResponse from a Parcel, reading id 2 with Z into the code and id 3 as a string
 * until the position reaches end. Any other id goes to h0.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class GetEapIdResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        // Absent fields keep these defaults, so a parcel with no fields gives code 0 and a null
        // string.
        int i = 0;
        String str = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.X(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 2) {
                i = SafeParcelReader.Z(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.h0(parcel, header);
            } else {
                str = SafeParcelReader.createString(parcel, header);
            }
        }
        SafeParcelReader.N(parcel, end);
        return new GetEapIdResponse(i, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GetEapIdResponse[i];
    }
}
