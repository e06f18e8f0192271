/*
 * Rebuilds a CombinedExtensionOutputs from a safe parcel. It reads field headers until the parcel
 * position reaches the end value from i0. Ids 1 to 4 go to the CREATOR of each nested output type
 * and id 5 is read as a string. All five values then go to the constructor in id order.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CombinedExtensionOutputsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        UvmEntries uvmEntries = null;
        SecondaryExtensionOutputs secondaryExtensionOutputs = null;
        TertiaryExtensionOutputs tertiaryExtensionOutputs = null;
        QuaternaryExtensionOutputs quaternaryExtensionOutputs = null;
        String str = null;
        // Fields may arrive in any order. A field that never appears leaves its local null, and a
        // repeated id keeps the last value read.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.X(parcel);
            switch (SafeParcelReader.O(header)) {
                case 1: uvmEntries = SafeParcelReader.C(parcel, header, UvmEntries.CREATOR); break;
                case 2: secondaryExtensionOutputs = SafeParcelReader.C(parcel, header, SecondaryExtensionOutputs.CREATOR); break;
                case 3: tertiaryExtensionOutputs = SafeParcelReader.C(parcel, header, TertiaryExtensionOutputs.CREATOR); break;
                case 4: quaternaryExtensionOutputs = SafeParcelReader.C(parcel, header, QuaternaryExtensionOutputs.CREATOR); break;
                case 5: str = SafeParcelReader.G(parcel, header); break;
                default: SafeParcelReader.h0(parcel, header); break;
            }
        }
        SafeParcelReader.N(parcel, end);
        return new CombinedExtensionOutputs(uvmEntries, secondaryExtensionOutputs, tertiaryExtensionOutputs, quaternaryExtensionOutputs, str);
    }

    @Override public final Object[] newArray(int i) {
        return new CombinedExtensionOutputs[i];
    }
}
