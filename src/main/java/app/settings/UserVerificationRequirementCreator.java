/*
 * Turns a parcel holding one plain string, with no safe-parcel header, into a
 * UserVerificationRequirement via fromString.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.UserVerificationRequirement;
import com.google.android.gms.fido.fido2.api.common.zzbc;

public final class UserVerificationRequirementCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String value = parcel.readString();

        try {
            return UserVerificationRequirement.fromString(value);
        } catch (zzbc e) {
            // A zzbc from fromString surfaces to the caller as a RuntimeException carrying it as
            // the cause.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        return new UserVerificationRequirement[size];
    }
}
