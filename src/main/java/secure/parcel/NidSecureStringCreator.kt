/*
 * Parcelable.Creator that rebuilds each NidSecureString from a char array read from the parcel;
 * newArray returns an all-null array.
 */
package secure.parcel

import android.os.Parcel
import android.os.Parcelable
import com.navercorp.nid.security.NidSecureString

class NidSecureStringCreator : Parcelable.Creator<NidSecureString> {
    override fun createFromParcel(parcel: Parcel): NidSecureString =
        NidSecureString(parcel.createCharArray())

    override fun newArray(size: Int): Array<NidSecureString?> = arrayOfNulls(size)
}
