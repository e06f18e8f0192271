/*
 * Decodes a parcel into a d_2 from thirteen inputs at field ids 2 to 14. Nested parcelables go
 * through the matching CREATOR, and lists of e_2 and PublicKeyCredentialDescriptor are read with
 * L. The challenge is a byte array, id 6 a Double, id 9 an Integer, ids 11 and 13 strings, and id
 * 14 a ResultReceiver. When the loop reaches end, the locals are passed to the d_2 constructor in
 * id order.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;

import java.util.ArrayList;

public final class PublicKeyCredentialRequestOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        AuthenticatorSelectionCriteria selectionCriteria = null;
        AttestationExtensions attestationExtensions = null;
        byte[] challenge = null;
        ArrayList parameters = null;
        // A boxed Double set to null on the next line, so an absent id 6 reaches the constructor
        // as null rather than 0.0.
        Double challengeTimeoutMilliseconds;
        challengeTimeoutMilliseconds = null;
        ArrayList descriptors = null;
        com.google.android.gms.fido.fido2.api.common.c_2 extensions = null;
        Integer number = null;
        TokenBinding tokenBinding = null;
        String rpId = null;
        AuthenticatorExtensionValue authenticatorExtension = null;
        String authenticationExtensionsLargeBlobInputs = null;
        ResultReceiver resultReceiver = null;
        // The loop runs while the data position is below end. X gives the header, and O of it
        // selects the case.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.X(parcel);
            switch (SafeParcelReader.O(header)) {
                case 2:
                    selectionCriteria = SafeParcelReader.C(parcel, header, AuthenticatorSelectionCriteria.CREATOR);
                    break;
                case 3:
                    attestationExtensions = SafeParcelReader.C(parcel, header, AttestationExtensions.CREATOR);
                    break;
                case 4:
                    challenge = SafeParcelReader.h(parcel, header);
                    break;
                case 5:
                    // Id 5 is a list of e_2, the type that PublicKeyCredentialParametersCreator
                    // returns.
                    parameters = SafeParcelReader.L(parcel, header, com.google.android.gms.fido.fido2.api.common.e_2.CREATOR);
                    break;
                case 6:
                    challengeTimeoutMilliseconds = SafeParcelReader.U(parcel, header);
                    break;
                case 7:
                    descriptors = SafeParcelReader.L(parcel, header, PublicKeyCredentialDescriptor.CREATOR);
                    break;
                case 8:
                    // Id 8 uses c_2.CREATOR, and c_2 is the type that
                    // ClientExtensionResultsCreator returns.
                    extensions = SafeParcelReader.C(parcel, header, com.google.android.gms.fido.fido2.api.common.c_2.CREATOR);
                    break;
                case 9:
                    // A boxed Integer, so an absent id 9 stays null.
                    number = SafeParcelReader.a0(parcel, header);
                    break;
                case 10:
                    tokenBinding = SafeParcelReader.C(parcel, header, TokenBinding.CREATOR);
                    break;
                case 11:
                    rpId = SafeParcelReader.G(parcel, header);
                    break;
                case 12:
                    authenticatorExtension = SafeParcelReader.C(parcel, header, AuthenticatorExtensionValue.CREATOR);
                    break;
                case 13:
                    authenticationExtensionsLargeBlobInputs = SafeParcelReader.G(parcel, header);
                    break;
                case 14:
                    // ResultReceiver is parcelable through its CREATOR, so it can be carried
                    // inside these options.
                    resultReceiver = SafeParcelReader.C(parcel, header, ResultReceiver.CREATOR);
                    break;
                default:
                    // Id 1 and any id above 14 end up here and set nothing.
                    SafeParcelReader.h0(parcel, header);
                    break;
            }
        }
        SafeParcelReader.N(parcel, end);
        // The thirteen arguments follow ids 2 to 14 in order, and any absent id is passed as null.
        return new com.google.android.gms.fido.fido2.api.common.d_2(selectionCriteria, attestationExtensions, challenge, parameters, challengeTimeoutMilliseconds, descriptors, extensions, number, tokenBinding, rpId, authenticatorExtension, authenticationExtensionsLargeBlobInputs, resultReceiver);
    }

    @Override
    public final Object[] newArray(int size) {
        return new com.google.android.gms.fido.fido2.api.common.d_2[size];
    }
}
