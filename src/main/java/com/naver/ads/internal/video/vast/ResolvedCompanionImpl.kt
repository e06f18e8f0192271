/*
 * Holds a resolved VAST companion ad's attributes as an immutable data class and flattens them
 * into an Android Parcel. writeToParcel writes each property in a fixed order, and
 * createFromParcel in CREATOR reads them back in that same order to rebuild an equal instance. The
 * private Parcel extensions at the end encode nullable values behind a presence flag and lists of
 * model objects as a count plus Parcelable elements, with matching readers.
 */
package com.naver.ads.internal.video.vast

import android.os.Parcel
import android.os.Parcelable

import com.naver.ads.video.vast.ResolvedCompanion

import vast.model.Extension
import vast.model.StaticResource
import vast.model.TrackingEvent
import vast.model.UniversalAdId

import java.util.ArrayList

data class ResolvedCompanionImpl(
    override val id: String?,
    override val adId: String?,
    override val sequence: Int?,
    override val apiFramework: String?,
    override val universalAdIds: List<UniversalAdId>,
    override val creativeExtensions: List<Extension>,
    override val trackingEvents: List<TrackingEvent>,
    override val clickThroughUrlTemplate: String?,
    override val clickTrackingUrlTemplates: List<String>,
    override val customClickUrlTemplates: List<String>,
    override val required: ResolvedCompanion.Required?,
    override val width: Int,
    override val height: Int,
    override val assetWidth: Int?,
    override val assetHeight: Int?,
    override val expandedWidth: Int?,
    override val expandedHeight: Int?,
    override val adSlotId: String?,
    override val renderingMode: ResolvedCompanion.RenderingMode,
    override val staticResources: List<StaticResource>,
    override val iFrameResources: List<String>,
    override val htmlResources: List<String>,
    override val xmlEncoded: Boolean?,
    override val altText: String?,
) : ResolvedCompanion, Parcelable {

    /**
     * A Parcel carries no field names, so this sequence is the format: any added, removed or
     * reordered write must be mirrored at the same position in createFromParcel, or every later
     * field is read from the wrong offset.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(adId)
            writeNullableInt(sequence)
            writeString(apiFramework)

            // Each element is cast to Parcelable when written, so these lists must hold Parcelable
            // implementations or writing throws ClassCastException.
            writeParcelables(universalAdIds, flags)
            writeParcelables(creativeExtensions, flags)
            writeParcelables(trackingEvents, flags)

            writeString(clickThroughUrlTemplate)
            writeStringList(clickTrackingUrlTemplates)
            writeStringList(customClickUrlTemplates)
            // Enums travel by name, so renaming a constant makes valueOf throw on data written
            // under the old name; a null value writes only the 0 flag.
            writeNullable(required) { parcel.writeString(it.name) }
            writeInt(width)
            writeInt(height)
            writeNullableInt(assetWidth)
            writeNullableInt(assetHeight)
            writeNullableInt(expandedWidth)
            writeNullableInt(expandedHeight)
            writeString(adSlotId)
            writeString(renderingMode.name)
            writeParcelables(staticResources, flags)
            writeStringList(iFrameResources)
            writeStringList(htmlResources)
            // Written as two ints when present: true gives 1 then 1, false gives 1 then 0, while
            // null gives a single 0.
            writeNullable(xmlEncoded) { parcel.writeInt(if (it) 1 else 0) }
            writeString(altText)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because the Android framework looks up that static field to
     * rebuild Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<ResolvedCompanionImpl> {
        override fun createFromParcel(parcel: Parcel): ResolvedCompanionImpl {
            with(parcel) {
                return ResolvedCompanionImpl(
                    id = readString(),
                    adId = readString(),
                    sequence = readNullableInt(),
                    apiFramework = readString(),
                    universalAdIds = readParcelables(),
                    creativeExtensions = readParcelables(),
                    trackingEvents = readParcelables(),
                    clickThroughUrlTemplate = readString(),
                    clickTrackingUrlTemplates = createStringArrayList()!!,
                    customClickUrlTemplates = createStringArrayList()!!,
                    required = readNullable { ResolvedCompanion.Required.valueOf(readString()!!) },
                    width = readInt(),
                    height = readInt(),
                    assetWidth = readNullableInt(),
                    assetHeight = readNullableInt(),
                    expandedWidth = readNullableInt(),
                    expandedHeight = readNullableInt(),
                    adSlotId = readString(),
                    renderingMode = ResolvedCompanion.RenderingMode.valueOf(readString()!!),
                    staticResources = readParcelables(),
                    iFrameResources = createStringArrayList()!!,
                    htmlResources = createStringArrayList()!!,
                    xmlEncoded = readNullable { readInt() != 0 },
                    altText = readString(),
                )
            }
        }

        override fun newArray(size: Int): Array<ResolvedCompanionImpl?> {
            return arrayOfNulls(size)
        }
    }
}

// A nullable value is written as a 0/1 presence flag followed by the value itself.
private fun Parcel.writeNullableInt(value: Int?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(value)
    }
}

private inline fun <T : Any> Parcel.writeNullable(value: T?, writeValue: (T) -> Unit) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeValue(value)
    }
}

private fun Parcel.readNullableInt(): Int? {
    // The flag is read first, and only a nonzero flag consumes the following int, matching
    // writeNullableInt, which writes the value only after flag 1.
    return if (readInt() == 0) null else readInt()
}

private inline fun <T> Parcel.readNullable(readValue: () -> T): T? {
    return if (readInt() == 0) null else readValue()
}

// A list is written as its size followed by each element as a Parcelable.
private fun Parcel.writeParcelables(values: List<Any>, flags: Int) {
    writeInt(values.size)
    for (value in values) {
        writeParcelable(value as Parcelable, flags)
    }
}

// Elements are kept exactly as read, without a null check.
@Suppress("UNCHECKED_CAST")
private fun <T> Parcel.readParcelables(): List<T> {
    val size = readInt()
    val values = ArrayList<Any?>(size)
    repeat(size) {
        // Each element's class is resolved through the class loader that loaded
        // ResolvedCompanionImpl.
        values.add(readParcelable<Parcelable>(ResolvedCompanionImpl::class.java.classLoader))
    }
    // The cast is unchecked, so element types are not verified here and a mismatch surfaces only
    // where an element is later used as T.
    return values as List<T>
}
