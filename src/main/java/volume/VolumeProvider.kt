package volume

/** Gives the output volume a video player reports (0 to 1). */
interface VolumeProvider {
    fun getVolume(): Float
}
