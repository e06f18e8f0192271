/*
 * Builds a ChannelBindingExtension from a parcel. Id 2 is read as a TokenBindingExtension, id 3 as
 * a Uri and id 4 as a byte array, and the three values are passed to the constructor.
 */
package app.settings;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ChannelBindingExtensionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        TokenBindingExtension tokenBindingExtension = null;
        byte[] bytes = null;
        Uri uri = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.X(parcel);
            int field = SafeParcelReader.O(header);
            // Nested values at ids 2 and 3 are read with each type's own CREATOR, so their parcel
            // layouts must match what was written.
            if (field == 2) {
                tokenBindingExtension = SafeParcelReader.C(parcel, header, TokenBindingExtension.CREATOR);
            } else if (field == 3) {
                uri = SafeParcelReader.C(parcel, header, Uri.CREATOR);
            } else if (field != 4) {
                SafeParcelReader.h0(parcel, header);
            } else {
                bytes = SafeParcelReader.h(parcel, header);
            }
        }
        SafeParcelReader.N(parcel, end);
        // Arguments follow id order 2, 3, 4. Any field absent from the parcel is passed as null.
        return new ChannelBindingExtension(tokenBindingExtension, uri, bytes);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ChannelBindingExtension[size];
    }
}
