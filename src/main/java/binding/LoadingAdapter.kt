package binding

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * View binding of common_bottom_light_green_button: [d] is the background layout, [b] the button
 * text and [c] the loading icon; [variant] tells which button layout it was bound from.
 */
class LoadingAdapter(
    private val rootView: View,
    val d: View,
    val b: View,
    val c: View,
    val variant: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
