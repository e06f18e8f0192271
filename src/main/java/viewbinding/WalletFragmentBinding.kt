/*
 * Typed holder of the wallet_fragment views, with the CoordinatorLayout as root. It has no inflate
 * or bind, so whoever builds it must pass views already found in the inflated layout.
 */
package viewbinding

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

/**
 * View binding of the layout wallet_fragment (the payment tab's host).
 */
class WalletFragmentBinding(
    private val rootView: CoordinatorLayout,
    val notiBadgeView: View,
    val notiContainerView: ConstraintLayout,
    val pagerView: ViewPager2,
    val paymentDetailsButton: TextView,
    val tabIndicatorView: View,
    val tabLoadingView: LottieAnimationView,
    val tabView: TabLayout,
    val tabViewContainer: RelativeLayout,
    val toolbarContainer: AppBarLayout,
    val toolbarMoreButton: ConstraintLayout,
) : ViewBinding {
    /**
     * Returns the root given to the constructor; nothing is looked up here.
     */
    override fun getRoot(): CoordinatorLayout = rootView
}
