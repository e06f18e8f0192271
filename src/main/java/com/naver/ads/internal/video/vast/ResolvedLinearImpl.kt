/*
 * Holds one resolved linear video creative and moves it across an Android Parcel. The secondary
 * constructor rebuilds a linear with a new media-file list and keeps every other value.
 * writeToParcel writes the fields in one fixed order, and Creator.createFromParcel reads them back
 * in that same order, so any change to one must be made in the other. Each list is written as its
 * element count followed by the elements.
 */
package com.naver.ads.internal.video.vast

import android.os.Parcel
import android.os.Parcelable
import ads.vast.model.AdIcon as ResolvedIcon
import ads.vast.model.LinearCreative as ResolvedLinear
import vast.model.ClosedCaptionFile
import vast.model.Extension
import vast.model.InteractiveCreativeFile
import vast.model.MediaFile
import vast.model.Mezzanine
import vast.model.TrackingEvent as Tracking
import vast.model.UniversalAdId

/**
 * As a data class, equals, hashCode and copy cover all seventeen constructor properties.
 */
internal data class ResolvedLinearImpl(
    override val id: String?,
    override val adId: String?,
    override val sequence: Int?,
    override val apiFramework: String?,
    override val universalAdIds: List<UniversalAdId>,
    override val creativeExtensions: List<Extension>,
    override val trackingEvents: List<Tracking>,
    override val clickThroughUrlTemplate: String?,
    override val clickTrackingUrlTemplates: List<String>,
    override val customClickUrlTemplates: List<String>,
    override val duration: Long,
    override val skipOffset: Long,
    override val mediaFiles: List<MediaFile>,
    override val mezzanine: Mezzanine?,
    override val interactiveCreativeFile: InteractiveCreativeFile?,
    override val closedCaptionFiles: List<ClosedCaptionFile>,
    override val icons: List<ResolvedIcon>,
) : ResolvedLinear, Parcelable {
    // Copies every value of the given linear except its media files.
    constructor(
        linear: ResolvedLinear,
        newMediaFiles: List<MediaFile>,
    ) : this(
        linear.id,
        linear.adId,
        linear.sequence,
        linear.apiFramework,
        linear.universalAdIds,
        linear.creativeExtensions,
        linear.trackingEvents,
        linear.clickThroughUrlTemplate,
        linear.clickTrackingUrlTemplates,
        linear.customClickUrlTemplates,
        linear.duration,
        linear.skipOffset,
        newMediaFiles,
        linear.mezzanine,
        linear.interactiveCreativeFile,
        linear.closedCaptionFiles,
        linear.icons,
    )

    /**
     * Zero tells Android that the flattened form holds no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(adId)
        // A leading flag tells whether a sequence value follows.
        if (sequence == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sequence)
        }
        out.writeString(apiFramework)
        // Every list goes out as a size and then its elements, so three ids give the int 3
        // followed by three parcelables.
        out.writeInt(universalAdIds.size)
        for (universalAdId in universalAdIds) {
            out.writeParcelable(universalAdId, flags)
        }
        out.writeInt(creativeExtensions.size)
        for (creativeExtension in creativeExtensions) {
            // Each extension is cast to Parcelable, so an element that does not implement it
            // throws ClassCastException and the write stops.
            out.writeParcelable(creativeExtension as Parcelable, flags)
        }
        out.writeInt(trackingEvents.size)
        for (trackingEvent in trackingEvents) {
            out.writeParcelable(trackingEvent, flags)
        }
        out.writeString(clickThroughUrlTemplate)
        // writeStringList stores the list's own count and strings, which createStringArrayList
        // reads back as one unit.
        out.writeStringList(clickTrackingUrlTemplates)
        out.writeStringList(customClickUrlTemplates)
        out.writeLong(duration)
        out.writeLong(skipOffset)
        out.writeInt(mediaFiles.size)
        for (mediaFile in mediaFiles) {
            out.writeParcelable(mediaFile, flags)
        }
        // These two may be null; writeParcelable then writes a null marker, and readParcelable
        // returns null for it.
        out.writeParcelable(mezzanine, flags)
        out.writeParcelable(interactiveCreativeFile, flags)
        out.writeInt(closedCaptionFiles.size)
        for (closedCaptionFile in closedCaptionFiles) {
            // Closed caption files, like extensions, must implement Parcelable for this cast to
            // succeed.
            out.writeParcelable(closedCaptionFile as Parcelable, flags)
        }
        out.writeInt(icons.size)
        for (icon in icons) {
            out.writeParcelable(icon, flags)
        }
    }

    class Creator : Parcelable.Creator<ResolvedLinearImpl> {
        /**
         * The suppression covers the casts from the element lists that List builds to the typed
         * lists the constructor expects.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ResolvedLinearImpl {
            // The arguments are read in the same order writeToParcel writes them; a read taken out
            // of order would shift every later value.
            return ResolvedLinearImpl(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                List(parcel.readInt()) {
                    // List(n) runs this block n times, reading exactly the elements counted by the
                    // int just read.
                    parcel.readParcelable<UniversalAdId>(ResolvedLinearImpl::class.java.classLoader)
                } as List<UniversalAdId>,
                List(parcel.readInt()) {
                    // Extensions come back as plain Parcelable and are only relabeled as Extension
                    // by the cast.
                    parcel.readParcelable<Parcelable>(ResolvedLinearImpl::class.java.classLoader)
                } as List<Extension>,
                List(parcel.readInt()) {
                    parcel.readParcelable<Tracking>(ResolvedLinearImpl::class.java.classLoader)
                } as List<Tracking>,
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readLong(),
                parcel.readLong(),
                List(parcel.readInt()) {
                    parcel.readParcelable<MediaFile>(ResolvedLinearImpl::class.java.classLoader)
                } as List<MediaFile>,
                parcel.readParcelable(ResolvedLinearImpl::class.java.classLoader),
                parcel.readParcelable(ResolvedLinearImpl::class.java.classLoader),
                List(parcel.readInt()) {
                    parcel.readParcelable<Parcelable>(ResolvedLinearImpl::class.java.classLoader)
                } as List<ClosedCaptionFile>,
                List(parcel.readInt()) {
                    parcel.readParcelable<ResolvedIcon>(ResolvedLinearImpl::class.java.classLoader)
                } as List<ResolvedIcon>,
            )
        }

        /**
         * Android calls this to get an empty array of the given size for parcelable arrays.
         */
        override fun newArray(size: Int): Array<ResolvedLinearImpl?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android finds by that name when it rebuilds
         * this class from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ResolvedLinearImpl> = Creator()
    }
}
