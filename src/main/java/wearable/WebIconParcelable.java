/*
 * Parcelable value for an icon: a url string plus width and height, written as fields 1, 2 and 3
 * inside one object header. equals and hashCode both use all three fields, so two instances with
 * the same size and url compare equal and hash alike. toString prints the size as width x height,
 * followed by the url.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Locale;

@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Class(creator = "IconParcelableCreator")
public final class WebIconParcelable extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<WebIconParcelable> CREATOR = new NameCountCreator();
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 1)
    public final String url;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 2)
    public final int width;
    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field(id = 3)
    public final int height;

    @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor
    public WebIconParcelable(@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 1) String url, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 2) int width, @com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param(id = 3) int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(@androidx.annotation.Nullable Object obj) {
        if (this != obj) {
            // Compares the exact class. The class is final, so for a non-null obj this gives the
            // same answer as instanceof.
            if (obj != null && WebIconParcelable.class == obj.getClass()) {
                WebIconParcelable webIconParcelable = (WebIconParcelable) obj;
                if (this.width == webIconParcelable.width && this.height == webIconParcelable.height) {
                    String ownUrl = this.url;
                    String otherUrl = webIconParcelable.url;
                    // Compares urls in a null-safe way: two null urls count as equal, but a null
                    // url and a non-null one do not.
                    return ownUrl == otherUrl || (ownUrl != null && ownUrl.equals(otherUrl));
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, so equal instances get equal hashes,
        // including when url is null.
        return Arrays.hashCode(new Object[]{this.url, Integer.valueOf(this.width), Integer.valueOf(this.height)});
    }

    @Override
    public final String toString() {
        // Locale.US keeps the digits ASCII whatever the default locale is. For example, width 48,
        // height 32 and url "a.png" give "WebIconParcelable{48x32 - a.png}".
        return String.format(Locale.US, "WebIconParcelable{%dx%d - %s}", Integer.valueOf(this.width), Integer.valueOf(this.height), this.url);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        // With false as the last argument, a null url is left out of the parcel instead of being
        // written as null.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 1, this.url, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 2, this.width);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 3, this.height);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
