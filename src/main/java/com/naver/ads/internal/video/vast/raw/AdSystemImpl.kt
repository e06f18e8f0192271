/*
 * Builds a parcelable AdSystemImpl from an AdSystem element, taking its version attribute and its
 * text content as the ad server name.
 */
package com.naver.ads.internal.video.vast.raw

import vast.model.AdSystem
import xml.XmlElementFactory as XmlCreator
import java.io.IOException
import kotlinx.parcelize.Parcelize
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Parcelize generates the Parcel writing and reading code for both nullable String fields, so
 * instances can be carried in Android bundles or intents.
 */
@Parcelize
internal data class AdSystemImpl(
    override val version: String?,
    override val adServerName: String?,
) : AdSystem {

    companion object : XmlCreator<AdSystemImpl> {
        const val KEY_VERSION = "version"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): AdSystemImpl {
            return AdSystemImpl(
                version = xpp.getStringAttributeValue(KEY_VERSION),
                adServerName = xpp.getContent()
            )
        }
    }
}
