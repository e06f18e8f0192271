/*
 * Extension functions on Context that announce the start and finish of login and logout as in-app
 * broadcasts. Each one builds an Intent with a fixed action, sets its package to the caller's own,
 * and sends it through LocalBroadcastManager. The two "started" variants also attach id, full id
 * and cookie extras so receivers can tell which account is involved.
 */
package nid.login.sdk

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.navercorp.nid.account.NaverAccount
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.DorvoTecManager
import com.navercorp.nid.login.cookie.NidCookieManager

fun Context.sendLoginFinishedBroadcast() {
    // runCatching swallows any exception, so the caller gets no sign that a broadcast was not
    // sent.
    runCatching {
        val intent = Intent("com.nhn.android.nid.login.finished").apply { `package` = this@sendLoginFinishedBroadcast.packageName }
        LocalBroadcastManager.getInstance(this@sendLoginFinishedBroadcast).sendBroadcast(intent)
    }
}

fun Context.sendLoginStartedBroadcast(id: String?) {
    runCatching {
        val intent = Intent("com.nhn.android.nid.login.started").apply {
            // Extras are added only when a user is already logged in; otherwise the broadcast
            // carries just its action.
            if (DorvoTecManager.isLoggedIn()) {
                putExtra("id", DorvoTecManager.getEffectiveId())
                putExtra("fid", NaverAccount.getRidOfNaverEmail(DorvoTecManager.getNaverFullId()))
                // try_id comes from the id being attempted, while id and fid describe the session
                // that is already active.
                putExtra("try_id", NaverAccount.getEffectiveIdFromFullId(NaverAccount.getRidOfNaverEmail(id)))
                putExtra("cookie", NidCookieManager.getInstance().getNidCookie(LoginDefine.MANAGING_NNB))
            }
        }.apply { `package` = this@sendLoginStartedBroadcast.packageName }
        LocalBroadcastManager.getInstance(this@sendLoginStartedBroadcast).sendBroadcast(intent)
    }
}

fun Context.sendLogoutFinishedBroadcast() {
    runCatching {
        val intent = Intent("com.nhn.android.nid.logout.finished").apply { `package` = this@sendLogoutFinishedBroadcast.packageName }
        LocalBroadcastManager.getInstance(this@sendLogoutFinishedBroadcast).sendBroadcast(intent)
    }
}

fun Context.sendLogoutStartedBroadcast(id: String?) {
    runCatching {
        val intent = Intent("com.nhn.android.nid.logout.started").apply {
            // Unlike the login variant, these extras are always set, and all of them come from the
            // passed id rather than from the current login state.
            putExtra("id", NaverAccount.getEffectiveIdFromFullId(id))
            putExtra("fid", NaverAccount.getRidOfNaverEmail(id))
            putExtra("cookie", NidCookieManager.getInstance().getNidCookie(LoginDefine.MANAGING_NNB))
        }.apply { `package` = this@sendLogoutStartedBroadcast.packageName }
        LocalBroadcastManager.getInstance(this@sendLogoutStartedBroadcast).sendBroadcast(intent)
    }
}
