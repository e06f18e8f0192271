/*
 * Reads a ViewableImpression from XML by mapping three child element names to handlers. Each
 * handler appends the element's content to one of three lists, so repeated elements of one kind
 * build up in the order their handlers run. The filled lists become the parcelable result once
 * parseElements returns.
 */
package com.naver.ads.internal.video.vast.raw

import xml.XmlElementFactory
import com.naver.ads.internal.video.addIfNotNull
import vast.model.ViewableImpression
import kotlinx.parcelize.Parcelize
import org.xmlpull.v1.XmlPullParser

@Parcelize
internal data class ViewableImpressionImpl(
    override val viewable: List<String>,
    override val notViewable: List<String>,
    override val viewUndetermined: List<String>
) : ViewableImpression {

    companion object : XmlElementFactory<ViewableImpressionImpl> {
        private const val ELEM_VIEWABLE = "Viewable"
        private const val ELEM_NOT_VIEWABLE = "NotViewable"
        private const val ELEM_VIEW_UNDETERMINED = "ViewUndetermined"

        override fun createFromXmlPullParser(xpp: XmlPullParser): ViewableImpressionImpl {
            // Every list starts empty, so a kind that never appears gives an empty list rather
            // than null.
            val viewable = mutableListOf<String>()
            val notViewable = mutableListOf<String>()
            val viewUndetermined = mutableListOf<String>()
            xpp.parseElements(
                ELEM_VIEWABLE to { viewable.addIfNotNull(xpp.content) },
                ELEM_NOT_VIEWABLE to { notViewable.addIfNotNull(xpp.content) },
                ELEM_VIEW_UNDETERMINED to { viewUndetermined.addIfNotNull(xpp.content) },
            )
            return ViewableImpressionImpl(
                viewable = viewable,
                notViewable = notViewable,
                viewUndetermined = viewUndetermined
            )
        }
    }
}
