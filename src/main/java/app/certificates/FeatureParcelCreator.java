/*
 * Rebuilds a FeatureInfo from a parcel written by FeatureInfo.writeToParcel. It reads fields by id
 * until the end recorded in the object header and keeps defaults for absent fields.
 */
package app.certificates;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FeatureParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new FeatureInfo[size];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Absent fields fall back to these values; with neither version field present, getVersion
        // returns 0.
        String str = null;
        boolean z = false;
        int oldVersion = 0;
        long j = -1;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                str = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 2) {
                if (fieldId == 3) {
                    j = SafeParcelReader.readLong(parcel, header);
                } else if (fieldId != 4) {
                    // Skips unknown ids so parcels carrying extra fields still parse.
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    z = SafeParcelReader.readBoolean(parcel, header);
                }
            } else {
                oldVersion = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Throws if reading did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FeatureInfo(str, oldVersion, j, z);
    }
}
