package com.naver.ads.video.vast

import android.os.Parcel
import android.os.Parcelable
import ads.vast.model.AdIcon
import org.json.JSONObject
import vast.model.StaticResource

/**
 * Holds the information of an icon required to be displayed.
 *
 * Parsed resource information from [AdIcon.getStaticResources]
 */
data class IconDisplayInfo(
    val resourceCode: String?,
    val resourceValue: String?,
    val resolvedIcon: AdIcon
) : AdIcon {

    /**
     * @see [code]
     */
    val staticResource: IconStaticResource? = IconStaticResource.fromCode(resourceCode)

    // Values are copied from the resolved icon when this instance is created.
    override val program: String? = resolvedIcon.program

    override val width: Int? = resolvedIcon.width

    override val height: Int? = resolvedIcon.height

    override val xPosition: String? = resolvedIcon.xPosition

    override val yPosition: String? = resolvedIcon.yPosition

    override val duration: Long = resolvedIcon.duration

    override val offset: Long = resolvedIcon.offset

    override val apiFramework: String? = resolvedIcon.apiFramework

    override val clickThroughUrlTemplate: String? = resolvedIcon.clickThroughUrlTemplate

    override val clickTrackingUrlTemplates: List<String> = resolvedIcon.clickTrackingUrlTemplates

    override val customClickUrlTemplates: List<String> = resolvedIcon.customClickUrlTemplates

    override val impressionUrlTemplates: List<String> = resolvedIcon.impressionUrlTemplates

    override val staticResources: List<StaticResource> = resolvedIcon.staticResources

    override val iFrameResources: List<String> = resolvedIcon.iFrameResources

    override val htmlResources: List<String> = resolvedIcon.htmlResources

    /**
     * Checks whether the value is available when the content position is between the offset and offset + duration.
     *
     * @param contentPosition The current playback position of content (ms).
     *
     * @return true if [resourceValue] is not null, the duration is positive and the content position is within
     * [offset, offset + duration]. Otherwise, false.
     */
    fun isActiveAt(contentPosition: Long): Boolean {
        // Both bounds are inclusive, so with offset 1000 and duration 5000 the icon is active from
        // 1000 through 6000 ms. A null value or a zero duration always gives false.
        return !(resourceValue == null || duration <= 0L || contentPosition < offset || contentPosition > offset + duration)
    }

    enum class IconStaticResource(
        /**
         * Unique code for element
         */
        val code: String
    ) {
        NDA_PROVIDER("NDA.MESSAGE.PROVIDER_NOTICE"),
        NDA_AD_PROVIDER("NDA.MESSAGE.AD_PROVIDER_NOTICE"),
        NDA_ELECTION_AD("NDA.MESSAGE.ELECTION_AD"),
        NDA_EVENT_ALERT("NDA.MESSAGE.EVENT_ALERT"),
        NDA_KEYWORD_AD("NDA.MESSAGE.KEYWORD_AD");

        companion object {
            /**
             * Returns a [IconStaticResource] instance represented by [code].
             *
             * @param code The code to look for.
             *
             * @return The [IconStaticResource] represented by [code], or null if no matching icon resource information.
             */
            fun fromCode(code: String?): IconStaticResource? {
                // Matching is exact and case-sensitive. A null code never matches, because every
                // constant has a non-null code.
                IconStaticResource.values().find { it.code == code }?.let {
                    return it
                }

                return null
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IconDisplayInfo> = ParcelCreator()

        const val CODE_KEY = "code"
        const val VALUE_KEY = "value"

        /**
         * Extract [IconDisplayInfo] from [AdIcon] source
         * @param resolvedIcon source
         * @param targetApiFramework requested api framework (used with [AdIcon.getApiFramework])
         * @param targetCreativeType requested creative type (used with [StaticResource.getCreativeType])
         *
         * @return [IconDisplayInfo] with parsed values, or null if no static resource matches
         */
        fun fromStaticResources(
            resolvedIcon: AdIcon,
            targetApiFramework: String?,
            targetCreativeType: String?
        ): IconDisplayInfo? {
            // A null target accepts any framework. A non-null target is compared ignoring case,
            // and it rejects an icon whose framework is null.
            if (targetApiFramework != null &&
                !targetApiFramework.equals(resolvedIcon.apiFramework, ignoreCase = true)
            ) {
                return null
            }

            // Only the first resource that matches is used; any later matching resources are
            // ignored.
            val staticResources = resolvedIcon.staticResources.find {
                targetCreativeType == null || targetCreativeType.equals(it.creativeType, ignoreCase = true)
            }

            if (staticResources != null) {
                // Null content, malformed JSON or a missing "code" or "value" key all give (null,
                // null). The info is still returned, and because its value is null, isActiveAt is
                // always false.
                val (code, value) = runCatching {
                    staticResources.content?.let {
                        val contentJson = JSONObject(it)

                        contentJson.getString(CODE_KEY) to contentJson.getString(
                            VALUE_KEY
                        )
                    }
                }.getOrNull() ?: (null to null)

                return IconDisplayInfo(code, value, resolvedIcon)
            }

            return null
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resourceCode)
        parcel.writeString(resourceValue)
        parcel.writeParcelable(resolvedIcon, flags)
    }

    class ParcelCreator : Parcelable.Creator<IconDisplayInfo> {
        override fun createFromParcel(parcel: Parcel): IconDisplayInfo {
            return IconDisplayInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable<AdIcon>(IconDisplayInfo::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<IconDisplayInfo?> {
            return arrayOfNulls(size)
        }
    }
}
