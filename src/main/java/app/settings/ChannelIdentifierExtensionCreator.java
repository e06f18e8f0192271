/*
 * Builds a ChannelIdentifierExtension from a parcel. Id 2 is read with d_2.CREATOR, id 3 as a Uri
 * and id 4 as a byte array, and the three values are passed to the constructor in that order.
 */
package app.settings;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ChannelIdentifierExtensionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        com.google.android.gms.fido.fido2.api.common.d_2 options = null;
        Uri uri = null;
        byte[] bytes = null;
        // The loop runs until the data position reaches end. Each pass handles one header from X,
        // and O of it selects the branch.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.X(parcel);
            int field = SafeParcelReader.O(header);
            if (field == 2) {
                options = SafeParcelReader.C(parcel, header, com.google.android.gms.fido.fido2.api.common.d_2.CREATOR);
            } else if (field == 3) {
                uri = SafeParcelReader.C(parcel, header, Uri.CREATOR);
            } else if (field != 4) {
                SafeParcelReader.h0(parcel, header);
            } else {
                bytes = SafeParcelReader.h(parcel, header);
            }
        }
        SafeParcelReader.N(parcel, end);
        // Any field missing from the parcel arrives as null, because each local starts as null.
        return new ChannelIdentifierExtension(options, uri, bytes);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ChannelIdentifierExtension[size];
    }
}
