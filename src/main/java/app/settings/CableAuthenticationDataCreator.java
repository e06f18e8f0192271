/*
 * Rebuilds a CableAuthenticationData from a parcel. A loop over tagged fields runs up to the end
 * position from i0, and ids 1 to 4 are matched to the version and the three byte arrays before the
 * data class constructor is called. A field absent from the parcel keeps its starting value, 0 or
 * null.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CableAuthenticationDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        byte[] clientEid = null;
        byte[] authenticatorEid = null;
        byte[] sessionPreKey = null;
        long version = 0;
        // The loop runs while the data position is below end. X gives the header that every reader
        // call receives, and the switch is on O of that header.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.X(parcel);
            switch (SafeParcelReader.O(header)) {
                case 0x1:
                    version = SafeParcelReader.c0(parcel, header);
                    break;
                case 0x2:
                    clientEid = SafeParcelReader.h(parcel, header);
                    break;
                case 0x3:
                    authenticatorEid = SafeParcelReader.h(parcel, header);
                    break;
                case 0x4:
                    sessionPreKey = SafeParcelReader.h(parcel, header);
                    break;
                default:
                    // Any id other than 1 to 4 goes to h0 and changes none of the four locals.
                    SafeParcelReader.h0(parcel, header);
                    break;
            }
        }
        SafeParcelReader.N(parcel, end);
        // A missing byte-array field arrives here as null and is rejected by the constructor's
        // checkNotNull. A missing version stays 0.
        return new CableAuthenticationData(version, clientEid, authenticatorEid, sessionPreKey);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CableAuthenticationData[size];
    }
}
