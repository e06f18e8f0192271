package coil.target

import android.view.View

/**
 * Because T is out, a ViewTarget<ImageView> can be used as a ViewTarget<View>.
 */
interface ViewTarget<out T : View> : ImageTargetCallback {

    /**
     * The view associated with the target.
     */
    val view: T
}
