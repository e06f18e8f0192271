/*
 * Parses a VAST root element into its optional version, the text of its Error children and its
 * parsed Ad children. The version is read first, and then each child is routed by tag name to the
 * matching handler. Ad parsing is delegated to AdImpl.
 */
package com.naver.ads.internal.video.vast.raw

import xml.XmlElementFactory
import vast.model.VastResponse as Vast
import com.naver.ads.internal.video.addIfNotNull
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

internal data class VastImpl(
    override val version: String?,
    override val errors: List<String>,
    override val ads: List<AdImpl>
) : Vast {

    companion object : XmlElementFactory<VastImpl> {
        private const val ATTR_VERSION = "version"
        private const val ELEM_AD = "Ad"
        private const val ELEM_ERROR = "Error"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): VastImpl {
            val errors = mutableListOf<String>()
            val ads = mutableListOf<AdImpl>()
            // Read before walking children, while the parser sits on the root start tag; null when
            // the attribute is absent.
            val version = xpp.getStringAttributeValue(ATTR_VERSION)
            // Collects the text of each <Error> child and parses each <Ad> child
            xpp.parseElements(
                ELEM_ERROR to { errors.addIfNotNull(xpp.getContent()) },
                ELEM_AD to { ads.add(AdImpl.createFromXmlPullParser(xpp)) },
            )
            // Either list is empty when no matching children appear.
            return VastImpl(version, errors, ads)
        }
    }
}
