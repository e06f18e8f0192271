/*
 * Rebuilds a BinderHolder from a parcel, taking an int from field 1 and an IBinder from field 2.
 * The fields are read in whatever order they appear before the end position that i0 returns.
 */
package wearable;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BinderHolderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        int value = 0;
        IBinder binder = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.X(parcel);
            int fieldId = SafeParcelReader.O(header);
            // A missing field leaves its default, 0 or null. Any other id is passed to h0 and
            // plays no part in the result.
            if (fieldId == 1) {
                value = SafeParcelReader.Z(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.h0(parcel, header);
            } else {
                binder = SafeParcelReader.Y(parcel, header);
            }
        }
        SafeParcelReader.N(parcel, end);
        return new BinderHolder(value, binder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BinderHolder[size];
    }
}
