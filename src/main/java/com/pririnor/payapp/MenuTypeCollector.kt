/*
 * On each auth state, opens the menu named by the intent's menu-type extra, or finishes when it is
 * absent; openMenu ignores repeats.
 */
package com.pririnor.payapp

import kotlinx.coroutines.flow.FlowCollector
import auth.session2.AuthState

class MenuTypeCollector(private val activity: FlexWidgetActivity) : FlowCollector<AuthState> {
    override suspend fun emit(value: AuthState) {
        val menuType = activity.intent.getStringExtra(FlexWidgetActivity.PARAM_MENU_TYPE)
        if (menuType == null) {
            activity.finish()
            return
        }
        activity.openMenu(menuType)
    }
}
