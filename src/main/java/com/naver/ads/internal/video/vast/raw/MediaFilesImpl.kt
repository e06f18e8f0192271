/*
 * Turns one VAST media-files XML element into a MediaFilesImpl by handing each recognised child
 * tag to the factory of its own model type. The handlers fill local accumulators: two lists and
 * two single-value slots. The object is built only after parseElements returns. Closed captions
 * sit one level deeper, inside a wrapper element, so they take a nested parseElements pass.
 */
package com.naver.ads.internal.video.vast.raw

import delegate.PropertyDelegate
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import vast.model.MediaFiles
import xml.XmlElementFactory

internal data class MediaFilesImpl(
    override val mediaFile: List<MediaFileImpl>,
    override val mezzanine: MezzanineImpl?,
    override val interactiveCreativeFile: InteractiveCreativeFileImpl?,
    override val closedCaptionFiles: List<ClosedCaptionFileImpl>,
) : MediaFiles {

    /**
     * The companion is the factory, so callers build this type as
     * MediaFilesImpl.createFromXmlPullParser(xpp), as the child types are built.
     */
    companion object : XmlElementFactory<MediaFilesImpl> {

        private const val ELEM_MEDIA_FILE = "MediaFile"
        private const val ELEM_MEZZANINE = "Mezzanine"
        private const val ELEM_INTERACTIVE_CREATIVE_FILE = "InteractiveCreativeFile"
        private const val ELEM_CLOSED_CAPTION_FILES = "ClosedCaptionFiles"
        private const val ELEM_CLOSED_CAPTION_FILE = "ClosedCaptionFile"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): MediaFilesImpl {
            val mediaFile = mutableListOf<MediaFileImpl>()
            var mezzanine by PropertyDelegate<MezzanineImpl?>()
            var interactiveCreativeFile by PropertyDelegate<InteractiveCreativeFileImpl?>()
            val closedCaptionFiles = mutableListOf<ClosedCaptionFileImpl>()

            parseElements(
                xpp,
                ELEM_MEDIA_FILE to {
                    // Each MediaFile child adds one entry, so the list keeps the children in
                    // document order.
                    mediaFile.add(MediaFileImpl.createFromXmlPullParser(xpp))
                },
                ELEM_MEZZANINE to {
                    // This is a plain assignment, so if Mezzanine appears twice, the later element
                    // replaces the earlier one; InteractiveCreativeFile below works the same way.
                    mezzanine = MezzanineImpl.createFromXmlPullParser(xpp)
                },
                ELEM_INTERACTIVE_CREATIVE_FILE to {
                    interactiveCreativeFile = InteractiveCreativeFileImpl.createFromXmlPullParser(xpp)
                },
                ELEM_CLOSED_CAPTION_FILES to {
                    // Only ClosedCaptionFile children of the wrapper are collected, and several
                    // wrappers all add to the same list.
                    parseElements(
                        xpp,
                        ELEM_CLOSED_CAPTION_FILE to {
                            closedCaptionFiles.add(ClosedCaptionFileImpl.createFromXmlPullParser(xpp))
                        }
                    )
                }
            )

            // The mutable lists are passed in directly and exposed through the read-only List
            // type.
            return MediaFilesImpl(
                mediaFile = mediaFile,
                mezzanine = mezzanine,
                interactiveCreativeFile = interactiveCreativeFile,
                closedCaptionFiles = closedCaptionFiles
            )
        }
    }
}
