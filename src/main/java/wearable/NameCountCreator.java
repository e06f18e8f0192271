/*
 * Rebuilds a WebIconParcelable from a safe-parcel stream. Field 1 is a string, fields 2 and 3 are
 * ints, and unknown ids are skipped up to the object's end.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class NameCountCreator implements Parcelable.Creator
{

    public NameCountCreator()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int i = 0;
        String s = null;
        int j = SafeParcelReader.validateObjectHeader(parcel);
        int k = 0;
        do
        {
            if(parcel.dataPosition() >= j)
                break;
            int l = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(l))
            {
            default:
                SafeParcelReader.skipUnknownField(parcel, l);
                break;

            case 1:
                s = SafeParcelReader.createString(parcel, l);
                break;

            case 2:
                k = SafeParcelReader.readInt(parcel, l);
                break;

            case 3:
                i = SafeParcelReader.readInt(parcel, l);
                break;
            }
        } while(true);
        SafeParcelReader.ensureAtEnd(parcel, j);
        // Arguments follow field ids, not the order the locals were declared: field 1 string, then
        // field 2 (k), then field 3 (i). A parcel holding only field 3 = 7 gives (null, 0, 7).
        return new WebIconParcelable(s, k, i);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new WebIconParcelable[i];
    }
}
