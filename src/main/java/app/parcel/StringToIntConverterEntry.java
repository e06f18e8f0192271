package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.BaseParcelable;
import parcelable.ParcelFields;
import parcelable.ParcelWriter;

/** Entry in a HashMap mapping Strings -> ints. */
@ParcelFields.ClassInfo(creator = "StringToIntConverterEntryCreator")
public final class StringToIntConverterEntry extends BaseParcelable {
  public static final Parcelable.Creator<StringToIntConverterEntry> CREATOR = new StringToIntConverterEntryCreator();
  @ParcelFields.VersionField(id = 1)
  public final int version;
  @ParcelFields.FieldInfo(id = 2)
  public final String key;
  @ParcelFields.FieldInfo(id = 3)
  public final int value;

  /**
   * Locally built entries always carry version 1.
   */
  public StringToIntConverterEntry(String key, int value) {
    this.version = 1;
    this.key = key;
    this.value = value;
  }

  @ParcelFields.CreatorConstructor
  public StringToIntConverterEntry(
      @ParcelFields.Param(id = 1) int versionCode,
      @ParcelFields.Param(id = 2) String stringValue,
      @ParcelFields.Param(id = 3) int intValue) {
    this.version = versionCode;
    this.key = stringValue;
    this.value = intValue;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int versionCode = this.version;
    int header = ParcelWriter.beginHeader(out);
    // These field ids 1, 2 and 3 must match the @Param ids above and the cases in
    // StringToIntConverterEntryCreator.
    ParcelWriter.writeInt(out, 1, versionCode);
    ParcelWriter.writeString(out, 2, this.key, false);
    ParcelWriter.writeInt(out, 3, value);
    ParcelWriter.finishHeader(out, header);
  }
}
