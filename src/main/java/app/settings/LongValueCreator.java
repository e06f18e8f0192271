/*
 * Rebuilds a GoogleSessionIdExtension from a Parcel, keeping only the long stored under field
 * number 1.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LongValueCreator implements
        Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        // Stays 0 when field 1 is absent. If field 1 appears more than once, the last value read
        // wins.
        long sessionId = 0L;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.X(parcel);
            // Every entry whose number is not 1 takes this branch and leaves sessionId unchanged.
            if (SafeParcelReader.O(header) != 1)
                SafeParcelReader.h0(parcel, header);
            else
                sessionId = SafeParcelReader.c0(parcel, header);
        }
        SafeParcelReader.N(parcel, end);
        return new GoogleSessionIdExtension(sessionId);

    }

    public final Object[] newArray(int size) {
        return new GoogleSessionIdExtension[size];
    }
}
