package com.naver.ads.internal.video

import com.naver.ads.internal.video.util.ObjectsUtil
import com.naver.ads.internal.video.vast.AdCategory
import com.naver.ads.internal.video.xml.XmlCreator
import kotlinx.parcelize.Parcelize
import org.xmlpull.v1.XmlPullParser

@Parcelize
data class Category(
    override val authority: String,
    override val categoryCode: String?
) : AdCategory {

    override fun toString(): String {
        return "CategoryImpl(authority=$authority, categoryCode=$categoryCode)"
    }

    companion object : XmlCreator<Category> {
        const val AUTHORITY_TAG = "authority"

        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): Category {
            // Read before getContent, since attributes are only available while the parser is on
            // the start tag.
            val authority = xpp.getStringAttributeValue(AUTHORITY_TAG)
            val categoryCode = xpp.getContent()
            // The authority must be non-null; the category code may be null.
            return Category(
                authority = ObjectsUtil.checkNotNull(authority, "${AUTHORITY_TAG} is required element."),
                categoryCode = categoryCode
            )
        }
    }
}
