/*
 * Carries crash details across an Android Parcel. writeToParcel writes throwable, logs, icon,
 * title and message in that order, and the private Parcel constructor reads them back in the same
 * order, so the two must change together. The throwable and the log list travel by Java
 * serialization, so every exception and log record inside them must be Serializable, or writing
 * the parcel fails.
 */
package crash

import android.os.Parcel
import android.os.Parcelable
import com.naver.nelo.sdk.android.log.Log

/**
 * What the crash-report dialog shows and sends, handed over in the BROKEN_INFO extra: the crash, its logs, the
 * dialog's icon, title and message.
 */
class BrokenInfo() : Parcelable {
    var throwable: Throwable? = null
    var logs: ArrayList<Log> = ArrayList()
    var icon: Int = 0
    var title: String? = null
    var message: String? = null

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private constructor(parcel: Parcel) : this() {
        // writeSerializable accepts null, so a BrokenInfo without a throwable reads back with null
        // here; that is why the cast is to a nullable type.
        throwable = parcel.readSerializable() as Throwable?
        logs = parcel.readSerializable() as ArrayList<Log>
        icon = parcel.readInt()
        title = parcel.readString()
        message = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(throwable)
        dest.writeSerializable(logs)
        dest.writeInt(icon)
        dest.writeString(title)
        dest.writeString(message)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BrokenInfo> {
        override fun createFromParcel(parcel: Parcel): BrokenInfo = BrokenInfo(parcel)
        override fun newArray(size: Int): Array<BrokenInfo?> = arrayOfNulls(size)
    }
}
