/*
 * Wraps a non-null list as a parcelable under field id 1 and writes it as a typed list. Equality
 * and hashing treat the list as a set, so order and duplicate counts are ignored. equals uses
 * containsAll in both directions, and hashCode hashes a HashSet copy to match.
 * CableAuthenticationExtensionCreator is named as the creator that rebuilds it.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.List;

@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "CableAuthenticationExtensionCreator")
public final class CableAuthenticationExtension extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    /**
     * The framework reads instances back through this creator, which must match field id 1 as
     * written below.
     */
    public static final Parcelable.Creator<CableAuthenticationExtension> CREATOR = new CableAuthenticationExtensionCreator();
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "getCableAuthentication", id = 1)
    public final @NonNull
    List cableAuthentication;

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
    public CableAuthenticationExtension(@NonNull @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 1) List cableAuthentication) {
        // A null list is rejected here, so equals and hashCode can use the field without null
        // checks.
        this.cableAuthentication = com.google.android.gms.common.internal.Preconditions.checkNotNull(cableAuthentication);
    }

    @Override
    public final boolean equals(@androidx.annotation.Nullable Object obj) {
        if (!(obj instanceof CableAuthenticationExtension)) {
            return false;
        } else {
            CableAuthenticationExtension other = (CableAuthenticationExtension) obj;
            // Containment in both directions means [a, b, a] equals [b, a], but [a] does not equal
            // [a, b].
            return this.cableAuthentication.containsAll(other.cableAuthentication) && other.cableAuthentication.containsAll(this.cableAuthentication);
        }
    }

    @Override
    public final int hashCode() {
        // Hashing a HashSet copy discards order and duplicates, so lists that are equal under
        // equals also hash alike.
        return com.google.android.gms.common.internal.Objects.hashCode(new HashSet<>(this.cableAuthentication));
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        List cableAuthentication = this.cableAuthentication;
        int pos = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(out);
        // writeTypedList writes each element as a Parcelable, so the elements must implement
        // Parcelable. The raw List type does not check this at compile time.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedList(out, 1, cableAuthentication, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(out, pos);
    }
}
