package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.List;

@wl.c_2.a_2(creator = "CableAuthenticationExtensionCreator")
public final class CableAuthenticationExtension extends wl.a_2 {
    public static final Parcelable.Creator<CableAuthenticationExtension> CREATOR = new CableAuthenticationExtensionCreator();
    @wl.c_2.c_3(getter = "getCableAuthentication", id = 1)
    public final @NonNull
    List cableAuthentication;

    @wl.c_2.b_2
    public CableAuthenticationExtension(@NonNull @wl.c_2.e_2(id = 1) List cableAuthentication) {
        this.cableAuthentication = ul.a0_2.v(cableAuthentication);
    }

    @Override
    public final boolean equals(@androidx.annotation.Nullable Object obj) {
        if (!(obj instanceof CableAuthenticationExtension)) {
            return false;
        } else {
            CableAuthenticationExtension other = (CableAuthenticationExtension) obj;
            // Two-way containsAll ignores order and duplicates, so [a, b] equals [b, a, a].
            return this.cableAuthentication.containsAll(other.cableAuthentication) && other.cableAuthentication.containsAll(this.cableAuthentication);
        }
    }

    @Override
    public final int hashCode() {
        // A HashSet copy is hashed for the same reason, so reordering or repeating elements does
        // not change the hash.
        return ul.y_2.c(new HashSet<>(this.cableAuthentication));
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        List cableAuthentication = this.cableAuthentication;
        int pos = wl.b_2.a(out);
        // The list is written as field 1, the id in the field annotation.
        wl.b_2.d0(out, 1, cableAuthentication, false);
        wl.b_2.b(out, pos);
    }
}
