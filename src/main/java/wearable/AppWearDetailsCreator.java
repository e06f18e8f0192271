/*
 * Rebuilds AppWearDetails from a Parcel by walking fields until the read position reaches end. Id
 * 1 becomes the flag and id 2 a string list. Any other id is handed to h0 instead of being stored.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class AppWearDetailsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        // A field missing from the parcel keeps its default: false for the flag, null for the
        // list. An empty parcel therefore gives AppWearDetails(false, null).
        boolean z = false;
        ArrayList arrayList = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.X(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                z = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.h0(parcel, header);
            } else {
                arrayList = SafeParcelReader.createStringList(parcel, header);
            }
        }
        SafeParcelReader.N(parcel, end);
        return new AppWearDetails(z, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AppWearDetails[i];
    }
}
