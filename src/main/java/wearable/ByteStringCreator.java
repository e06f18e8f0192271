/*
 * Rebuilds a ByteStringHolder from a safe-parcel stream. It walks the tagged fields up to the
 * object's end, keeps two bytes and a string by field id, and skips any other id.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ByteStringCreator implements Parcelable.Creator
{

    public ByteStringCreator()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // The returned offset marks where this object ends. The loop stops there, and ensureAtEnd
        // checks that reading landed exactly on it.
        int i = SafeParcelReader.validateObjectHeader(parcel);
        // Fields missing from the parcel keep these defaults of 0, 0 and null, and a repeated id
        // overwrites the earlier value.
        byte firstByte = 0;
        byte secondByte = 0;
        String s = null;
        do
        {
            if(parcel.dataPosition() >= i)
                break;
            int j = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(j))
            {
            default:
                SafeParcelReader.skipUnknownField(parcel, j);
                break;

            case 2:
                firstByte = SafeParcelReader.readByte(parcel, j);
                break;

            case 3:
                secondByte = SafeParcelReader.readByte(parcel, j);
                break;

            case 4:
                s = SafeParcelReader.createString(parcel, j);
                break;
            }
        } while(true);
        SafeParcelReader.ensureAtEnd(parcel, i);
        return new ByteStringHolder(firstByte, secondByte, s);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new ByteStringHolder[i];
    }
}
