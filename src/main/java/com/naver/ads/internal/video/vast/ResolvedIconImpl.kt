/*
 * Holds one resolved ad icon and converts it to and from an Android Parcel. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order with the same encodings.
 * Nullable Ints go out as a 0/1 flag followed by the value. Static resources go out as a count
 * followed by each item as a Parcelable. Any change to the field list has to be made in both
 * places.
 */
package com.naver.ads.internal.video.vast

import android.os.Parcel
import android.os.Parcelable

import ads.vast.model.AdIcon as ResolvedIcon

import vast.model.StaticResource

internal data class ResolvedIconImpl(
    override val clickThroughUrlTemplate: String?,
    override val clickTrackingUrlTemplates: List<String>,
    override val customClickUrlTemplates: List<String>,
    override val impressionUrlTemplates: List<String>,
    override val program: String?,
    override val width: Int?,
    override val height: Int?,
    override val xPosition: String?,
    override val yPosition: String?,
    override val duration: Long,
    override val offset: Long,
    override val apiFramework: String?,
    override val staticResources: List<StaticResource>,
    override val iFrameResources: List<String>,
    override val htmlResources: List<String>,
) : ResolvedIcon, Parcelable {

    /**
     * Returns 0, which marks that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes here is the wire format. createFromParcel reads by position, so moving
     * or adding a write without changing the read shifts every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(clickThroughUrlTemplate)

        out.writeStringList(clickTrackingUrlTemplates)
        out.writeStringList(customClickUrlTemplates)

        out.writeStringList(impressionUrlTemplates)

        out.writeString(program)

        // A null width writes only the flag 0. A width of 300 writes 1 and then 300, so the reader
        // checks the flag before reading a value.
        if (width == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(width)
        }

        if (height == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(height)
        }

        out.writeString(xPosition)
        out.writeString(yPosition)

        // duration and offset are non-null Longs, so they are written directly with no presence
        // flag.
        out.writeLong(duration)

        out.writeLong(offset)

        out.writeString(apiFramework)

        // Size first, then each resource
        out.writeInt(staticResources.size)
        for (resource in staticResources) {
            // Each static resource is cast to Parcelable. An implementation that does not
            // implement Parcelable throws ClassCastException here.
            out.writeParcelable(resource as Parcelable, flags)
        }

        out.writeStringList(iFrameResources)
        out.writeStringList(htmlResources)
    }

    class Creator : Parcelable.Creator<ResolvedIconImpl> {
        override fun createFromParcel(parcel: Parcel): ResolvedIconImpl {
            val clickThroughUrlTemplate = parcel.readString()
            val clickTrackingUrlTemplates = parcel.createStringArrayList()
            val customClickUrlTemplates = parcel.createStringArrayList()
            val impressionUrlTemplates = parcel.createStringArrayList()
            val program = parcel.readString()
            // A nonzero flag means the next Int is the value. A zero flag reads nothing more and
            // leaves the field null, mirroring the two branches in writeToParcel.
            val width = if (parcel.readInt() != 0) parcel.readInt() else null
            val height = if (parcel.readInt() != 0) parcel.readInt() else null
            val xPosition = parcel.readString()
            val yPosition = parcel.readString()
            val duration = parcel.readLong()
            val offset = parcel.readLong()
            val apiFramework = parcel.readString()
            // The count written first sets the list size. Each element is read with this class's
            // class loader and cast back to StaticResource.
            val staticResources = List(parcel.readInt()) {
                parcel.readParcelable<Parcelable>(ResolvedIconImpl::class.java.classLoader) as StaticResource
            }
            val iFrameResources = parcel.createStringArrayList()
            val htmlResources = parcel.createStringArrayList()
            return ResolvedIconImpl(
                clickThroughUrlTemplate = clickThroughUrlTemplate,
                clickTrackingUrlTemplates = clickTrackingUrlTemplates,
                customClickUrlTemplates = customClickUrlTemplates,
                impressionUrlTemplates = impressionUrlTemplates,
                program = program,
                width = width,
                height = height,
                xPosition = xPosition,
                yPosition = yPosition,
                duration = duration,
                offset = offset,
                apiFramework = apiFramework,
                staticResources = staticResources,
                iFrameResources = iFrameResources,
                htmlResources = htmlResources,
            )
        }

        override fun newArray(size: Int): Array<ResolvedIconImpl?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResolvedIconImpl> = Creator()
    }
}
