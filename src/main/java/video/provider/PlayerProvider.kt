/*
 * Loads video player providers through ServiceLoader once, when the companion is first used, and
 * keeps them in a TreeSet. Providers outside the internal package prefix come first, then lower
 * priority values. Callers can take the top provider, the whole set or the first match for a
 * class.
 */
package video.provider

import android.content.Context
import annotations.PublicApi
import com.naver.ads.video.player.BaseVideoPlayer as VideoCacheConfig
import com.naver.ads.video.player.VideoPlayerCache
import java.util.ServiceLoader
import java.util.Comparator
import java.util.TreeSet
import androidx.annotation.VisibleForTesting

public interface PlayerProvider : Comparable<PlayerProvider> {

    public val name: String

    public val priority: Int

    public val cacheManager: VideoPlayerCache?

    public fun create(context: Context): VideoCacheConfig

    /**
     * TreeSet treats compareTo of 0 as a duplicate, so two providers with the same internal flag
     * and priority, e.g. two external ones with priority 5, keep only the first loaded.
     */
    override fun compareTo(other: PlayerProvider): Int = comparator.compare(this, other)

    public companion object PlayerProviderRegistry {
        // Non-internal providers sort first, then by priority
        private val internalComparator: Comparator<PlayerProvider> = compareBy(PlayerProvider::comparePriority)
        private val comparator : Comparator<PlayerProvider> = internalComparator.thenBy(PlayerProvider::priority)

        // Providers that fail to construct come out of SafeIterator as null and are filtered out
        // before the set is built.
        private val providers: TreeSet<PlayerProvider> = loadProviders()

        @PublicApi
        @JvmStatic
        public val first: PlayerProvider
            get() = providers.first()

        @PublicApi
        @JvmStatic
        public val allProviders: Set<PlayerProvider>
            get() = providers

        @PublicApi
        @JvmStatic
        public fun <T : PlayerProvider> findProvider(clx: Class<out T>): T? {
            // The search follows set order, so the best-ranked instance of the class is returned,
            // or null if none matches.
            return allProviders
                .filterIsInstance(clx)
                .firstOrNull()
        }

        @VisibleForTesting
        public fun loadProviders(): TreeSet<PlayerProvider> {
            return SafeIterator(ServiceLoader.load(PlayerProvider::class.java).iterator())
                .asSequence()
                .filterNotNull()
                .toCollection(TreeSet())
        }
    }
}
