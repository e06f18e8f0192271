/*
 * Holds the friend-selection screen's root FrameLayout and its child views as fields, so code
 * reaches them without lookups. Only the root is private and is exposed through getRoot. The
 * ViewStub fields are placeholders for the error, error-toast, help and hidden layouts. Once a
 * stub is inflated it leaves the view hierarchy, so its field then points at a detached stub.
 */
package selectbinding

import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** View binding of fragment_friends_select. */
class FriendsSelectBinding(
    private val rootView: FrameLayout,
    val closeButton: ImageButton,
    val contentsLayout: LinearLayout,
    val countTextView: TextView,
    val friendsLimitToastText: TextView,
    val friendsRecyclerView: RecyclerView,
    val infoButton: ImageButton,
    val nextButton: Button,
    val searchCancelButton: Button,
    val searchKeywordClearButton: ImageButton,
    val searchKeywordEditText: EditText,
    val searchLayout: LinearLayout,
    val searchedEmptyLayout: LinearLayout,
    val selectedFriendsRecyclerView: RecyclerView,
    val stubErrorLayout: ViewStub,
    val stubErrorToastLayout: ViewStub,
    val stubHelpLayout: ViewStub,
    val stubHiddenLayout: ViewStub,
) : ViewBinding {
    /**
     * Returns FrameLayout rather than View, so callers get the concrete type without a cast.
     */
    override fun getRoot(): FrameLayout = rootView
}
