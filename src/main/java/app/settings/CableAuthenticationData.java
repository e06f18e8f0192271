package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.fido.zzgx;

@wl.c_2.a_2(creator = "CableAuthenticationDataCreator")
public final class CableAuthenticationData extends wl.a_2 {
    public static final Parcelable.Creator<CableAuthenticationData> CREATOR = new CableAuthenticationDataCreator();
    /**
     * version is field 1. The creator passes 0 when the parcel does not carry it.
     */
    @wl.c_2.c_3(getter = "getVersion", id = 1)
    public final long version;
    @wl.c_2.c_3(getter = "getClientEid", id = 2, type = "byte[]")
    public final @NonNull
    zzgx clientEid;
    @wl.c_2.c_3(getter = "getAuthenticatorEid", id = 3, type = "byte[]")
    public final @NonNull
    zzgx authenticatorEid;
    @wl.c_2.c_3(getter = "getSessionPreKey", id = 4, type = "byte[]")
    public final @NonNull
    zzgx sessionPreKey;

    /**
     * All three byte arrays are annotated NonNull. Each is read for its length before any field is
     * assigned.
     */
    @wl.c_2.b_2
    public CableAuthenticationData(@wl.c_2.e_2(id = 1) long version, @NonNull @wl.c_2.e_2(id = 2) byte[] clientEid, @NonNull @wl.c_2.e_2(id = 3) byte[] authenticatorEid, @NonNull @wl.c_2.e_2(id = 4) byte[] sessionPreKey) {
        byte[] clientEidBytes = ul.a0_2.v(clientEid);
        zzgx wrappedClientEid = zzgx.zzl(clientEidBytes, 0, clientEidBytes.length);
        byte[] authEidBytes = ul.a0_2.v(authenticatorEid);
        zzgx wrappedAuthEid = zzgx.zzl(authEidBytes, 0, authEidBytes.length);
        byte[] sessionPreKeyBytes = ul.a0_2.v(sessionPreKey);
        zzgx wrappedSessionPreKey = zzgx.zzl(sessionPreKeyBytes, 0, sessionPreKeyBytes.length);
        this.version = version;
        this.clientEid = ul.a0_2.v(wrappedClientEid);
        this.authenticatorEid = ul.a0_2.v(wrappedAuthEid);
        this.sessionPreKey = ul.a0_2.v(wrappedSessionPreKey);
    }

    @Override
    public final boolean equals(@androidx.annotation.Nullable Object obj) {
        if (!(obj instanceof CableAuthenticationData)) {
            return false;
        } else {
            CableAuthenticationData other = (CableAuthenticationData) obj;
            // Equal only when version and all three wrapped arrays match; hashCode uses the same
            // four values.
            return this.version == other.version && ul.y_2.b(this.clientEid, other.clientEid) && ul.y_2.b(this.authenticatorEid, other.authenticatorEid) && ul.y_2.b(this.sessionPreKey, other.sessionPreKey);
        }
    }

    @Override
    public final int hashCode() {
        return ul.y_2.c(this.version, this.clientEid, this.authenticatorEid, this.sessionPreKey);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        long version = this.version;
        int pos = wl.b_2.a(out);
        // Field ids 1 to 4 here must match the annotations and the switch in
        // CableAuthenticationDataCreator.
        wl.b_2.K(out, 1, version);
        wl.b_2.m(out, 2, this.clientEid.zzm(), false);
        wl.b_2.m(out, 3, this.authenticatorEid.zzm(), false);
        wl.b_2.m(out, 4, this.sessionPreKey.zzm(), false);
        wl.b_2.b(out, pos);
    }
}
