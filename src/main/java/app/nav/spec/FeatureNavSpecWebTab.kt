package app.nav.spec

import android.os.Bundle
import com.pririnor.payapp.common.app.nav.feature.FeatureNavBuilder

/**
 * `WebTab{nameSuffix}` 형태의 route spec.
 *
 * @param parent 부모 NavSpec. null일 수 있다.
 * @param nameSuffix 라우트 접미사.
 * @param reloadPage 인자로 전달되는 페이지 새로고침 여부.
 * @param moveTab 인자로 전달되는 탭 이동 여부.
 */
class FeatureNavSpecWebTab(
    override val parent: FeatureNavBuilder?,
    val nameSuffix: String,
    val reloadPage: Boolean = false,
    val moveTab: Boolean = false,
) : FeatureNavBuilder() {

    /**
     * For example, the suffix "Home" gives "WebTabHome", and an empty suffix gives plain "WebTab".
     */
    override val route: String = routeFor(nameSuffix)

    override val arguments: Bundle get() = Bundle().apply {
        // Both flags are always written. The "WebTab_" key prefix keeps them apart from other
        // specs' keys.
        putBoolean(reloadPageKey, reloadPage)
        putBoolean(moveTabKey, moveTab)
    }

    companion object {
        const val routeName = "WebTab"

        const val reloadPageKey = "WebTab_reloadPage"
        const val moveTabKey = "WebTab_moveTab"

        /** 기본 접두사를 붙인 라우트 이름을 만든다. */
        private fun routeFor(nameSuffix: String): String = "$routeName$nameSuffix"

        /**
         * Requires an exact match, with no prefix or case folding.
         */
        fun isRouteNamed(nameSuffix: String, name: String): Boolean = name == routeFor(nameSuffix)

        fun readReloadPage(args: Bundle): Boolean = args.getBoolean(reloadPageKey, false)

        fun readMoveTab(args: Bundle): Boolean = args.getBoolean(moveTabKey, false)
    }
}
