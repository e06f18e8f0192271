/*
 * Immutable parcelable holding three strings, written as SafeParcelable fields 1 to 3 and read
 * back through CREATOR by OfflineNotificationCreator.
 */
package app.offline.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "OfflineNotificationParcelCreator")
public final class OfflineNotification extends AbstractSafeParcelable {
    public static final Parcelable.Creator<OfflineNotification> CREATOR = new OfflineNotificationCreator();
    /**
     * Ids 1, 2 and 3 must stay in step with the cases in OfflineNotificationCreator and with the
     * writeString calls below.
     */
    @SafeParcelable.Field(id = 1)
    public final String firstText;
    @SafeParcelable.Field(id = 2)
    public final String secondText;
    @SafeParcelable.Field(id = 3)
    public final String thirdText;

    @SafeParcelable.Constructor
    public OfflineNotification(@SafeParcelable.Param(id = 1) String firstString,
                               @SafeParcelable.Param(id = 2) String secondString,
                               @SafeParcelable.Param(id = 3) String thirdString) {
        this.firstText = firstString;
        this.secondText = secondString;
        this.thirdText = thirdString;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        String first = this.firstText;
        // beginObjectHeader reserves a header and returns its position; finishObjectHeader then
        // writes the total length, which the reader uses to find where the object ends.
        int headerPosition = SafeParcelWriter.beginObjectHeader(out);
        // With writeNull false, a null string is left out instead of written, and the creator then
        // keeps null for that field.
        SafeParcelWriter.writeString(out, 1, first, false);
        SafeParcelWriter.writeString(out, 2, this.secondText, false);
        SafeParcelWriter.writeString(out, 3, this.thirdText, false);
        SafeParcelWriter.finishObjectHeader(out, headerPosition);
    }

}
