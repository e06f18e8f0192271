package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Locale;

@wl.c_2.a_2(creator = "IconParcelableCreator")
public final class WebIconParcelable extends wl.a_2 {
    public static final Parcelable.Creator<WebIconParcelable> CREATOR = new NameCountCreator();
    @wl.c_2.c_3(id = 1)
    public final String url;
    @wl.c_2.c_3(id = 2)
    public final int width;
    @wl.c_2.c_3(id = 3)
    public final int height;

    @wl.c_2.b_2
    public WebIconParcelable(@wl.c_2.e_2(id = 1) String url, @wl.c_2.e_2(id = 2) int width, @wl.c_2.e_2(id = 3) int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(@androidx.annotation.Nullable Object obj) {
        // Objects are equal when width, height and url all match; two null urls count as equal.
        if (this != obj) {
            // The getClass comparison means null and other classes are never equal.
            if (obj != null && WebIconParcelable.class == obj.getClass()) {
                WebIconParcelable webIconParcelable = (WebIconParcelable) obj;
                if (this.width == webIconParcelable.width && this.height == webIconParcelable.height) {
                    String ownUrl = this.url;
                    String otherUrl = webIconParcelable.url;
                    return ownUrl == otherUrl || (ownUrl != null && ownUrl.equals(otherUrl));
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the fields equals compares, so equal objects get equal hashes.
        return Arrays.hashCode(new Object[]{this.url, Integer.valueOf(this.width), Integer.valueOf(this.height)});
    }

    @Override
    public final String toString() {
        // Locale.US keeps the digits ASCII whatever the default locale; 48 by 32 with no url
        // prints "WebIconParcelable{48x32 - null}".
        return String.format(Locale.US, "WebIconParcelable{%dx%d - %s}", Integer.valueOf(this.width), Integer.valueOf(this.height), this.url);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids 1 to 3 here must match the constructor's ids.
        int start = wl.b_2.a(parcel);
        wl.b_2.Y(parcel, 1, this.url, false);
        wl.b_2.F(parcel, 2, this.width);
        wl.b_2.F(parcel, 3, this.height);
        wl.b_2.b(parcel, start);
    }
}
