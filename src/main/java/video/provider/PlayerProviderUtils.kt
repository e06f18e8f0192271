/*
 * Ranks providers by package: a package starting with INTERNAL_PACKAGE_PREFIX scores 1 and any
 * other -1, so ascending sorts put non-internal providers first.
 */
package video.provider

internal const val LOG_TAG = "VideoPlayerProvider"

internal const val INTERNAL_PACKAGE_PREFIX = "com.naver.ads.internal"

internal fun PlayerProvider.comparePriority(): Int = priorityOf()

private fun PlayerProvider.priorityOf(): Int = if (isInternal(this)) 1 else -1

private fun isInternal(provider: PlayerProvider): Boolean = packageNameOf(provider).startsWith(INTERNAL_PACKAGE_PREFIX)

/**
 * A class with no package yields an empty name, which counts as not internal.
 */
private fun packageNameOf(any: Any): String = any::class.java.`package`?.name.orEmpty()
