/*
 * Reads up to four fields from a parcel, with strings at ids 2, 4 and 5 and a Boolean at id 3. It
 * passes them in id order to the c_2 constructor. Ids it does not know are handed to h0.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ClientExtensionResultsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        String value = null;
        Boolean credProps = null;
        String supplementalPub = null;
        String appId = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.X(parcel);
            int field = SafeParcelReader.O(header);
            if (field == 2) {
                value = SafeParcelReader.G(parcel, header);
            } else if (field == 3) {
                // Kept as a boxed Boolean that starts at null, so the constructor receives null,
                // not false, when id 3 is absent.
                credProps = SafeParcelReader.Q(parcel, header);
            } else if (field == 4) {
                supplementalPub = SafeParcelReader.G(parcel, header);
            } else if (field != 5) {
                SafeParcelReader.h0(parcel, header);
            } else {
                appId = SafeParcelReader.G(parcel, header);
            }
        }
        SafeParcelReader.N(parcel, end);
        // Arguments are in id order 2, 3, 4, 5. Each string that is absent from the parcel is
        // null.
        return new com.google.android.gms.fido.fido2.api.common.c_2(value, credProps, supplementalPub, appId);
    }

    @Override
    public final Object[] newArray(int size) {
        return new com.google.android.gms.fido.fido2.api.common.c_2[size];
    }
}
