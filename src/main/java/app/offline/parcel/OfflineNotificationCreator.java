/*
 * Rebuilds an OfflineNotification from a parcel by walking its SafeParcelable fields up to the
 * object's recorded end.
 */
package app.offline.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class OfflineNotificationCreator implements Parcelable.Creator {
    public OfflineNotificationCreator() { }

    @Override
    public final Object createFromParcel(Parcel in) {
        // Fields absent from the parcel stay null; if an id appears twice, the last value read
        // wins.
        String firstString = null;
        String secondString = null;
        String thirdString = null;

        // validateObjectHeader returns the end position of the object, which bounds the loop
        // below.
        int positionInParcel = SafeParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < positionInParcel) {
            int position = SafeParcelReader.readHeader(in);
            switch(SafeParcelReader.getFieldId(position)) {
                case 1:
                    firstString = SafeParcelReader.createString(in, position);
                    break;
                case 2:
                    secondString = SafeParcelReader.createString(in, position);
                    break;
                case 3:
                    thirdString = SafeParcelReader.createString(in, position);
                    break;
                default:
                    // Ids other than 1 to 3 are skipped by their recorded size, so a parcel
                    // carrying extra fields still reads.
                    SafeParcelReader.skipUnknownField(in, position);
            }
        }

        // Checks that reading stopped exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(in, positionInParcel);
        return new OfflineNotification(firstString, secondString, thirdString);
    }

    @Override
    public final Object[] newArray(int size) {
        return new OfflineNotification[size];
    }
}
