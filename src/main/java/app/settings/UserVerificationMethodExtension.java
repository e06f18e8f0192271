/*
 * Holds the UVM extension's single boolean, which says whether UVM output should be provided, and
 * writes it as safe-parcel field 1. UserVerificationMethodExtensionCreator turns it back into an
 * instance. Equality and hashing use that flag alone.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * Representation of the UVM extension.
 */
@SafeParcelable.Class(creator = "UserVerificationMethodExtensionCreator")
public class UserVerificationMethodExtension extends AbstractSafeParcelable {

    /**
     * Reading back gives false when field 1 is missing.
     */
    public static final @NonNull Parcelable.Creator<UserVerificationMethodExtension> CREATOR =
            new UserVerificationMethodExtensionCreator();

    @SafeParcelable.Field(id = 1, getter = "getUvm")
    public final boolean uvm;

    @SafeParcelable.Constructor
    public UserVerificationMethodExtension(@SafeParcelable.Param(id = 1) boolean uvm) {
        this.uvm = uvm;
    }

    @Override
    public boolean equals(@androidx.annotation.Nullable Object o) {
        if (!(o instanceof UserVerificationMethodExtension)) {
            return false;
        }

        final UserVerificationMethodExtension that = (UserVerificationMethodExtension) o;
        return this.uvm == that.uvm;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(uvm);
    }

    /**
     * Returns true if UVM extension output is to be provided.
     */
    public boolean getUvm() {
        return uvm;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(dest);
        // The value written comes from getUvm(), not the field. The class is not final, so a
        // subclass overriding getUvm changes what is parceled while equals and hashCode still read
        // the field.
        SafeParcelWriter.writeBoolean(dest, 1, getUvm());
        SafeParcelWriter.finishObjectHeader(dest, headerPosition);
    }
}
