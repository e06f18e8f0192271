/*
 * Builds a parcelable category from one XML element. The authority attribute is required, and the
 * element's text content becomes the optional category code.
 */
package com.naver.ads.internal.video.vast.raw

import app.device.Preconditions as ObjectsUtil
import vast.model.Category as AdCategory
import xml.XmlElementFactory as XmlCreator
import kotlinx.parcelize.Parcelize
import org.xmlpull.v1.XmlPullParser

@Parcelize
data class CategoryImpl(
    override val authority: String,
    override val categoryCode: String?
) : AdCategory {

    override fun toString(): String {
        return "CategoryImpl(authority=$authority, categoryCode=$categoryCode)"
    }

    companion object : XmlCreator<CategoryImpl> {
        const val AUTHORITY_TAG = "authority"

        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): CategoryImpl {
            // The attribute is read before getContent, since reading the text moves the parser
            // past the start tag where attributes are available.
            val authority = xpp.getStringAttributeValue(AUTHORITY_TAG)
            val categoryCode = xpp.getContent()
            // Authority must be present, while a missing or empty text body still yields a
            // category whose code is taken as returned by getContent.
            return CategoryImpl(
                authority = ObjectsUtil.checkNotNull(authority, "${AUTHORITY_TAG} is required element."),
                categoryCode = categoryCode
            )
        }
    }
}
