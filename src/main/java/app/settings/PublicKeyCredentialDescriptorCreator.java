/*
 * Builds a PublicKeyCredentialDescriptor from a parcel. It takes a type string from id 2 and an id
 * byte array from id 3. From id 4 it takes a list read with L using Transport.CREATOR.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;

import java.util.ArrayList;

public final class PublicKeyCredentialDescriptorCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        String type = null;
        byte[] id = null;
        // A raw ArrayList that stays null when id 4 is absent.
        ArrayList transports = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.X(parcel);
            int field = SafeParcelReader.O(header);
            if (field == 2) {
                type = SafeParcelReader.G(parcel, header);
            } else if (field == 3) {
                id = SafeParcelReader.h(parcel, header);
            } else if (field != 4) {
                SafeParcelReader.h0(parcel, header);
            } else {
                transports = SafeParcelReader.L(parcel, header, Transport.CREATOR);
            }
        }
        SafeParcelReader.N(parcel, end);
        // Arguments are passed as type, id, transports, and any field not present is null.
        return new PublicKeyCredentialDescriptor(type, id, transports);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PublicKeyCredentialDescriptor[size];
    }
}
