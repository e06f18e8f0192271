package optimization

import vast.model.MediaFile

/** Orders media files by their bitrates with the given comparator. */
class BitrateComparator(private val comparator: Comparator<Int>) : Comparator<MediaFile> {
    override fun compare(o1: MediaFile, o2: MediaFile): Int = comparator.compare(o1.bitrate, o2.bitrate)
}
