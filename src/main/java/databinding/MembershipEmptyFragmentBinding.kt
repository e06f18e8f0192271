/*
 * Has no inflate or bind of its own: whoever constructs it supplies every view, and it exposes
 * them with rootView as the binding root. Only partnerListView3 is nullable, so callers must check
 * it before use.
 */
package databinding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.pririnor.payapp.common.app.widget.CommonBottomGreenButton
import com.pririnor.payapp.common.widget.ChildIgnoringNestedScrollView

/**
 * The views of membership_empty_fragment; the third partner row is missing from some layouts.
 */
class MembershipEmptyFragmentBinding(
    private val rootView: ConstraintLayout,
    val containerView: ChildIgnoringNestedScrollView,
    val membershipEmptyBody1: TextView,
    val membershipEmptyBody2: TextView,
    val registerButton: CommonBottomGreenButton,
    val partnerListLoadingView: LottieAnimationView,
    val partnerListView1: RecyclerView,
    val partnerListView2: RecyclerView,
    val partnerListView3: RecyclerView?,
    val partnerListViewContainer: ConstraintLayout,
) : ViewBinding {
    /**
     * Narrows the return type to ConstraintLayout, so callers get the root without a cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
