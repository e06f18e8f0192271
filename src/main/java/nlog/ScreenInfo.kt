/*
 * Describes a screen and its optional parent. screenKey joins the name and instance id with a dot,
 * so Home with id 7 gives Home.7.
 */
package nlog

import com.navercorp.pelralin.ntrackersdk.ScreenType

data class ScreenInfo(
    val screenName: String,
    val instanceId: Int,
    val type: ScreenType,
    val parentScreenName: String? = null,
    val parentInstanceId: Int? = null,
) {
    val screenKey: String
        get() = "${screenName}.${instanceId}"
}
