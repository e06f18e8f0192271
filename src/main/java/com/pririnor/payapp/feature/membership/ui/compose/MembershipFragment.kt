/*
 * The membership sheet, opened through show(), which stores the requested membership seq in the
 * arguments and adds the fragment under TAG. Each view creates a snackbar host and binds the
 * membership event handler to it before building the Compose content. Events raised while the view
 * lives then appear as snackbars under the header.
 */
package com.pririnor.payapp.feature.membership.ui.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.nav.spec.FeatureNavSpecMembership
import com.pririnor.payapp.common.compose.PayAppSnackbarHost
import com.pririnor.payapp.common.compose.PayAppTheme
import com.pririnor.payapp.common.compose.ScreenHeader
import com.pririnor.payapp.feature.membership.ui.compose.support.MembershipUiEventHandler
import javax.inject.Inject
import resources.R

/**
 * The membership sheet opened over the pay tab by a membership link. It shows the membership
 * header and the membership events' snackbars; [defaultMembershipSeq] is the membership the link
 * asked for, kept in the arguments.
 */
class MembershipFragment : MembershipFragmentBase() {

    @Inject
    lateinit var membershipUiEventHandler: MembershipUiEventHandler

    /**
     * Null when no arguments are set. Otherwise it is what the nav spec reads from them; show()
     * writes the key only for a non-null seq.
     */
    val defaultMembershipSeq: Long?
        get() = arguments?.let { FeatureNavSpecMembership.readDefaultMembershipSeq(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Created per view and shared by the handler and the composed host, so snackbars the
        // handler posts appear in this view.
        val snackbarHostState = SnackbarHostState()
        membershipUiEventHandler.bind(requireContext(), viewLifecycleOwner, snackbarHostState)
        return ComposeView(requireContext()).apply {
            setContent {
                PayAppTheme {
                    Box(Modifier.fillMaxWidth().padding(bottom = 24.dp)) {
                        ScreenHeader(R.string.membership_title)
                        PayAppSnackbarHost(hostState = snackbarHostState)
                    }
                }
            }
        }
    }

    companion object {
        const val TAG = "MembershipFragment"

        /** A sheet already showing is not shown twice. */
        fun show(fragmentManager: FragmentManager, defaultMembershipSeq: Long?) {
            // Does nothing after the manager has saved its state, where committing a transaction
            // would throw, or when a fragment with this tag is already added.
            if (fragmentManager.isStateSaved || fragmentManager.findFragmentByTag(TAG) != null) return
            MembershipFragment().apply {
                // A null seq gives an empty bundle rather than no arguments, so
                // defaultMembershipSeq passes a bundle without the key to the nav spec reader.
                arguments = if (defaultMembershipSeq != null) {
                    bundleOf(FeatureNavSpecMembership.defaultMembershipSeqKey to defaultMembershipSeq)
                } else {
                    Bundle()
                }
            }.show(fragmentManager, TAG)
        }
    }
}
