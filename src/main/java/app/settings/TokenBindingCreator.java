/*
 * Rebuilds a TokenBinding from a safe parcel. It reads string fields with ids 2 and 3 until the
 * end value from i0 is reached and hands other ids to h0.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;

public final class TokenBindingCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        // Both strings stay null when their field is absent. The constructor gets them in id
        // order: field 2 first, then field 3.
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.X(parcel);
            switch (SafeParcelReader.O(header)) {
                case 2: str = SafeParcelReader.G(parcel, header); break;
                case 3: str2 = SafeParcelReader.G(parcel, header); break;
                default: SafeParcelReader.h0(parcel, header); break;
            }
        }
        SafeParcelReader.N(parcel, end);
        return new TokenBinding(str, str2);
    }

    @Override public final Object[] newArray(int i) {
        return new TokenBinding[i];
    }
}
