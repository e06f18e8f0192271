/*
 * Parses the root VAST element into a VastImpl by reading its version attribute and then gathering
 * Error texts and Ad children through parseChildren. Each Ad is parsed by AdImpl's own creator.
 */
package com.naver.ads.internal.video

import com.naver.ads.internal.video.VastModels.VastResponse
import com.naver.ads.internal.video.XmlParsing.XmlCreator
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

internal data class VastImpl(
    override val version: String?,
    override val errors: List<String>,
    override val ads: List<AdImpl>,
) : VastResponse {

    companion object : XmlCreator<VastImpl> {
        const val KEY_VERSION = "version"
        const val TAG_ERROR = "Error"
        const val TAG_AD = "Ad"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): VastImpl {
            val errors = mutableListOf<String>()
            val ads = mutableListOf<AdImpl>()

            // This is read before parseChildren, while the parser still sits on the root start
            // tag, where XmlPullParser exposes attributes.
            val version = xpp.readStringAttribute(KEY_VERSION)

            xpp.parseChildren(
                TAG_ERROR to {
                    errors.addIfNotNull(xpp.readText())
                },
                TAG_AD to {
                    ads.add(AdImpl.createFromXmlPullParser(xpp))
                }
            )

            return VastImpl(version, errors, ads)
        }
    }
}
