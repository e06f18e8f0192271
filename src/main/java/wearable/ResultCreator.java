/*
 * Rebuilds a ResultHolder from a safe-parcel stream. Field 2 is a nested LoginConfig read through
 * its own creator, fields 3 to 5 are ints, and other ids are skipped.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultCreator implements Parcelable.Creator
{

    public ResultCreator()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int i = 0;
        int j = SafeParcelReader.validateObjectHeader(parcel);
        int k = 0;
        int l = 0;
        // Absent fields keep null and zeros, and a repeated id overwrites the earlier value.
        LoginConfig loginConfig = null;
        do
        {
            if(parcel.dataPosition() >= j)
                break;
            int i1 = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(i1))
            {
            default:
                SafeParcelReader.skipUnknownField(parcel, i1);
                break;

            case 2:
                loginConfig = SafeParcelReader.createParcelable(parcel, i1, LoginConfig.CREATOR);
                break;

            case 3:
                k = SafeParcelReader.readInt(parcel, i1);
                break;

            case 4:
                i = SafeParcelReader.readInt(parcel, i1);
                break;

            case 5:
                l = SafeParcelReader.readInt(parcel, i1);
                break;
            }
        } while(true);
        SafeParcelReader.ensureAtEnd(parcel, j);
        // Constructor arguments run in field-id order 2, 3, 4, 5, which maps to loginConfig, k, i,
        // l despite the local names. Fields 3=1, 4=2, 5=3 yield (config, 1, 2, 3).
        return new ResultHolder(loginConfig, k, i, l);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new ResultHolder[i];
    }
}
