/*
 * Rebuilds a UserVerificationMethodExtension by walking field headers up to the end value from i0.
 * Id 1 is read with P and any other id is passed to h0.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class UserVerificationMethodExtensionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        // This is the value used when field 1 is absent. If field 1 appears more than once, the
        // last read wins.
        boolean uvm = false;

        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.X(parcel);
            if (SafeParcelReader.O(header) != 1) {
                SafeParcelReader.h0(parcel, header);
            } else {
                uvm = SafeParcelReader.P(parcel, header);
            }
        }

        SafeParcelReader.N(parcel, end);
        return new UserVerificationMethodExtension(uvm);
    }

    @Override
    public final Object[] newArray(int size) {
        return new UserVerificationMethodExtension[size];
    }
}
