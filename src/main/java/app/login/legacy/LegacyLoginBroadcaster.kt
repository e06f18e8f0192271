/*
 * Wraps a Context and forwards each start or finish event for login and logout to the matching
 * Context extension from nid.login.sdk, adding no logic of its own. The class and all four methods
 * are deprecated, and each method's ReplaceWith names a Context extension, so callers can drop
 * this wrapper and call the extension on their own Context.
 */
package app.login.legacy

import android.content.Context
import nid.login.sdk.sendLoginFinishedBroadcast
import nid.login.sdk.sendLoginStartedBroadcast
import nid.login.sdk.sendLogoutFinishedBroadcast
import nid.login.sdk.sendLogoutStartedBroadcast

/**
 * 이 클래스는 더 이상 제공되지 않습니다.
 */
@Deprecated("This class was deprecated.")
class LegacyLoginBroadcaster(
    val context: Context
) {
    /**
     * [com.navercorp.nid.login.ext.sendLoginFinishBroadcast] 을 사용하세요.
     */
    @Deprecated(
        message = "This method was deprecated.",
        replaceWith = ReplaceWith(
            expression = "context.sendLoginFinishBroadcast()",
            "import com.navercorp.nid.login.ext.sendLoginFinishBroadcast"
        )
    )
    fun sendLoginFinishBroadcast() {
        // Forwards on the Context given at construction, which is the only state an instance
        // holds.
        context.sendLoginFinishedBroadcast()
    }

    /**
     * [com.navercorp.nid.login.ext.sendLoginStartBroadcast] 을 사용하세요.
     */
    @Deprecated(
        message = "This method was deprecated.",
        replaceWith = ReplaceWith(
            expression = "context.sendLoginStartBroadcast(id)",
            imports = arrayOf("import com.navercorp.nid.login.ext.sendLoginStartBroadcast")
        )
    )
    fun sendLoginStartBroadcast(id: String?) {
        // The id is passed through unchanged, null included.
        context.sendLoginStartedBroadcast(id)
    }

    /**
     * [com.navercorp.nid.login.ext.sendLogoutFinishBroadcast] 을 사용하세요.
     */
    @Deprecated(
        message = "This method was deprecated.",
        replaceWith = ReplaceWith(
            expression = "context.sendLogoutFinishBroadcast()",
            imports = arrayOf("import com.navercorp.nid.login.ext.sendLogoutFinishBroadcast")
        )
    )
    fun sendLogoutFinishBroadcast() {
        context.sendLogoutFinishedBroadcast()
    }

    /**
     * [com.navercorp.nid.login.ext.sendLogoutStartBroadcast] 을 사용하세요.
     */
    @Deprecated(
        message = "This method was deprecated.",
        replaceWith = ReplaceWith(
            expression = "context.sendLogoutStartBroadcast(id)",
            imports = arrayOf("import com.navercorp.nid.login.ext.sendLogoutStartBroadcast")
        )
    )
    fun sendLogoutStartBroadcast(id: String?) {
        // Same pass-through as the login start variant: the id goes on unchanged, even when it is
        // null.
        context.sendLogoutStartedBroadcast(id)
    }
}
