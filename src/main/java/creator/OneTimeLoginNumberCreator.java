/*
 * Lets Android rebuild OneTimeLoginNumber objects from a Parcel by handing the parcel to that
 * class's own Parcel constructor. newArray only allocates an array of nulls of the requested size.
 */
package creator;

import android.os.Parcel;
import android.os.Parcelable;

import com.navercorp.nid.login.otn.OneTimeLoginNumber;

/**
 * Parcelable creator of {@link OneTimeLoginNumber}: reads what its writeToParcel wrote.
 */
public final class OneTimeLoginNumberCreator implements Parcelable.Creator<OneTimeLoginNumber> {
    @Override
    public OneTimeLoginNumber createFromParcel(Parcel in) {
        return new OneTimeLoginNumber(in);
    }

    @Override
    public OneTimeLoginNumber[] newArray(int size) {
        return new OneTimeLoginNumber[size];
    }
}
