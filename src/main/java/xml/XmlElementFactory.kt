/*
 * Turns an XmlPullParser standing on a start tag into a model object of type T, and gives
 * implementers helpers for attributes, text and child elements. The attribute helpers never move
 * the parser. getContent, parseElements and skip do move it, stopping at the current element's end
 * or at the end of the document. parseElements is the usual driver: it runs a handler or skips
 * each child, then realigns the parser. The extension forms forward to the same helpers and carry
 * JvmName so their JVM signatures do not clash.
 */
package xml

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

/**
 * Builds one model object from the element the parser stands on (its START_TAG), and offers the
 * reading helpers the VAST element classes use. Every helper that reads an element leaves the
 * parser on that element's END_TAG.
 */
@Suppress("INAPPLICABLE_JVM_NAME")
interface XmlElementFactory<T> {

    /**
     * Called with the parser on the element's START_TAG; implementations read that element and
     * return its object.
     */
    @Throws(XmlPullParserException::class, IOException::class)
    fun createFromXmlPullParser(xpp: XmlPullParser): T

    /**
     * With a null namespace the attribute is looked up by name alone; null when the attribute is
     * absent.
     */
    fun getStringAttributeValue(xpp: XmlPullParser, name: String): String? =
        xpp.getAttributeValue(null, name)

    fun getStringAttributeValue(xpp: XmlPullParser, name: String, defaultValue: String): String =
        getStringAttributeValue(xpp, name) ?: defaultValue

    /**
     * Blanks around the value are trimmed. For example, " 30 " gives 30, while "30s" or an empty
     * value gives null.
     */
    fun getIntegerAttributeValue(xpp: XmlPullParser, name: String): Int? =
        getStringAttributeValue(xpp, name)?.trim()?.toIntOrNull()

    /**
     * Only true or false count, in any case, after trimming. For example, "TRUE" gives true, while
     * "1" or "yes" give null.
     */
    fun getBooleanAttributeValue(xpp: XmlPullParser, name: String): Boolean? =
        getStringAttributeValue(xpp, name)?.trim()?.lowercase()?.toBooleanStrictOrNull()

    fun getBooleanAttributeValue(xpp: XmlPullParser, name: String, defaultValue: Boolean): Boolean =
        getBooleanAttributeValue(xpp, name) ?: defaultValue

    /** The trimmed text of the current element (CDATA included), or null when it has none. */
    @Throws(XmlPullParserException::class, IOException::class)
    fun getContent(xpp: XmlPullParser): String? {
        // The loop stops only at the end tag at this depth, so text inside nested children is
        // appended as well.
        val depth = xpp.depth
        val text = StringBuilder()
        while (true) {
            val event = xpp.next()
            // Stopping at END_DOCUMENT also ends the loop on a document that stops early.
            if (event == XmlPullParser.END_DOCUMENT || (event == XmlPullParser.END_TAG && xpp.depth == depth)) break
            if (event == XmlPullParser.TEXT || event == XmlPullParser.CDSECT) text.append(xpp.text)
        }
        // Text that is empty or all whitespace gives null. For example, <Duration> 00:00:15
        // </Duration> gives "00:00:15".
        return text.toString().trim().takeIf { it.isNotEmpty() }
    }

    /**
     * Walks the children of the current element; a child whose name has a block runs that block
     * (which reads the child), any other child is skipped.
     */
    @Throws(XmlPullParserException::class, IOException::class)
    fun parseElements(xpp: XmlPullParser, vararg elements: Pair<String, () -> Unit>) {
        // Depth of the parent: its children are the START_TAGs met before its END_TAG at this same
        // depth.
        val depth = xpp.depth
        while (true) {
            val event = xpp.next()
            if (event == XmlPullParser.END_DOCUMENT || (event == XmlPullParser.END_TAG && xpp.depth == depth)) break
            // Text, comments and end tags between children are passed over.
            if (event != XmlPullParser.START_TAG) continue
            // Saved before the block runs, so the parser can be brought to this child's END_TAG
            // however much the block read.
            val childDepth = xpp.depth
            // If names repeat, the first pair with the child's name wins.
            val block = elements.firstOrNull { it.first == xpp.name }?.second
            if (block == null) {
                skip(xpp)
            } else {
                block()
                // If the block stopped inside the child, the parser moves on to the child's
                // END_TAG; if it already stands there, nothing moves. A block must not read past
                // its child's end tag, or the loop runs on to a later sibling's end.
                while (!(xpp.eventType == XmlPullParser.END_TAG && xpp.depth == childDepth) &&
                    xpp.eventType != XmlPullParser.END_DOCUMENT
                ) {
                    xpp.next()
                }
            }
        }
    }

    /** Skips the current element with all its children. */
    @Throws(XmlPullParserException::class, IOException::class)
    fun skip(xpp: XmlPullParser) {
        // Does nothing unless the parser is on a START_TAG.
        if (xpp.eventType != XmlPullParser.START_TAG) return
        // level counts open tags. For <A><B/></A> it goes 1, 2, 1, 0 and stops on </A>.
        var level = 1
        while (level > 0) {
            when (xpp.next()) {
                XmlPullParser.START_TAG -> level++
                XmlPullParser.END_TAG -> level--
                XmlPullParser.END_DOCUMENT -> return
            }
        }
    }

    /**
     * A null element is not added.
     */
    fun <E : Any> addIfNotNull(list: MutableCollection<E>, element: E?) {
        element?.let { list.add(it) }
    }

    /**
     * Without the JvmName, this extension would compile to the same JVM signature as the member
     * overload (XmlPullParser, String).
     */
    @JvmName("getStringAttributeValueExt")
    fun XmlPullParser.getStringAttributeValue(name: String): String? = getStringAttributeValue(this, name)

    @JvmName("getStringAttributeValueExt")
    fun XmlPullParser.getStringAttributeValue(name: String, defaultValue: String): String =
        getStringAttributeValue(this, name, defaultValue)

    @JvmName("getIntegerAttributeValueExt")
    fun XmlPullParser.getIntegerAttributeValue(name: String): Int? = getIntegerAttributeValue(this, name)

    @JvmName("getBooleanAttributeValueExt")
    fun XmlPullParser.getBooleanAttributeValue(name: String): Boolean? = getBooleanAttributeValue(this, name)

    @JvmName("getBooleanAttributeValueExt")
    fun XmlPullParser.getBooleanAttributeValue(name: String, defaultValue: Boolean): Boolean =
        getBooleanAttributeValue(this, name, defaultValue)

    @JvmName("getContentExt")
    fun XmlPullParser.getContent(): String? = getContent(this)

    /**
     * Reading the property advances the parser to the element's end tag, so it gives the element's
     * text only on the first read.
     */
    val XmlPullParser.content: String?
        @JvmName("contentOf") get() = getContent(this)

    @JvmName("parseElementsExt")
    fun XmlPullParser.parseElements(vararg elements: Pair<String, () -> Unit>) = parseElements(this, *elements)

    @JvmName("skipExt")
    fun XmlPullParser.skip() = skip(this)
}
