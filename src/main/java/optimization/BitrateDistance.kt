package optimization

import kotlin.math.abs

/** How far a bitrate lies from the preferred one. */
class BitrateDistance(private val preferredBitrate: Int) : (Int) -> Int {
    override fun invoke(bitrate: Int): Int = abs(bitrate - preferredBitrate)
}
