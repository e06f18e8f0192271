/*
 * Looks up the friend profile views by id once and keeps them as properties. bind finds each child
 * view under the given root and passes it to the constructor in parameter order, and getRoot
 * returns that root.
 */
package sm

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.pririnor.payapp.R

/** View binding of fragment_friend_profile. */
class FriendProfileBinding(
    private val rootView: View,
    val addToSelected: View,
    val closeButton: View,
    val favoriteCheckBox: CheckBox,
    val idTextView: TextView,
    val mobileTextView: TextView,
    val moreButton: View,
    val nameTextView: TextView,
    val thumbnailImageView: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Each find call's view type is inferred from the constructor parameter at its position.
         */
        fun bind(view: View): FriendProfileBinding = FriendProfileBinding(
            view,
            find(view, R.id.addToSelected),
            find(view, R.id.closeButton),
            find(view, R.id.favoriteCheckBox),
            find(view, R.id.idTextView),
            find(view, R.id.mobileTextView),
            find(view, R.id.moreButton),
            find(view, R.id.nameTextView),
            find(view, R.id.thumbnailImageView),
        )

        /**
         * Throws with the missing id's resource name, so a layout lacking any of these views fails
         * when it is bound.
         */
        private fun <T : View> find(view: View, id: Int): T = view.findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
