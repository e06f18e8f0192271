/*
 * Reads an element into a tree with the pull parser. It records the start tag's name and
 * attributes, then moves forward, recursing on each child start tag and gathering text until its
 * own end tag.
 */
package com.naver.ads.internal.video.vast.raw

import java.io.IOException
import kotlinx.parcelize.Parcelize
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import vast.model.Extension
import xml.XmlElementFactory

/** An Extension (or CreativeExtension) element kept as it came: name, text, attributes, children. */
@Parcelize
internal data class ExtensionImpl(
    override val name: String,
    override val value: String?,
    override val attributes: Map<String, String>,
    override val child: List<ExtensionImpl>
) : Extension {

    companion object : XmlElementFactory<ExtensionImpl> {
        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): ExtensionImpl {
            val name = xpp.name
            val attributes = LinkedHashMap<String, String>()
            for (i in 0 until xpp.attributeCount) {
                attributes[xpp.getAttributeName(i)] = xpp.getAttributeValue(i)
            }
            val text = StringBuilder()
            val child = mutableListOf<ExtensionImpl>()
            // The loop stops at the end tag reported at this depth. Each child's recursion
            // consumes that child's end tag, so an inner end tag never ends the outer element;
            // END_DOCUMENT stops truncated input.
            val depth = xpp.depth
            while (true) {
                val event = xpp.next()
                if (event == XmlPullParser.END_DOCUMENT || (event == XmlPullParser.END_TAG && xpp.depth == depth)) break
                when (event) {
                    XmlPullParser.START_TAG -> child += createFromXmlPullParser(xpp)
                    // Text and CDATA pieces, including those between children, are joined;
                    // whitespace-only text gives a null value.
                    XmlPullParser.TEXT, XmlPullParser.CDSECT -> text.append(xpp.text)
                }
            }
            return ExtensionImpl(
                name = name,
                value = text.toString().trim().takeIf { it.isNotEmpty() },
                attributes = attributes,
                child = child
            )
        }
    }
}
