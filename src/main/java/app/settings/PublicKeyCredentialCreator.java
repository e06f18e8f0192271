/*
 * Rebuilds a PublicKeyCredential from a parcel. A loop over tagged fields runs up to the end
 * position and fills nine locals by id: strings at 1, 2, 8 and 9, a byte array at 3, and nested
 * parcelables at 4 to 7, each read through its own type's CREATOR. Ids it does not know go to h0.
 * After the loop, all nine values are passed to the constructor in id order.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PublicKeyCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        String id = null;
        String type = null;
        byte[] rawId = null;
        ClientExtensionsInput extensionsInput = null;
        AuthenticationExtensionsOptions authenticationExtensionsOptions = null;
        com.google.android.gms.fido.fido2.api.common.b_2 response = null;
        CombinedExtensionOutputs clientExtensionResults = null;
        String authenticatorAttachment = null;
        String json = null;
        // The loop runs while the data position is below end. X gives the header, and O of it
        // picks the case.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.X(parcel);
            switch (SafeParcelReader.O(header)) {
                case 1:
                    id = SafeParcelReader.G(parcel, header);
                    break;
                case 2:
                    type = SafeParcelReader.G(parcel, header);
                    break;
                case 3:
                    rawId = SafeParcelReader.h(parcel, header);
                    break;
                case 4:
                    // Nested objects at ids 4 to 7 are decoded by the target type's CREATOR, so
                    // those types' parcel layouts must stay compatible with what was written.
                    extensionsInput = SafeParcelReader.C(parcel, header, ClientExtensionsInput.CREATOR);
                    break;
                case 5:
                    authenticationExtensionsOptions = SafeParcelReader.C(parcel, header, AuthenticationExtensionsOptions.CREATOR);
                    break;
                case 6:
                    response = SafeParcelReader.C(parcel, header, com.google.android.gms.fido.fido2.api.common.b_2.CREATOR);
                    break;
                case 7:
                    clientExtensionResults = SafeParcelReader.C(parcel, header, CombinedExtensionOutputs.CREATOR);
                    break;
                case 8:
                    authenticatorAttachment = SafeParcelReader.G(parcel, header);
                    break;
                case 9:
                    json = SafeParcelReader.G(parcel, header);
                    break;
                default:
                    // Ids outside 1 to 9 go to h0 and change none of the locals.
                    SafeParcelReader.h0(parcel, header);
                    break;
            }
        }
        SafeParcelReader.N(parcel, end);
        // Argument order matches field ids 1 to 9, and any id absent from the parcel is passed as
        // null.
        return new PublicKeyCredential(id, type, rawId, extensionsInput, authenticationExtensionsOptions, response, clientExtensionResults, authenticatorAttachment, json);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PublicKeyCredential[size];
    }
}
