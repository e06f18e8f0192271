package app.settings;

import androidx.annotation.NonNull;

import com.google.android.gms.fido.fido2.api.common.TokenBinding;

/** Base class for all created extensions. */
public abstract class ExtensionOutputs extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    /**
     * Returns a {@literal byte[]} containing the serialized extension.
     */
    @NonNull
    public byte[] toByteArray() {
        // The byte layout comes from the concrete subclass's writeToParcel, so changing a
        // subclass's field ids or types changes these bytes.
        return wl.SafeParcelableSerializer.serializeToBytes(this);
    }

    /**
     * Returns the {@link AuthenticatorExtensionValue} of this extension or {@literal null} if it has none.
     */
    @androidx.annotation.Nullable
    public abstract AuthenticatorExtensionValue getExtensionValue();

    /** Returns a {@literal byte[]} representation of this extension. */
    @NonNull
    public abstract byte[] getRawBytes();

    /** Returns the {@link Integer} value of this extension or {@literal null} if it has none. */
    @androidx.annotation.Nullable
    public abstract Integer getIntValue();

    /** Returns the {@link Double} value of this extensions or {@literal null} if it has none. */
    @androidx.annotation.Nullable
    public abstract Double getDoubleValue();

    /** Returns the token binding − {@link TokenBinding} object − of this extension. */
    @androidx.annotation.Nullable
    public abstract TokenBinding getTokenBinding();
}
