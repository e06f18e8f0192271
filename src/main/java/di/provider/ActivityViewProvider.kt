package di.provider

import android.view.View

/**
 * An activity that hands its status-bar view to the fragments it hosts, so they can colour it.
 */
interface ActivityViewProvider {
    val statusBarView: View
}
