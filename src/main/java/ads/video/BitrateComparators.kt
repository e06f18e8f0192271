/*
 * Builds orderings for choosing a media file by bitrate under the cap taken from
 * OptimizationOptions. forOptimizationOptions wraps the capped Int ordering from forMaxBitrate in
 * a comparator over each MediaFile's bitrate.
 */
package ads.video

import vast.model.MediaFile

internal object BitrateComparators {

    val ascendingComparator: Comparator<Int> = naturalOrder()
    val descendingComparator: Comparator<Int> = reverseOrder()

    /**
     * With cap 1000 and bitrates 500, 1500, 800, 2000, sorting gives 800, 500, 1500, 2000: capped
     * values tie and fall to the descending tiebreak, while those above the cap follow in
     * ascending order.
     */
    fun forMaxBitrate(maxBitrate: Int): Comparator<Int> {
        return MaxBitrateComparator(maxBitrate).then(descendingComparator)
    }

    fun forOptimizationOptions(optimizationOptions: OptimizationOptions): Comparator<MediaFile> {
        val bitrateComparator = forMaxBitrate(optimizationOptions.maxBitrate)
        return BitrateComparator(bitrateComparator)
    }

    private class BitrateComparator(private val comparator: Comparator<Int>) : Comparator<MediaFile> {
        override fun compare(o1: MediaFile, o2: MediaFile): Int {
            return comparator.compare(o1.bitrate, o2.bitrate)
        }
    }

    // Every bitrate at or below the maximum compares as -1, so those bitrates rank equally.
    private class MaxBitrateComparator(private val maxBitrate: Int) : Comparator<Int> {
        override fun compare(o1: Int, o2: Int): Int {
            return compareValues(
                if (o1 <= maxBitrate) -1 else o1,
                if (o2 <= maxBitrate) -1 else o2,
            )
        }
    }
}
