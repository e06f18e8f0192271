package com.naver.ads.internal.video

import kotlinx.parcelize.Parcelize
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import xml.XmlCreator
import java.io.IOException
import kotlin.jvm.JvmStatic

/**
 * Details regarding an HTML run-time library (JavaScript version) that supports a method of communication
 * between the creative and the hosting player.
 */
@Parcelize
data class JavaScriptResourceImpl(
    /**
     * The API framework that the resource implements.
     */
    override val apiFramework: String,
    /**
     * Whether this resource can be ignored by video players that are not rendering in a web
     * browser-based environment.
     */
    override val browserOptional: Boolean?,
    /**
     * Returns the URI of the JavaScript resource.
     */
    override val uri: String?
) : vast.model.JavaScriptResource {

    companion object : XmlCreator<JavaScriptResourceImpl> {
        /**
         * `apiFramework` attribute.
         */
        const val API_FRAMEWORK_ATTR = "apiFramework"

        /**
         * `browserOptional` attribute.
         */
        const val BROWSER_OPTIONAL_ATTR = "browserOptional"

        /**
         * Creates an [JavaScriptResourceImpl] from a provided [xpp].
         *
         * @param xpp an XmlPullParser object.
         */
        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): JavaScriptResourceImpl {
            // Arguments run in written order, so both attributes are read before the text advances
            // the parser. A missing apiFramework becomes "" instead of failing, and
            // browserOptional may be null.
            return JavaScriptResourceImpl(
                apiFramework = xpp.readAttributeOrDefault(API_FRAMEWORK_ATTR, ""),
                browserOptional = xpp.readBooleanAttribute(BROWSER_OPTIONAL_ATTR),
                uri = xpp.readText(),
            )
        }
    }
}
