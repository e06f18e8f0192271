/*
 * Holds a resolved VAST non-linear creative and makes it Parcelable. writeToParcel writes every
 * field in a fixed order, and Creator.createFromParcel reads them back in that same order, so any
 * added, removed or reordered field must change on both sides together. File-private Parcel
 * extensions write nullable ints and booleans with a presence flag, and lists of Parcelables with
 * a leading count.
 */
package com.naver.ads.internal.video.vast

import android.os.Parcel
import android.os.Parcelable
import ads.vast.model.NonLinearCreative
import vast.model.Extension
import vast.model.StaticResource
import vast.model.TrackingEvent
import vast.model.UniversalAdId

data class ResolvedNonLinearImpl(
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
    override val width: Int?,
    override val height: Int?,

    val expandedWidth: Int?,
    val expandedHeight: Int?,
    val scalable: Boolean?,
    val maintainAspectRatio: Boolean?,
    val minSuggestedDuration: Long,
    override val staticResources: List<StaticResource>,
    override val iFrameResources: List<String>,
    override val htmlResources: List<String>,
) : NonLinearCreative {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(adId)
        // A nullable Int takes two ints in the parcel when present and one when null, so the
        // reader must use readNullableInt at this same position.
        parcel.writeNullableInt(sequence)
        parcel.writeString(apiFramework)
        parcel.writeParcelableItems(universalAdIds, flags)
        parcel.writeParcelableItems(creativeExtensions, flags)
        parcel.writeParcelableItems(trackingEvents, flags)
        parcel.writeString(clickThroughUrlTemplate)
        parcel.writeStringList(clickTrackingUrlTemplates)
        parcel.writeStringList(customClickUrlTemplates)
        parcel.writeNullableInt(width)
        parcel.writeNullableInt(height)
        parcel.writeNullableInt(expandedWidth)
        parcel.writeNullableInt(expandedHeight)
        parcel.writeNullableBoolean(scalable)
        parcel.writeNullableBoolean(maintainAspectRatio)
        // minSuggestedDuration is non-null, so it is written as a plain long with no presence
        // flag.
        parcel.writeLong(minSuggestedDuration)
        parcel.writeParcelableItems(staticResources, flags)
        parcel.writeStringList(iFrameResources)
        parcel.writeStringList(htmlResources)
    }

    class Creator : Parcelable.Creator<ResolvedNonLinearImpl> {
        override fun createFromParcel(parcel: Parcel): ResolvedNonLinearImpl =
            ResolvedNonLinearImpl(
                id = parcel.readString(),
                adId = parcel.readString(),
                sequence = parcel.readNullableInt(),
                apiFramework = parcel.readString(),
                universalAdIds = parcel.readParcelableItems(),
                creativeExtensions = parcel.readParcelableItems(),
                trackingEvents = parcel.readParcelableItems(),
                clickThroughUrlTemplate = parcel.readString(),
                clickTrackingUrlTemplates = parcel.createStringArrayList()!!,
                customClickUrlTemplates = parcel.createStringArrayList()!!,
                width = parcel.readNullableInt(),
                height = parcel.readNullableInt(),
                expandedWidth = parcel.readNullableInt(),
                expandedHeight = parcel.readNullableInt(),
                scalable = parcel.readNullableBoolean(),
                maintainAspectRatio = parcel.readNullableBoolean(),
                minSuggestedDuration = parcel.readLong(),
                staticResources = parcel.readParcelableItems(),
                iFrameResources = parcel.createStringArrayList()!!,
                htmlResources = parcel.createStringArrayList()!!,
            )

        /**
         * Called by the framework when it needs an array of this type; every slot starts as null.
         */
        override fun newArray(size: Int): Array<ResolvedNonLinearImpl?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResolvedNonLinearImpl> = Creator()
    }
}

// Nullable values are written as a presence flag (0 or 1) followed by the value.
private fun Parcel.writeNullableInt(value: Int?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(value)
    }
}

/**
 * The flag is read first. For example, the sequence 1, 7 yields 7, while a single 0 yields null
 * and consumes only one int.
 */
private fun Parcel.readNullableInt(): Int? = if (readInt() == 0) null else readInt()

private fun Parcel.writeNullableBoolean(value: Boolean?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        // The value is written as an int after the flag, so null, false and true become [0], [1,0]
        // and [1,1].
        writeInt(if (value) 1 else 0)
    }
}

private fun Parcel.readNullableBoolean(): Boolean? = if (readInt() == 0) null else readInt() != 0

// Lists are written as their size followed by each element as a Parcelable.
private fun Parcel.writeParcelableItems(items: List<Any?>, flags: Int) {
    writeInt(items.size)
    for (item in items) {
        // An item that is not Parcelable fails this cast with a ClassCastException, while a null
        // item passes through to writeParcelable.
        writeParcelable(item as Parcelable?, flags)
    }
}

@Suppress("UNCHECKED_CAST")
private fun <T> Parcel.readParcelableItems(): ArrayList<T> {
    val size = readInt()
    val items = ArrayList<T>(size)
    repeat(size) {
        // This class's class loader is used to resolve the stored Parcelable class. The cast to T
        // is unchecked, so a type mismatch only shows up later, when an element is used.
        items.add(readParcelable<Parcelable>(ResolvedNonLinearImpl::class.java.classLoader) as T)
    }
    return items
}
