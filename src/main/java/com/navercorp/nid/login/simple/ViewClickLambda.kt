/*
 * Delegates every click to the presenter, whichever view was clicked.
 */
package com.navercorp.nid.login.simple

import android.view.View

class ViewClickLambda(
    private val activity: NidSimpleIdAddActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.presenterOf().handleClick(activity)
    }
}
