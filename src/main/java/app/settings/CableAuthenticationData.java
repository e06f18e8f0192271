/*
 * Holds a long version and three byte sequences (client EID, authenticator EID and session
 * pre-key) as an immutable parcelable, keeping each sequence in a zzgx wrapper. The constructor
 * null-checks and wraps the arrays. writeToParcel unwraps them with zzm() and writes all four
 * values under field ids 1 to 4, which CableAuthenticationDataCreator reads back and passes to the
 * same constructor. equals and hashCode both use all four fields, so they stay consistent with
 * each other.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.fido.zzgx;

@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "CableAuthenticationDataCreator")
public final class CableAuthenticationData extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    /**
     * The framework rebuilds instances through this creator, so the ids it reads must match the
     * ids writeToParcel writes.
     */
    public static final Parcelable.Creator<CableAuthenticationData> CREATOR = new CableAuthenticationDataCreator();
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "getVersion", id = 1)
    public final long version;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "getClientEid", id = 2, type = "byte[]")
    public final @NonNull
    zzgx clientEid;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "getAuthenticatorEid", id = 3, type = "byte[]")
    public final @NonNull
    zzgx authenticatorEid;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "getSessionPreKey", id = 4, type = "byte[]")
    public final @NonNull
    zzgx sessionPreKey;

    /**
     * Each array goes through checkNotNull before it is wrapped. The creator passes null for any
     * byte field missing from the parcel, so such a parcel fails here rather than producing an
     * object with an absent field.
     */
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
    public CableAuthenticationData(@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 1) long version, @NonNull @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 2) byte[] clientEid, @NonNull @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 3) byte[] authenticatorEid, @NonNull @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 4) byte[] sessionPreKey) {
        byte[] clientEidBytes = com.google.android.gms.common.internal.Preconditions.checkNotNull(clientEid);
        zzgx wrappedClientEid = zzgx.zzl(clientEidBytes, 0, clientEidBytes.length);
        byte[] authEidBytes = com.google.android.gms.common.internal.Preconditions.checkNotNull(authenticatorEid);
        zzgx wrappedAuthEid = zzgx.zzl(authEidBytes, 0, authEidBytes.length);
        byte[] sessionPreKeyBytes = com.google.android.gms.common.internal.Preconditions.checkNotNull(sessionPreKey);
        zzgx wrappedSessionPreKey = zzgx.zzl(sessionPreKeyBytes, 0, sessionPreKeyBytes.length);
        this.version = version;
        // The wrapped values are checked again, so each wrapper field is non-null even if zzl
        // returned null.
        this.clientEid = com.google.android.gms.common.internal.Preconditions.checkNotNull(wrappedClientEid);
        this.authenticatorEid = com.google.android.gms.common.internal.Preconditions.checkNotNull(wrappedAuthEid);
        this.sessionPreKey = com.google.android.gms.common.internal.Preconditions.checkNotNull(wrappedSessionPreKey);
    }

    @Override
    public final boolean equals(@androidx.annotation.Nullable Object obj) {
        // Any object that is not a CableAuthenticationData, including null, compares unequal.
        if (!(obj instanceof CableAuthenticationData)) {
            return false;
        } else {
            CableAuthenticationData other = (CableAuthenticationData) obj;
            // version is compared by value and the three wrappers with the null-tolerant
            // Objects.equal, and all four must match.
            return this.version == other.version && com.google.android.gms.common.internal.Objects.equal(this.clientEid, other.clientEid) && com.google.android.gms.common.internal.Objects.equal(this.authenticatorEid, other.authenticatorEid) && com.google.android.gms.common.internal.Objects.equal(this.sessionPreKey, other.sessionPreKey);
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so equal instances get equal hash
        // codes.
        return com.google.android.gms.common.internal.Objects.hashCode(this.version, this.clientEid, this.authenticatorEid, this.sessionPreKey);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        long version = this.version;
        // The position returned by beginObjectHeader must be passed to finishObjectHeader after
        // the last field to close the object.
        int pos = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(out);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeLong(out, 1, version);
        // zzm() supplies the bytes for each field. writeNull is false, so a null array would be
        // left out rather than written as null.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeByteArray(out, 2, this.clientEid.zzm(), false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeByteArray(out, 3, this.authenticatorEid.zzm(), false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeByteArray(out, 4, this.sessionPreKey.zzm(), false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(out, pos);
    }
}
