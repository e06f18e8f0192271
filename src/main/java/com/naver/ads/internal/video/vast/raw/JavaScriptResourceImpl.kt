/*
 * Builds a JavaScript resource record from the current XML element, with apiFramework and
 * browserOptional taken from attributes and the element content becoming the uri. It also carries
 * the record across a Parcel. Both attributes go through checkRequired before the record is built,
 * while uri may stay null. The Parcel form is the apiFramework string, browserOptional as an int,
 * then uri, and Creator reads them back in that order.
 */
package com.naver.ads.internal.video.vast.raw

import android.os.Parcel
import android.os.Parcelable
import xml.XmlElementFactory
import com.naver.android.techfinlib.common.Validate as ValidationUtils
import vast.model.JavaScriptResource
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

internal data class JavaScriptResourceImpl(
    override val apiFramework: String,
    override val browserOptional: Boolean,
    override val uri: String?
) : JavaScriptResource {
    companion object : XmlElementFactory<JavaScriptResourceImpl> {
        @JvmField
        val CREATOR: Parcelable.Creator<JavaScriptResourceImpl> = Creator()

        private const val ATTR_API_FRAMEWORK = "apiFramework"
        private const val ATTR_BROWSER_OPTIONAL = "browserOptional"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): JavaScriptResourceImpl {
            val apiFramework = xpp.getStringAttributeValue(ATTR_API_FRAMEWORK)
            val browserOptional = xpp.getBooleanAttributeValue(ATTR_BROWSER_OPTIONAL)
            val uri = xpp.getContent()
            // The checks run after all three values are read and before the constructor, whose
            // apiFramework and browserOptional parameters are non-nullable.
            ValidationUtils.checkRequired(apiFramework, "apiFramework is required attribute.")
            ValidationUtils.checkRequired(browserOptional, "browserOptional is required attribute.")
            return JavaScriptResourceImpl(
                apiFramework = apiFramework,
                browserOptional = browserOptional,
                uri = uri
            )
        }
    }

    class Creator : android.os.Parcelable.Creator<JavaScriptResourceImpl> {
        override fun createFromParcel(parcel: Parcel): JavaScriptResourceImpl {
            return JavaScriptResourceImpl(
                apiFramework = parcel.readString()!!,
                browserOptional = parcel.readInt() != 0,
                uri = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<JavaScriptResourceImpl?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(apiFramework)
        // browserOptional is never null, so a single int is enough: 1 for true and 0 for false,
        // with no presence flag.
        out.writeInt(if (browserOptional) 1 else 0)
        out.writeString(uri)
    }
}
