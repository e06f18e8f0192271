/*
 * Parses a VAST Verification element from XML into an immutable value and moves that value across
 * Android Parcels. createFromXmlPullParser reads the vendor attribute and then walks the child
 * elements. A JavaScriptResource child supplies the script, and a Tracking entry for
 * verificationNotExecuted inside TrackingEvents supplies the URL. VerificationParameters text
 * supplies the parameters. writeToParcel and CREATOR must agree on one field order: vendor, a
 * presence flag with the optional resource, the URL, then the parameters.
 */
package com.naver.ads.internal.video.vast.raw

import android.os.Parcel
import android.os.Parcelable

import com.naver.android.techfinlib.common.Validate

import xml.XmlElementFactory as XmlPullParserFactory
import vast.model.AdVerification as Verification

import java.io.IOException

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

import delegate.PropertyDelegate as ValueDelegate

/**
 * VAST verification node: vendor, script resource, tracking url and parameters.
 */
internal data class VerificationImpl(
    override val vendor: String,
    override val javaScriptResource: JavaScriptResourceImpl?,
    override val verificationNotExecutedUrl: String?,
    override val verificationParameters: String?,
) : Verification, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel exactly, because moving any field shifts every
     * later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(vendor)
        val javaScriptResource = this.javaScriptResource
        // Presence flag followed by the resource itself
        if (javaScriptResource == null) {
            // A flag of 0 marks a null resource. The reader tests for nonzero, so no resource
            // bytes follow this flag.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            javaScriptResource.writeToParcel(out, flags)
        }
        out.writeString(verificationNotExecutedUrl)
        out.writeString(verificationParameters)
    }

    internal companion object : XmlPullParserFactory<VerificationImpl> {

        private const val ATTR_VENDOR = "vendor"
        private const val ELEM_JAVASCRIPT_RESOURCE = "JavaScriptResource"
        private const val ELEM_VERIFICATION_PARAMETERS = "VerificationParameters"
        private const val ELEM_TRACKING_EVENTS = "TrackingEvents"
        private const val ELEM_TRACKING = "Tracking"
        private const val VERIFICATION_NOT_EXECUTED = "verificationNotExecuted"
        private const val ATTR_EVENT = "event"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): VerificationImpl {

            // The vendor is read before parseElements because attributes belong to the current
            // start tag, and the parser moves past that tag once it reads the children.
            val vendor = xpp.getStringAttributeValue(ATTR_VENDOR)
            var javaScriptResource by ValueDelegate<JavaScriptResourceImpl>()
            var verificationNotExecutedUrl by ValueDelegate<String>()
            var verificationParameters by ValueDelegate<String>()

            xpp.parseElements(
                // Tag name to element builder block
                ELEM_JAVASCRIPT_RESOURCE to {
                    javaScriptResource = JavaScriptResourceImpl.createFromXmlPullParser(xpp)
                },
                ELEM_TRACKING_EVENTS to {

                    xpp.parseElements(
                        ELEM_TRACKING to {
                            with(xpp) {
                                // The event name is matched ignoring case, so
                                // "VerificationNotExecuted" also matches. Tracking entries for
                                // other events are skipped so the parser moves past their content.
                                if (VERIFICATION_NOT_EXECUTED.equals(
                                        getStringAttributeValue(ATTR_EVENT),
                                        true
                                    )
                                ) {
                                    verificationNotExecutedUrl = getContent()
                                } else skip()
                            }
                        }
                    )
                },
                ELEM_VERIFICATION_PARAMETERS to {
                    verificationParameters = xpp.getContent()
                }
            )

            // Vendor is the only value passed to Validate.checkNotNull. The resource, URL and
            // parameters may all stay null when their elements are absent.
            return VerificationImpl(
                vendor = Validate.checkNotNull(vendor, "vendor is required attribute."),
                javaScriptResource = javaScriptResource,
                verificationNotExecutedUrl = verificationNotExecutedUrl,
                verificationParameters = verificationParameters
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<VerificationImpl> =
            object : Parcelable.Creator<VerificationImpl> {
                override fun createFromParcel(parcel: Parcel): VerificationImpl {
                    // Fields are read in the same order writeToParcel wrote them. The !! relies on
                    // vendor being a non-null String when it was written.
                    return VerificationImpl(
                        parcel.readString()!!,
                        if (parcel.readInt() != 0) JavaScriptResourceImpl.CREATOR.createFromParcel(parcel) else null,
                        parcel.readString(),
                        parcel.readString(),
                    )
                }

                // The array is filled with nulls for the Parcelable framework to populate.
                override fun newArray(s: Int): Array<VerificationImpl?> {
                    return arrayOfNulls(s)
                }
            }
    }
}
