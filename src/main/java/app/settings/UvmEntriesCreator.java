/*
 * Rebuilds UvmEntries from a safe parcel, reading field 1 with L and UvmEntry.CREATOR and passing
 * other ids to h0.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class UvmEntriesCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        // Stays null when field 1 is absent, so the result then holds a null list, which equals
        // only another UvmEntries whose list is null.
        ArrayList list = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.X(parcel);
            if (SafeParcelReader.O(header) != 1) {
                SafeParcelReader.h0(parcel, header);
            } else {
                list = SafeParcelReader.L(parcel, header, UvmEntry.CREATOR);
            }
        }
        SafeParcelReader.N(parcel, end);
        return new UvmEntries(list);
    }

    @Override public final Object[] newArray(int i) {
        return new UvmEntries[i];
    }
}
