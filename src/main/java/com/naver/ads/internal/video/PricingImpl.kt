/*
 * Holds a parsed pricing entry as a parcelable data class. Its companion acts as the XML creator:
 * with the parser on the pricing element, it takes the model and currency attributes, defaulting
 * each to an empty string when missing. The element's text content becomes the price, which is
 * nullable.
 */
package com.naver.ads.internal.video

import com.naver.ads.internal.video.VastModels.Pricing
import com.naver.ads.internal.video.XmlParsing.XmlCreator
import java.io.IOException
import kotlin.jvm.JvmStatic
import kotlinx.parcelize.Parcelize
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

@Parcelize
data class PricingImpl(
    override val model: String,
    override val currency: String,
    override val price: String?
) : Pricing {

    companion object : XmlCreator<PricingImpl> {
        private const val MODEL_KEY = "model"
        private const val CURRENCY_KEY = "currency"

        // Reads the model and currency attributes and the price from the element's content
        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): PricingImpl = PricingImpl(
            getStringAttributeValue(xpp, MODEL_KEY, ""),
            getStringAttributeValue(xpp, CURRENCY_KEY, ""),
            getContent(xpp)
        )
    }
}
