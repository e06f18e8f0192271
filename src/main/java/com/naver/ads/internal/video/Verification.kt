/*
 * Builds a parcelable ad verification entry from one XML element through the companion's
 * XmlPullParser factory. The vendor comes from the element's attribute. The JavaScript resource,
 * the verificationNotExecuted tracking URL and the verification parameters come from its child
 * elements, which are dispatched by tag name. Any of these three may be absent and stays null.
 * Parsing must start with the parser positioned on the verification element's start tag.
 */
package com.naver.ads.internal.video

import com.naver.ads.internal.video.util.NullableDelegate
import com.naver.ads.internal.video.util.ObjectsUtil
import com.naver.ads.internal.video.vast.AdVerification
import com.naver.ads.internal.video.xml.XmlCreator
import kotlinx.parcelize.Parcelize
import org.xmlpull.v1.XmlPullParser

@Parcelize
internal data class Verification(
    override val vendor: String,
    override val javaScriptResource: JavaScriptResource?,
    override val verificationNotExecutedUrl: String?,
    override val verificationParameters: String?
) : AdVerification {

    override fun toString(): String {
        return "VerificationImpl(vendor=$vendor, javaScriptResource=$javaScriptResource, " +
            "verificationNotExecutedUrl=$verificationNotExecutedUrl, verificationParameters=$verificationParameters)"
    }

    companion object : XmlCreator<Verification> {
        const val VENDOR_TAG = "vendor"
        const val JAVASCRIPT_RESOURCE_TAG = "JavaScriptResource"
        const val TRACKING_EVENTS_TAG = "TrackingEvents"
        const val TRACKING_TAG = "Tracking"
        const val VERIFICATION_PARAMETERS_TAG = "VerificationParameters"
        const val EVENT_TAG = "event"
        const val VERIFICATION_NOT_EXECUTED_VALUE = "verificationNotExecuted"

        @JvmStatic
        override fun createFromXmlPullParser(xpp: XmlPullParser): Verification {
            // The attribute is read first because XmlPullParser exposes attributes only while it
            // sits on the start tag, and parseElements moves it off that tag.
            val vendor = xpp.getStringAttributeValue(VENDOR_TAG)
            var javaScriptResource: JavaScriptResource? by NullableDelegate()
            var verificationNotExecutedUrl: String? by NullableDelegate()
            var verificationParameters: String? by NullableDelegate()
            // Each pair maps a child tag name to the handler run for that child. The
            // TrackingEvents handler nests a second parseElements to walk its Tracking children.
            xpp.parseElements(
                JAVASCRIPT_RESOURCE_TAG to {
                    javaScriptResource = JavaScriptResource.createFromXmlPullParser(xpp)
                },
                TRACKING_EVENTS_TAG to {
                    xpp.parseElements(
                        TRACKING_TAG to {
                            // Only the verificationNotExecuted tracking URL is kept; other events are skipped.
                            if (VERIFICATION_NOT_EXECUTED_VALUE.equals(xpp.getStringAttributeValue(EVENT_TAG), ignoreCase = true)) {
                                verificationNotExecutedUrl = xpp.getContent()
                            } else {
                                // A Tracking element that is not kept is still skipped, so the
                                // parser moves past its content before the next sibling is read.
                                xpp.skipElement()
                            }
                        }
                    )
                },
                VERIFICATION_PARAMETERS_TAG to {
                    // The parameters are kept as the element's raw text content and are not parsed
                    // further here.
                    verificationParameters = xpp.getContent()
                }
            )
            // Vendor is checked only after the whole element has been consumed. Optional fields
            // that were never matched are passed through as null.
            return Verification(
                vendor = ObjectsUtil.checkNotNull(vendor, "vendor is required attribute."),
                javaScriptResource = javaScriptResource,
                verificationNotExecutedUrl = verificationNotExecutedUrl,
                verificationParameters = verificationParameters
            )
        }
    }
}
