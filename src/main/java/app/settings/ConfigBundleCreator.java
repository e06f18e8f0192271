/*
 * Rebuilds an AuthenticatorExtensionValue from a Parcel. It loops over the parcel's entries,
 * routes each one by the number taken from its header to the matching nested creator, and passes
 * the twelve collected values to the constructor in a fixed positional order. Any entry whose
 * number is not 2 through 13 goes to the default branch, and any value whose entry never appears
 * stays null.
 */
package app.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConfigBundleCreator implements
        Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        // Every local starts as null, so a field missing from the parcel reaches the constructor
        // as null rather than causing a failure.
        FidoAppIdExtension fidoAppIdExtension = null;
        CableAuthenticationExtension cableAuthenticationExtension = null;
        UserVerificationMethodExtension userVerificationMethodExtension = null;
        GoogleMultiAssertionExtension googleMultiAssertionExtension = null;
        GoogleSessionIdExtension googleSessionIdExtension = null;
        LocationInfo locationInfo = null;
        NetworkInfo2 networkInfo = null;
        StorageInfo storageInfo = null;
        GoogleThirdPartyPaymentExtension googleThirdPartyPaymentExtension = null;
        AppInfo2 appInfo = null;
        ConfigFlags configFlags = null;
        ScheduleInfo scheduleInfo = null;
        // Runs while the parcel position is before end. If a field number appears twice, the later
        // read replaces the earlier value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.X(parcel);
            // Numbers 2 through 13 map one-to-one onto the twelve locals. For example, a header
            // whose number is 7 is read with LocationInfo.CREATOR into locationInfo.
            switch (SafeParcelReader.O(header)) {
                case 2:
                    fidoAppIdExtension = SafeParcelReader.C(parcel, header, FidoAppIdExtension.CREATOR);
                    break;
                case 3:
                    cableAuthenticationExtension = SafeParcelReader.C(parcel, header, CableAuthenticationExtension.CREATOR);
                    break;
                case 4:
                    userVerificationMethodExtension = SafeParcelReader.C(parcel, header, UserVerificationMethodExtension.CREATOR);
                    break;
                case 5:
                    googleMultiAssertionExtension = SafeParcelReader.C(parcel, header, GoogleMultiAssertionExtension.CREATOR);
                    break;
                case 6:
                    googleSessionIdExtension = SafeParcelReader.C(parcel, header, GoogleSessionIdExtension.CREATOR);
                    break;

                case 7:
                    locationInfo = SafeParcelReader.C(parcel, header, LocationInfo.CREATOR);
                    break;

                case 8:
                    networkInfo = SafeParcelReader.C(parcel, header, NetworkInfo2.CREATOR);
                    break;

                case 9:
                    storageInfo = SafeParcelReader.C(parcel, header, StorageInfo.CREATOR);
                    break;

                case 10:
                    googleThirdPartyPaymentExtension = SafeParcelReader.C(parcel, header, GoogleThirdPartyPaymentExtension.CREATOR);
                    break;


                case 11:
                    appInfo = SafeParcelReader.C(parcel, header, AppInfo2.CREATOR);
                    break;

                case 12:
                    configFlags = SafeParcelReader.C(parcel, header, ConfigFlags.CREATOR);
                    break;

                case 13:
                    scheduleInfo = SafeParcelReader.C(parcel, header, ScheduleInfo.CREATOR);
                    break;

                // Numbers outside 2 to 13, including 1, reach this branch and set no local, so the
                // result is built as if those entries were absent.
                default:
                    SafeParcelReader.h0(parcel, header);
                    break;
            }
        }
        SafeParcelReader.N(parcel, end);
        // The twelve values are passed by position in field-number order, 2 through 13.
        return new AuthenticatorExtensionValue(fidoAppIdExtension, cableAuthenticationExtension, userVerificationMethodExtension, googleMultiAssertionExtension, googleSessionIdExtension,locationInfo,networkInfo,storageInfo,googleThirdPartyPaymentExtension,appInfo,configFlags,scheduleInfo);

    }

    /**
     * The array is typed AuthenticatorExtensionValue to match what createFromParcel returns,
     * although the declared return type is Object[].
     */
    public final Object[] newArray(int size) {
        return new AuthenticatorExtensionValue[size];
    }
}
