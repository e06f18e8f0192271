package app.nav.spec

import android.os.Bundle
import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder

/**
 * 정의되지 않은 호스트를 위한 route spec. 부모는 없다.
 *
 * @property isUnsupportedForPlatform 현재 플랫폼에서 지원하지 않는 경우 true.
 */
class FeatureNavSpecUnknownHost(
    val isUnsupportedForPlatform: Boolean = false,
) : FeatureNavBuilder() {

    override val route: String get() = routeName
    /**
     * The parent getter always returns null, so this spec is a root with nothing above it.
     */
    override val parent: FeatureNavBuilder? get() = null

    override val arguments: Bundle
        get() = Bundle().apply {
            // The flag is always written, including when it is false.
            putBoolean(unsupportedKey, isUnsupportedForPlatform)
        }

    companion object {
        const val routeName = "UnknownHost"

        const val unsupportedKey = "keyIsUnsupportedByPlatform"

        /** Bundle에서 [isUnsupportedForPlatform]을 읽어낸다. 누락 시 false. */
        fun readUnsupportedForPlatform(args: Bundle): Boolean {
            // A missing key and a stored false both read as false, so a missing flag cannot be
            // told apart from false.
            if (!args.containsKey(unsupportedKey)) return false
            return args.getBoolean(unsupportedKey, false)
        }
    }
}
