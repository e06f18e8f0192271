/*
 * Holds a stored credential as an immutable parcelable: optional user name, display name and user
 * id, a required credential id, three boolean flags, a last-used time and an optional owning
 * Account. Both byte ids are kept as zzgx wrappers and are exposed either as wrappers or, through
 * zzm(), as arrays. writeToParcel writes field ids 1 to 9 for FidoCredentialDetailsCreator to read
 * back. toByteArray and fromByteArray round-trip that same parcel form through
 * SafeParcelableSerializer. equals and hashCode cover all nine fields.
 */
package app.settings;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.internal.fido.zzgx;

/**
 * Details of a stored FIDO credential, parcelable and serializable to a byte array.
 */
@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "FidoCredentialDetailsCreator")
public class CredentialDetails extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    /**
     * fromByteArray and the framework both rebuild instances through this creator, so it must read
     * the ids that writeToParcel writes.
     */
    public static final @NonNull Parcelable.Creator<CredentialDetails> CREATOR = new FidoCredentialDetailsCreator();

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "getUserName", id = 1)
    public final @androidx.annotation.Nullable
    String userName;

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "getUserDisplayName", id = 2)
    public final @androidx.annotation.Nullable
    String userDisplayName;

    /**
     * Null when the constructor was given no user id array.
     */
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "getUserId", id = 3, type = "byte[]")
    public final @androidx.annotation.Nullable
    zzgx userId;

    /**
     * Always set by the constructor, because it wraps credentialId without a null branch.
     */
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "getCredentialId", id = 4, type = "byte[]")
    public final @NonNull
    zzgx credentialId;

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "getIsDiscoverable", id = 5)
    public final boolean isDiscoverable;

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "getIsPaymentCredential", id = 6)
    public final boolean isPaymentCredential;

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "getLastUsedTime", defaultValue = "0", id = 7)
    public final long lastUsedTime;

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "getOwningAccount", id = 8)
    public final @androidx.annotation.Nullable
    Account owningAccount;

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(getter = "getIsCryptauthSigninCredentialForAccount", id = 9)
    public final boolean isCryptauthSigninCredentialForAccount;

    /**
     * Only credentialId is required. The strings, the user id and the Account may be null, and the
     * flags and time are stored exactly as given.
     */
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
    public CredentialDetails(
            @androidx.annotation.Nullable @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 1) String userName,
            @androidx.annotation.Nullable @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 2) String userDisplayName,
            @androidx.annotation.Nullable @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 3) byte[] userId,
            @NonNull @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 4) byte[] credentialId,
            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 5) boolean isDiscoverable,
            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 6) boolean isPaymentCredential,
            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 7) long lastUsedTime,
            @androidx.annotation.Nullable @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 8) Account owningAccount,
            @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 9) boolean isCryptauthSigninCredentialForAccount) {
        // A null userId stays null instead of being wrapped. getUserIdBytes mirrors this by
        // returning null, and writeToParcel then leaves field 3 out.
        zzgx wrappedUserId =
                userId != null
                        ? zzgx.zzl(userId, 0, userId.length)
                        : null;
        // credentialId.length is read with no null check, so a null credential id throws
        // NullPointerException here.
        zzgx wrappedCredId = zzgx.zzl(credentialId, 0, credentialId.length);

        this.userName = userName;
        this.userDisplayName = userDisplayName;
        this.userId = wrappedUserId;
        this.credentialId = wrappedCredId;
        this.isDiscoverable = isDiscoverable;
        this.isPaymentCredential = isPaymentCredential;
        this.lastUsedTime = lastUsedTime;
        this.owningAccount = owningAccount;
        this.isCryptauthSigninCredentialForAccount = isCryptauthSigninCredentialForAccount;
    }

    /**
     * Inverse of toByteArray. The bytes must hold a safe-parcel with this class's field layout,
     * which CREATOR then decodes.
     */
    public static @NonNull
    CredentialDetails fromByteArray(@NonNull byte[] bytes) {
        return SafeParcelableSerializer.deserializeFromBytes(bytes, CREATOR);
    }

    /**
     * Unwraps through zzm() only when a user id exists, and returns null otherwise.
     */
    public @androidx.annotation.Nullable
    byte[] getUserIdBytes() {
        return userId == null ? null : userId.zzm();
    }

    /**
     * Returns the stored wrapper itself, and no copy is made in this method.
     */
    public @androidx.annotation.Nullable
    zzgx getUserIdBuffer() {
        return userId;
    }

    public @androidx.annotation.Nullable
    String getUserName() {
        return userName;
    }

    public @NonNull
    byte[] toByteArray() {
        // Serializes through writeToParcel, so the bytes carry the same field ids 1 to 9 that
        // fromByteArray expects.
        return SafeParcelableSerializer.serializeToBytes(this);
    }

    @Override
    public boolean equals(@androidx.annotation.Nullable Object obj) {
        if (!(obj instanceof CredentialDetails)) {
            return false;
        }
        CredentialDetails other = (CredentialDetails) obj;
        // Nullable fields go through the null-tolerant Objects.equal, while the three booleans and
        // the long are compared by value, so all nine fields must match.
        return com.google.android.gms.common.internal.Objects.equal(userName, other.userName)
                && com.google.android.gms.common.internal.Objects.equal(userDisplayName, other.userDisplayName)
                && com.google.android.gms.common.internal.Objects.equal(userId, other.userId)
                && com.google.android.gms.common.internal.Objects.equal(credentialId, other.credentialId)
                && isDiscoverable == other.isDiscoverable
                && isPaymentCredential == other.isPaymentCredential
                && isCryptauthSigninCredentialForAccount == other.isCryptauthSigninCredentialForAccount
                && lastUsedTime == other.lastUsedTime
                && com.google.android.gms.common.internal.Objects.equal(owningAccount, other.owningAccount);
    }

    @Override
    public int hashCode() {
        // Covers the same nine fields as equals, which keeps equal instances' hash codes equal.
        return com.google.android.gms.common.internal.Objects.hashCode(
                userName,
                userDisplayName,
                userId,
                credentialId,
                isDiscoverable,
                isPaymentCredential,
                isCryptauthSigninCredentialForAccount,
                lastUsedTime,
                owningAccount);
    }

    public @NonNull
    byte[] getCredentialIdBytes() {
        // Needs no null branch, unlike getUserIdBytes, because the constructor always sets
        // credentialId.
        return credentialId.zzm();
    }

    public zzgx getCredentialIdBuffer() {
        return credentialId;
    }

    public boolean isDiscoverable() {
        return isDiscoverable;
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        // Ids here must match the @Field ids and the creator. With writeNull false, a null name,
        // display name, user id or Account is omitted rather than written as null.
        int pos = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(out);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(out, 1, getUserName(), false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(out, 2, getUserDisplayName(), false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeByteArray(out, 3, getUserIdBytes(), false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeByteArray(out, 4, getCredentialIdBytes(), false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(out, 5, isDiscoverable());
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(out, 6, isPaymentCredential());
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeLong(out, 7, getLastUsedTime());
        // flags is passed on to the Account's own parceling.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(out, 8, owningAccount, flags, false);
        // Read from the field directly, since this class declares no getter for it.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(out, 9, isCryptauthSigninCredentialForAccount);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(out, pos);
    }

    /** Returns true iff this credential is a payment credential. */
    public boolean isPaymentCredential() {
        return isPaymentCredential;
    }

    public long getLastUsedTime() {
        // Returned as stored, and this class fixes no unit for the value.
        return lastUsedTime;
    }

    public @androidx.annotation.Nullable
    String getUserDisplayName() {
        return userDisplayName;
    }
}
