/*
 * Rebuilds a StringToIntConverterEntry from a parcel by reading field 1 as the version, field 2 as
 * the key and field 3 as the int value. It then calls the entry's parcel constructor.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringToIntConverterEntryCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.i0(parcel);
    int version = 0;
    // A missing field keeps its default: a null key, or 0 for version and value. Field ids above 3
    // go to h0.
    String s = null;
    int value = 0;

    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.X(parcel);
      int fieldId = SafeParcelReader.O(header);
      switch (fieldId) {
        case 1:
          version = SafeParcelReader.Z(parcel, header);
          break;
        case 2:
          s = SafeParcelReader.G(parcel, header);
          break;
        case 3:
          value = SafeParcelReader.Z(parcel, header);
          break;
        default:
          SafeParcelReader.h0(parcel, header);
      }
    }

    SafeParcelReader.N(parcel, end);
    return new StringToIntConverterEntry(version, s, value);
  }

  @Override
  public final Object[] newArray(int size) {
    return new StringToIntConverterEntry[size];
  }
}
