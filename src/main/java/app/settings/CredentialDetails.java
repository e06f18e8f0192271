package app.settings;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.fido.zzgx;

/**
 * Details of a stored FIDO credential, parcelable and serializable to a byte array.
 */
@wl.c_2.a_2(creator = "FidoCredentialDetailsCreator")
public class CredentialDetails extends wl.a_2 {
    /**
     * Field ids 1 to 9 in the annotations must match the numbers written in writeToParcel.
     */
    public static final @NonNull Parcelable.Creator<CredentialDetails> CREATOR = new FidoCredentialDetailsCreator();

    @wl.c_2.c_3(getter = "getUserName", id = 1)
    public final @androidx.annotation.Nullable
    String userName;

    @wl.c_2.c_3(getter = "getUserDisplayName", id = 2)
    public final @androidx.annotation.Nullable
    String userDisplayName;

    @wl.c_2.c_3(getter = "getUserId", id = 3, type = "byte[]")
    public final @androidx.annotation.Nullable
    zzgx userId;

    @wl.c_2.c_3(getter = "getCredentialId", id = 4, type = "byte[]")
    public final @NonNull
    zzgx credentialId;

    @wl.c_2.c_3(getter = "getIsDiscoverable", id = 5)
    public final boolean isDiscoverable;

    @wl.c_2.c_3(getter = "getIsPaymentCredential", id = 6)
    public final boolean isPaymentCredential;

    @wl.c_2.c_3(getter = "getLastUsedTime", defaultValue = "0", id = 7)
    public final long lastUsedTime;

    @wl.c_2.c_3(getter = "getOwningAccount", id = 8)
    public final @androidx.annotation.Nullable
    Account owningAccount;

    @wl.c_2.c_3(getter = "getIsCryptauthSigninCredentialForAccount", id = 9)
    public final boolean isCryptauthSigninCredentialForAccount;

    @wl.c_2.b_2
    public CredentialDetails(
            @androidx.annotation.Nullable @wl.c_2.e_2(id = 1) String userName,
            @androidx.annotation.Nullable @wl.c_2.e_2(id = 2) String userDisplayName,
            @androidx.annotation.Nullable @wl.c_2.e_2(id = 3) byte[] userId,
            @NonNull @wl.c_2.e_2(id = 4) byte[] credentialId,
            @wl.c_2.e_2(id = 5) boolean isDiscoverable,
            @wl.c_2.e_2(id = 6) boolean isPaymentCredential,
            @wl.c_2.e_2(id = 7) long lastUsedTime,
            @androidx.annotation.Nullable @wl.c_2.e_2(id = 8) Account owningAccount,
            @wl.c_2.e_2(id = 9) boolean isCryptauthSigninCredentialForAccount) {
        // userId may be null and then stays null. credentialId has no such check: reading its
        // length throws NullPointerException when it is null.
        zzgx wrappedUserId =
                userId != null
                        ? zzgx.zzl(userId, 0, userId.length)
                        : null;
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

    public static @NonNull
    CredentialDetails fromByteArray(@NonNull byte[] bytes) {
        // Parsing goes through CREATOR, the same creator used to rebuild instances from a parcel.
        return wl.d_2.a(bytes, CREATOR);
    }

    public @androidx.annotation.Nullable
    byte[] getUserIdBytes() {
        // Returns null when no user id was given, so callers must check before using the array.
        return userId == null ? null : userId.zzm();
    }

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
        return wl.d_2.n(this);
    }

    @Override
    public boolean equals(@androidx.annotation.Nullable Object obj) {
        if (!(obj instanceof CredentialDetails)) {
            return false;
        }
        CredentialDetails other = (CredentialDetails) obj;
        // equals and hashCode use the same nine fields. Add any new field to both, or equal
        // objects could hash differently.
        return ul.y_2.b(userName, other.userName)
                && ul.y_2.b(userDisplayName, other.userDisplayName)
                && ul.y_2.b(userId, other.userId)
                && ul.y_2.b(credentialId, other.credentialId)
                && isDiscoverable == other.isDiscoverable
                && isPaymentCredential == other.isPaymentCredential
                && isCryptauthSigninCredentialForAccount == other.isCryptauthSigninCredentialForAccount
                && lastUsedTime == other.lastUsedTime
                && ul.y_2.b(owningAccount, other.owningAccount);
    }

    @Override
    public int hashCode() {
        return ul.y_2.c(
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
        // Each number written here must equal the id in that field's annotation.
        int pos = wl.b_2.a(out);
        wl.b_2.Y(out, 1, getUserName(), false);
        wl.b_2.Y(out, 2, getUserDisplayName(), false);
        // This uses the getter, which yields null when userId is absent, so field 3 may be written
        // as null.
        wl.b_2.m(out, 3, getUserIdBytes(), false);
        wl.b_2.m(out, 4, getCredentialIdBytes(), false);
        wl.b_2.g(out, 5, isDiscoverable());
        wl.b_2.g(out, 6, isPaymentCredential());
        wl.b_2.K(out, 7, getLastUsedTime());
        // owningAccount may be null; it is written with the flags the caller passed in.
        wl.b_2.S(out, 8, owningAccount, flags, false);
        wl.b_2.g(out, 9, isCryptauthSigninCredentialForAccount);
        wl.b_2.b(out, pos);
    }

    /** Returns true iff this credential is a payment credential. */
    public boolean isPaymentCredential() {
        return isPaymentCredential;
    }

    public long getLastUsedTime() {
        return lastUsedTime;
    }

    public @androidx.annotation.Nullable
    String getUserDisplayName() {
        return userDisplayName;
    }
}
