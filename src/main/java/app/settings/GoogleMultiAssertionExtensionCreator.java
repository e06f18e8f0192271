/*
 * Reads a GoogleMultiAssertionExtension back from a parcel by scanning field headers up to the end
 * value from i0. Id 1 is taken through P and every other id is sent to h0.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class GoogleMultiAssertionExtensionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        // Stays false if the parcel holds no field 1, so a missing flag reads as no request.
        boolean requestForMultiAssertion = false;

        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.X(parcel);
            if (SafeParcelReader.O(header) != 1) {
                SafeParcelReader.h0(parcel, header);
            } else {
                requestForMultiAssertion = SafeParcelReader.P(parcel, header);
            }
        }

        SafeParcelReader.N(parcel, end);
        return new GoogleMultiAssertionExtension(requestForMultiAssertion);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GoogleMultiAssertionExtension[size];
    }
}
