/*
 * Inline guards that run the given block only when the matching LoginDefine flag is on; because
 * they are inline, the block may return from its caller.
 */
package login.ui

import com.navercorp.nid.login.LoginDefine

internal inline fun whenTransitionEnabled(action: () -> Unit) {
    if (LoginDefine.TURN_ON_TRANSITION) {
        action()
    }
}

internal inline fun whenOrientationLocked(action: () -> Unit) {
    if (LoginDefine.ORIENTATION_LOCK) {
        action()
    }
}
