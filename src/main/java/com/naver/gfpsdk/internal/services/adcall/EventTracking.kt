/*
 * EventTracking holds, for each kind of ad event, the list of tracker URLs to report, and gathers
 * them into an EventTrackerContainer keyed by event type. Instances come from JSON through
 * fromJson, which reads one array per EventTrackingType key, or from a Parcel through
 * TrackingCreator. writeToParcel and TrackingCreator.createFromParcel share one fixed layout: each
 * list is written as an int count followed by its trackers, in constructor order. Both sides must
 * change together, or every list after the first mismatch is read from the wrong bytes.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.RestrictTo
import annotations.PublicApi
import com.naver.gfpsdk.internal.EventTrackerContainer
import com.naver.gfpsdk.internal.NonProgressEventTracker
import json.JsonUnmarshaller
import kotlinx.parcelize.parcelableCreator
import org.json.JSONObject

/**
 * Each of the fifteen constructor lists belongs to exactly one event type, and the same pairing is
 * repeated in trackingMap, fromJson, writeToParcel and TrackingCreator. Because trackingMap is
 * declared in the body and not in the constructor, the data class leaves it out of equals,
 * hashCode and copy. A copy builds a new trackingMap from its own lists.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
data class EventTracking(
    val ackImpressions: List<NonProgressEventTracker>,
    val clicks: List<NonProgressEventTracker>,
    val completions: List<NonProgressEventTracker>,
    val mute: List<NonProgressEventTracker>,
    val attached: List<NonProgressEventTracker>,
    val renderedImpressions: List<NonProgressEventTracker>,
    val viewableImpressions: List<NonProgressEventTracker>,
    val loadErrors: List<NonProgressEventTracker>,
    val startErrors: List<NonProgressEventTracker>,
    val lazyRenderMediaFailed: List<NonProgressEventTracker>,
    val closed: List<NonProgressEventTracker>,
    val vImp1px: List<NonProgressEventTracker>,
    val vImp100: List<NonProgressEventTracker>,
    val vImp100p: List<NonProgressEventTracker>,
    val bounce: List<NonProgressEventTracker>,
) : Parcelable {
    /**
     * Built once during construction, so the container reflects the lists as passed in. A new
     * event type needs a line here as well as a constructor field, or its trackers stay out of the
     * map.
     */
    val trackingMap = EventTrackerContainer().apply {
        addTrackers(EventTrackingType.ACK_IMPRESSION, ackImpressions)
        addTrackers(EventTrackingType.CLICKED, clicks)
        addTrackers(EventTrackingType.COMPLETED, completions)
        addTrackers(EventTrackingType.MUTED, mute)
        addTrackers(EventTrackingType.ATTACHED, attached)
        addTrackers(EventTrackingType.RENDERED_IMPRESSION, renderedImpressions)
        addTrackers(EventTrackingType.VIEWABLE_IMPRESSION, viewableImpressions)
        addTrackers(EventTrackingType.LOAD_ERROR, loadErrors)
        addTrackers(EventTrackingType.START_ERROR, startErrors)
        addTrackers(EventTrackingType.LAZY_RENDER_MEDIA_FAILED, lazyRenderMediaFailed)
        addTrackers(EventTrackingType.CLOSED, closed)
        addTrackers(EventTrackingType.V_IMP_1PX, vImp1px)
        addTrackers(EventTrackingType.V_IMP_100, vImp100)
        addTrackers(EventTrackingType.V_IMP_100P, vImp100p)
        addTrackers(EventTrackingType.BOUNCE, bounce)
    }

    /**
     * No field holds a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes the lists in constructor order, from ackImpressions to bounce, and TrackingCreator
     * reads them back in the same order. For example, if clicks holds two trackers, the parcel
     * gets writeInt(2) followed by two tracker payloads. An empty list writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each tracker is written with its own writeToParcel and no class marker. The reader must
        // therefore use NonProgressEventTracker's creator directly, not readParcelable.
        parcel.writeInt(ackImpressions.size)
        // The count written just above tells the reader how many tracker payloads follow before
        // the next list's count begins.
        ackImpressions.forEach {
            it.writeToParcel(parcel, flags)
        }

        parcel.writeInt(clicks.size)
        clicks.forEach {
            it.writeToParcel(parcel, flags)
        }

        parcel.writeInt(completions.size)
        completions.forEach {
            it.writeToParcel(parcel, flags)
        }

        parcel.writeInt(mute.size)
        mute.forEach {
            it.writeToParcel(parcel, flags)
        }

        parcel.writeInt(attached.size)
        attached.forEach {
            it.writeToParcel(parcel, flags)
        }

        parcel.writeInt(renderedImpressions.size)
        renderedImpressions.forEach {
            it.writeToParcel(parcel, flags)
        }

        parcel.writeInt(viewableImpressions.size)
        viewableImpressions.forEach {
            it.writeToParcel(parcel, flags)
        }

        parcel.writeInt(loadErrors.size)
        loadErrors.forEach {
            it.writeToParcel(parcel, flags)
        }

        parcel.writeInt(startErrors.size)
        startErrors.forEach {
            it.writeToParcel(parcel, flags)
        }

        parcel.writeInt(lazyRenderMediaFailed.size)
        lazyRenderMediaFailed.forEach {
            it.writeToParcel(parcel, flags)
        }

        parcel.writeInt(closed.size)
        closed.forEach {
            it.writeToParcel(parcel, flags)
        }

        parcel.writeInt(vImp1px.size)
        vImp1px.forEach {
            it.writeToParcel(parcel, flags)
        }

        parcel.writeInt(vImp100.size)
        vImp100.forEach {
            it.writeToParcel(parcel, flags)
        }

        parcel.writeInt(vImp100p.size)
        vImp100p.forEach {
            it.writeToParcel(parcel, flags)
        }

        // bounce is the last block, matching the last list TrackingCreator reads. Any new list
        // must be appended in the same position on both sides.
        parcel.writeInt(bounce.size)
        bounce.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    /**
     * The companion object serves as the JSON unmarshaller and also exposes the CREATOR that
     * Android looks up when it recreates an EventTracking from a Parcel.
     */
    companion object : JsonUnmarshaller<EventTracking> {
        /**
         * The name of the property read from each tracker object inside an event type's JSON
         * array.
         */
        const val KEY_URL = "url"

        @JvmField
        @Suppress("UppercaseCamelNameDeclaration")
        val CREATOR: Parcelable.Creator<EventTracking> = TrackingCreator()

        @PublicApi
        @JvmStatic
        override fun fromJson(jsonObject: JSONObject?): EventTracking? = jsonObject?.runCatching {
            EventTracking(
                ackImpressions = createFromJSONObjectWithType(jsonObject, EventTrackingType.ACK_IMPRESSION),
                clicks = createFromJSONObjectWithType(jsonObject, EventTrackingType.CLICKED),
                completions = createFromJSONObjectWithType(jsonObject, EventTrackingType.COMPLETED),
                mute = createFromJSONObjectWithType(jsonObject, EventTrackingType.MUTED),
                attached = createFromJSONObjectWithType(jsonObject, EventTrackingType.ATTACHED),
                renderedImpressions = createFromJSONObjectWithType(jsonObject, EventTrackingType.RENDERED_IMPRESSION),
                viewableImpressions =
                createFromJSONObjectWithType(
                    jsonObject,
                    EventTrackingType.VIEWABLE_IMPRESSION
                ),
                loadErrors = createFromJSONObjectWithType(jsonObject, EventTrackingType.LOAD_ERROR),
                startErrors = createFromJSONObjectWithType(jsonObject, EventTrackingType.START_ERROR),
                lazyRenderMediaFailed =
                createFromJSONObjectWithType(
                    jsonObject,
                    EventTrackingType.LAZY_RENDER_MEDIA_FAILED
                ),
                closed = createFromJSONObjectWithType(jsonObject, EventTrackingType.CLOSED),
                vImp1px = createFromJSONObjectWithType(jsonObject, EventTrackingType.V_IMP_1PX),
                vImp100 = createFromJSONObjectWithType(jsonObject, EventTrackingType.V_IMP_100),
                vImp100p = createFromJSONObjectWithType(jsonObject, EventTrackingType.V_IMP_100P),
                bounce = createFromJSONObjectWithType(jsonObject, EventTrackingType.BOUNCE)
            )
        }?.getOrNull()

        /**
         * Looks up the array stored under eventTrackingType.key and turns each element into a
         * NonProgressEventTracker. The URL comes from that element's "url" property, and the
         * oneTime flag comes from the type rather than from the JSON. For example, a CLICKED array
         * with two objects yields two trackers, both carrying CLICKED's oneTime value.
         */
        @Suppress("MagicNumber")
        fun createFromJSONObjectWithType(
            jsonObject: JSONObject,
            eventTrackingType: EventTrackingType
        ): List<NonProgressEventTracker> =
            jsonObject
                .optJSONArray(eventTrackingType.key)
                .toObjectList { json ->
                    NonProgressEventTracker(
                        json.optString(KEY_URL),
                        eventTrackingType.oneTime
                    )
                }
    }

    /**
     * Reconstructs an EventTracking from the exact byte layout that writeToParcel produces.
     */
    @Suppress("UNCHECKED_CAST")
    class TrackingCreator : Parcelable.Creator<EventTracking> {
        /**
         * Kotlin evaluates named arguments in the order they are written. The lists are therefore
         * read in this top-to-bottom order, which must match the write order in writeToParcel and
         * not the constructor's parameter order.
         */
        override fun createFromParcel(parcel: Parcel): EventTracking {
            return EventTracking(
                ackImpressions = ArrayList<NonProgressEventTracker>().apply {
                    // The count comes first. A count of 0 leaves the list empty, and repeat runs
                    // no iterations for a negative value either.
                    val size = parcel.readInt()
                    repeat(size) {
                        // The writer stored each tracker with no class marker, so the tracker's
                        // creator is taken directly from parcelableCreator and not resolved from
                        // the parcel. Each call consumes exactly one tracker payload.
                        add(
                            parcelableCreator<NonProgressEventTracker>().createFromParcel(parcel)
                        )
                    }
                },
                clicks = ArrayList<NonProgressEventTracker>().apply {
                    // Same count-then-items pattern as the block above. It reads clicks, the
                    // second list written.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(
                            parcelableCreator<NonProgressEventTracker>().createFromParcel(parcel)
                        )
                    }
                },
                completions = ArrayList<NonProgressEventTracker>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(
                            parcelableCreator<NonProgressEventTracker>().createFromParcel(parcel)
                        )
                    }
                },
                mute = ArrayList<NonProgressEventTracker>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(
                            parcelableCreator<NonProgressEventTracker>().createFromParcel(parcel)
                        )
                    }
                },
                attached = ArrayList<NonProgressEventTracker>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(
                            parcelableCreator<NonProgressEventTracker>().createFromParcel(parcel)
                        )
                    }
                },
                renderedImpressions = ArrayList<NonProgressEventTracker>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(
                            parcelableCreator<NonProgressEventTracker>().createFromParcel(parcel)
                        )
                    }
                },
                viewableImpressions = ArrayList<NonProgressEventTracker>().apply {
                    // Reads viewableImpressions, the seventh list, which matches the seventh block
                    // in writeToParcel.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(
                            parcelableCreator<NonProgressEventTracker>().createFromParcel(parcel)
                        )
                    }
                },
                loadErrors = ArrayList<NonProgressEventTracker>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(
                            parcelableCreator<NonProgressEventTracker>().createFromParcel(parcel)
                        )
                    }
                },
                startErrors = ArrayList<NonProgressEventTracker>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(
                            parcelableCreator<NonProgressEventTracker>().createFromParcel(parcel)
                        )
                    }
                },
                lazyRenderMediaFailed = ArrayList<NonProgressEventTracker>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(
                            parcelableCreator<NonProgressEventTracker>().createFromParcel(parcel)
                        )
                    }
                },
                closed = ArrayList<NonProgressEventTracker>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(
                            parcelableCreator<NonProgressEventTracker>().createFromParcel(parcel)
                        )
                    }
                },
                vImp1px = ArrayList<NonProgressEventTracker>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(
                            parcelableCreator<NonProgressEventTracker>().createFromParcel(parcel)
                        )
                    }
                },
                vImp100 = ArrayList<NonProgressEventTracker>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(
                            parcelableCreator<NonProgressEventTracker>().createFromParcel(parcel)
                        )
                    }
                },
                vImp100p = ArrayList<NonProgressEventTracker>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(
                            parcelableCreator<NonProgressEventTracker>().createFromParcel(parcel)
                        )
                    }
                },
                bounce = ArrayList<NonProgressEventTracker>().apply {
                    // bounce is read last, which matches the final block written in writeToParcel.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(
                            parcelableCreator<NonProgressEventTracker>().createFromParcel(parcel)
                        )
                    }
                },
            )
        }

        /**
         * Required by Parcelable.Creator for typed array creation. It returns an array of the
         * requested length with every slot null.
         */
        override fun newArray(size: Int): Array<EventTracking?> = arrayOfNulls(size)
    }
}
