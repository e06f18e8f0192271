/*
 * Builds an e_2 from a parcel, taking a type string from id 2 and an Integer from id 3. Any other
 * id goes to h0.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PublicKeyCredentialParametersCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        String type = null;
        // A boxed Integer that starts at null, so a parcel without id 3 passes null rather than 0.
        Integer algorithms = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.X(parcel);
            int field = SafeParcelReader.O(header);
            if (field == 2) {
                type = SafeParcelReader.G(parcel, header);
            } else if (field != 3) {
                SafeParcelReader.h0(parcel, header);
            } else {
                algorithms = SafeParcelReader.a0(parcel, header);
            }
        }
        SafeParcelReader.N(parcel, end);
        // Arguments are in id order, type then the Integer.
        return new com.google.android.gms.fido.fido2.api.common.e_2(type, algorithms);
    }

    @Override
    public final Object[] newArray(int size) {
        return new com.google.android.gms.fido.fido2.api.common.e_2[size];
    }
}
