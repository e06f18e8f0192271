/*
 * Builds a FileResponse from a Parcel by reading two int fields with Z. Id 2 becomes the first
 * constructor argument and id 3 the second, and any other id goes to h0.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntPairParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        // Missing fields stay 0, so an empty parcel gives FileResponse(0, 0).
        int i = 0;
        int i2 = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.X(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 2) {
                i = SafeParcelReader.Z(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.h0(parcel, header);
            } else {
                i2 = SafeParcelReader.Z(parcel, header);
            }
        }
        SafeParcelReader.N(parcel, end);
        return new FileResponse(i, i2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new FileResponse[i];
    }
}
