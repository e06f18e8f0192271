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
        // Reads the object header; end is where this object's fields stop.
        int end = SafeParcelReader.i0(parcel);
        String str = null;
        boolean z = false;
        int oldVersion = 0;
        // Defaults when a field is absent: version -1, oldVersion 0, flag false.
        long j = -1;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.X(parcel);
            int fieldId = SafeParcelReader.O(header);
            if (fieldId == 1) {
                str = SafeParcelReader.G(parcel, header);
            } else if (fieldId != 2) {
                if (fieldId == 3) {
                    j = SafeParcelReader.c0(parcel, header);
                } else if (fieldId != 4) {
                    // Unknown field ids are skipped so parcels with extra fields still read.
                    SafeParcelReader.h0(parcel, header);
                } else {
                    z = SafeParcelReader.P(parcel, header);
                }
            } else {
                oldVersion = SafeParcelReader.Z(parcel, header);
            }
        }
        SafeParcelReader.N(parcel, end);
        return new FeatureInfo(str, oldVersion, j, z);
    }
}
