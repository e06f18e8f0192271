/*
 * Holds one key and int pair of a StringToIntConverter together with a version. It writes them to
 * a parcel as fields 1, 2 and 3, the same ids StringToIntConverterEntryCreator reads back, so
 * changing an id on one side needs the same change on the other.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Entry in a HashMap mapping Strings -> ints. */
@SafeParcelable.Class(creator = "StringToIntConverterEntryCreator")
public final class StringToIntConverterEntry extends AbstractSafeParcelable {
  public static final Parcelable.Creator<StringToIntConverterEntry> CREATOR = new StringToIntConverterEntryCreator();
  @SafeParcelable.VersionField(id = 1)
  public final int version;
  @SafeParcelable.Field(id = 2)
  public final String key;
  @SafeParcelable.Field(id = 3)
  public final int value;

  /**
   * Used when a converter writes its entries; it always sets version to 1.
   */
  public StringToIntConverterEntry(String key, int value) {
    this.version = 1;
    this.key = key;
    this.value = value;
  }

  @SafeParcelable.Constructor
  public StringToIntConverterEntry(
      @SafeParcelable.Param(id = 1) int versionCode,
      @SafeParcelable.Param(id = 2) String stringValue,
      @SafeParcelable.Param(id = 3) int intValue) {
    this.version = versionCode;
    this.key = stringValue;
    this.value = intValue;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int versionCode = this.version;
    int header = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeInt(out, 1, versionCode);
    // Passing false means a null key writes no field 2, so the creator leaves key null when
    // reading.
    SafeParcelWriter.writeString(out, 2, this.key, false);
    SafeParcelWriter.writeInt(out, 3, value);
    SafeParcelWriter.finishObjectHeader(out, header);
  }
}
