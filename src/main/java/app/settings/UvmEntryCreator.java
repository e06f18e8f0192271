/*
 * Rebuilds a UvmEntry from a safe parcel. Id 1 is read with Z into the method, ids 2 and 3 are
 * read with f0 into the key and matcher protection types, and other ids go to h0.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class UvmEntryCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        // Each value defaults to 0 if its field is missing. Dispatch is by id, so field order in
        // the parcel does not matter, and the constructor takes the values as method, key,
        // matcher.
        short keyProtectionType = 0;
        short matcherProtectionType = 0;
        int userVerificationMethod = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.X(parcel);
            switch (SafeParcelReader.O(header)) {
                case 1: userVerificationMethod = SafeParcelReader.Z(parcel, header); break;
                case 2: keyProtectionType = SafeParcelReader.f0(parcel, header); break;
                case 3: matcherProtectionType = SafeParcelReader.f0(parcel, header); break;
                default: SafeParcelReader.h0(parcel, header); break;
            }
        }
        SafeParcelReader.N(parcel, end);
        return new UvmEntry(userVerificationMethod, keyProtectionType, matcherProtectionType);
    }

    @Override public final Object[] newArray(int i) {
        return new UvmEntry[i];
    }
}
