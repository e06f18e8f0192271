/*
 * Shows the membership cards inside a parent fragment, as a Compose view. Both view models are
 * scoped to the parent fragment, so this page reads state the parent already holds instead of
 * loading its own. It hands both view models to the composables through composition locals.
 */
package com.pririnor.payapp.feature.membership.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.pririnor.payapp.common.compose.PayAppTheme
import com.pririnor.payapp.feature.membership.core.ui.MembershipViewModel
import com.pririnor.payapp.feature.membership.ui.compose.main.MainMembershipScreen
import com.pririnor.payapp.feature.membership.ui.compose.main.MembershipMainViewModel
import com.pririnor.payapp.feature.membership.ui.compose.membershipScreenViewModelLocal
import com.pririnor.payapp.feature.membership.ui.compose.membershipViewModelLocal

/**
 * The membership tab's page for a list with memberships: the membership cards of the list that the
 * parent MembershipMainFragment loads. Both view models are shared with the parent.
 */
class MembershipFragment : Fragment() {
    /**
     * requireParentFragment() throws if this page is not nested in a parent fragment. It runs
     * lazily, when the view model is first read during composition.
     */
    private val membershipViewModel by viewModels<MembershipViewModel>(ownerProducer = { requireParentFragment() })
    private val membershipMainViewModel by viewModels<MembershipMainViewModel>(ownerProducer = { requireParentFragment() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, not when
            // the view leaves the window, so it lives as long as the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PayAppTheme {
                    // Descendant composables reach both view models through these locals rather
                    // than parameters, so MainMembershipScreen takes only the list state.
                    CompositionLocalProvider(
                        membershipViewModelLocal provides membershipViewModel,
                        membershipScreenViewModelLocal provides membershipMainViewModel,
                    ) {
                        MainMembershipScreen(rememberLazyListState())
                    }
                }
            }
        }
    }
}
