/*
 * Rebuilds an AddLocalCapabilityResponse from a parcel by walking headers until the end position
 * that i0 returns, and keeps field 2 as the code.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AddLocalCapabilityResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        int code = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.X(parcel);
            // A header for which O gives anything but 2 goes to h0. If no field 2 appears, code
            // stays 0.
            if (SafeParcelReader.O(header) != 2) {
                SafeParcelReader.h0(parcel, header);
            } else {
                code = SafeParcelReader.Z(parcel, header);
            }
        }
        SafeParcelReader.N(parcel, end);
        return new AddLocalCapabilityResponse(code);
    }

    @Override
    public final Object[] newArray(int size) {
        // The new array's slots all start as null.
        return new AddLocalCapabilityResponse[size];
    }
}
