/*
 * Creator for b_2, reached through b_2.CREATOR. It reads one int and decodes a full b_2 through
 * i0_2 only when that int equals the marker b_2 writes.
 */
package kinesis2;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a b_2 after its marker, or falls back to the default instance. */
public final class h0_2 implements Parcelable.Creator {

    public static final h0_2 b =
            new h0_2(new i0_2());

    public final Parcelable.Creator a;

    public h0_2(Parcelable.Creator creator) {
        this.a = creator;
    }

    public static h0_2 a() {
        return b;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int initialDataPosition = in.dataPosition();
        if (in.readInt() == -204102970) {
            return i0_2.a(in);
        } else {
            // Without the marker, the read position moves to 4 bytes before where it started and
            // the shared default from u5() is returned.
            in.setDataPosition(initialDataPosition - 4);
            return b_2.u5();
        }
    }

    @Override
    public final Object[] newArray(int size) {
        return new b_2[size];
    }
}
