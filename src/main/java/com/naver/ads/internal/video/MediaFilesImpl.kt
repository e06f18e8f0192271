/*
 * Builds a MediaFilesImpl from the MediaFiles part of a VAST XML document read through an
 * XmlPullParser. The companion's createFromXmlPullParser sends each child tag to a handler that
 * parses it with that type's own creator. Repeated MediaFile and ClosedCaptionFile elements are
 * collected into lists, while Mezzanine and InteractiveCreativeFile are held as single optional
 * values.
 */
package com.naver.ads.internal.video

import java.io.IOException
import kotlin.jvm.JvmStatic
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

data class MediaFilesImpl internal constructor(
    override val mediaFile: List<MediaFile>,
    override val mezzanine: Mezzanine?,
    override val interactiveCreativeFile: InteractiveCreativeFile?,
    override val closedCaptionFiles: List<ClosedCaptionFile>,
) : VastModels.MediaFiles {

    companion object : XmlParsing.XmlCreator<MediaFilesImpl> {
        const val MEDIA_FILE_TAG = "MediaFile"
        const val MEZZANINE_TAG = "Mezzanine"
        const val INTERACTIVE_CREATIVE_FILE_TAG = "InteractiveCreativeFile"
        const val CLOSED_CAPTION_FILES_TAG = "ClosedCaptionFiles"
        const val CLOSED_CAPTION_FILE_TAG = "ClosedCaptionFile"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): MediaFilesImpl {
            // MediaFile elements are appended in document order; if none appear, the model gets an
            // empty list.
            val mediaFiles = mutableListOf<MediaFile>()
            var mezzanine: Mezzanine? by PropertyDelegates.PropertyHolder()
            var interactiveCreativeFile: InteractiveCreativeFile? by PropertyDelegates.PropertyHolder()
            val closedCaptionFiles = mutableListOf<ClosedCaptionFile>()
            // Every handler reads from the same xpp, so the child creators consume their elements
            // from the parser passed in here.
            parseElements(
                xpp,
                MEDIA_FILE_TAG to { mediaFiles.add(MediaFile.createFromXmlPullParser(xpp)) },
                MEZZANINE_TAG to { mezzanine = Mezzanine.createFromXmlPullParser(xpp) },
                INTERACTIVE_CREATIVE_FILE_TAG to {
                    interactiveCreativeFile = InteractiveCreativeFile.createFromXmlPullParser(xpp)
                },
                CLOSED_CAPTION_FILES_TAG to {
                    // The captions wrapper holds the individual caption file elements
                    parseElements(xpp, CLOSED_CAPTION_FILE_TAG to { closedCaptionFiles.add(ClosedCaptionFile.createFromXmlPullParser(xpp)) })
                },
            )
            // Optional fields stay null when their tags never matched.
            return MediaFilesImpl(
                mediaFile = mediaFiles,
                mezzanine = mezzanine,
                interactiveCreativeFile = interactiveCreativeFile,
                closedCaptionFiles = closedCaptionFiles,
            )
        }
    }
}
