package velsatro

/** A load that can be run again: the split-bill page keeps the last one and reruns it on retry. */
interface BannerDataSource {
    suspend fun load()
}
