/*
 * Hosts the membership screen and swaps a child fragment in its container according to the coupon
 * list state. After the view is created it binds itself to an ExtendedLifecycleBinder and asks the
 * view model to load; on first resume it collects the loader's ui data and maps each emission to a
 * MembershipRoute. currentRoute and routeState carry state between emissions, and updateRoutes
 * reads currentRoute to decide how to refresh.
 */
package com.pririnor.payapp.feature.membership.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.pririnor.payapp.R
import com.pririnor.payapp.common.support.CouponListState
import com.pririnor.payapp.common.support.ExtendedLifecycleBinder
import com.pririnor.payapp.common.support.LoadState
import com.pririnor.payapp.feature.membership.core.ui.MembershipViewModel
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.flow.FlowCollector

class MembershipMainFragment : MembershipMainBaseFragment(), ExtendedLifecycleBinder.Listener {
    /**
     * Records whether the latest emission had a positive count; it is overwritten before every
     * route decision.
     */
    val routeState = RouteState()
    /**
     * Null until the first emission, so the first mapped route always differs and triggers a
     * commit, and updateRoutes passes false before then.
     */
    var currentRoute: MembershipRoute? = null
    private val viewModel: MembershipViewModel by viewModels()

    override fun updateRoutes() {
        // Passes true only while the empty or error screen is showing; DATA, PROGRESS or no route
        // yet all pass false.
        viewModel.refresh(listOf(MembershipRoute.EMPTY, MembershipRoute.ERROR).contains(currentRoute))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.membership_main_fragment, container, false)
        // Fails fast with the resource name when the layout lacks the container that route
        // fragments are placed into.
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragmentContainerView) == null) {
            val resourceName = view.resources.getResourceName(R.id.fragmentContainerView)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
        return view as ConstraintLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ExtendedLifecycleBinder(this).bind(this)
        viewModel.load()
    }

    override fun onFirstResume() {
        // Collection is suspended while the lifecycle is below STARTED, so no child transaction
        // runs while the fragment is stopped.
        lifecycleScope.launchWhenStarted {
            viewModel.listLoader.uiData.collect(object : FlowCollector<CouponListState> {
                override suspend fun emit(value: CouponListState) {
                    routeState.hasItems = value.count > 0
                    // Picks the child screen that matches the latest list state
                    val nextRoute = when {
                        value.items.isNotEmpty() -> MembershipRoute.DATA
                        // PROGRESS is chosen only when the count is zero; for example count 3 with
                        // an empty items list while loading gives EMPTY.
                        value.loadState is LoadState.Loading -> if (!routeState.hasItems) MembershipRoute.PROGRESS else MembershipRoute.EMPTY
                        value.loadState is LoadState.LoadFailure -> MembershipRoute.ERROR
                        value.loadState is LoadState.Idle -> MembershipRoute.EMPTY
                        value.loadState is LoadState.Refreshing -> MembershipRoute.PROGRESS
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Skipping an equal route keeps repeated emissions from recreating the same
                    // child fragment and discarding its state.
                    if (currentRoute != nextRoute) {
                        currentRoute = nextRoute
                        // commit(false) does not allow state loss, and replace tags the new child
                        // with the route's tag.
                        childFragmentManager.commit(false) {
                            setTransition(4099)
                            replace(R.id.fragmentContainerView, nextRoute.fragmentFactory(), nextRoute.tag)
                        }
                    }
                }
            })
        }
    }

    class RouteState {
        var hasItems = false
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
