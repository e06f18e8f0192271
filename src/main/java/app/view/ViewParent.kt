/*
 * Gets a view's parent, or one stored in its tag when detached.
 */
package app.view

import android.view.View
import android.view.ViewParent

fun View.findViewParent(): ViewParent? {
    return parent ?: getTag(R.id.parentView) as? ViewParent
}

fun View.setViewParent(parent: ViewParent?) {
    setTag(R.id.parentView, parent)
}
