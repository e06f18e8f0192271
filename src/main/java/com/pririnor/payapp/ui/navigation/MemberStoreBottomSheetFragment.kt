/*
 * Shows a bottom sheet built with Compose: a title, a description and a confirm button that closes
 * it. The companion's show attaches it under a fixed tag, so later calls can find the copy already
 * attached.
 */
package com.pririnor.payapp.ui.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pririnor.payapp.R
import com.pririnor.payapp.common.compose.PayAppTheme

/**
 * Sheet about paying at member stores, opened on the payment tab by a payments link of type
 * MemberStore.
 */
class MemberStoreBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * The view is a ComposeView made in code, so the inflater and container go unused and no
     * layout file is involved.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                PayAppTheme {
                    Column(Modifier.fillMaxWidth().padding(24.dp)) {
                        Text(stringResource(R.string.member_store_title))
                        Text(stringResource(R.string.member_store_description), Modifier.padding(vertical = 16.dp))
                        // dismiss() is the only way out the sheet offers besides the usual swipe
                        // or outside tap.
                        Button(onClick = { dismiss() }, modifier = Modifier.fillMaxWidth()) {
                            Text(stringResource(R.string.confirm))
                        }
                    }
                }
            }
        }

    companion object {
        const val TAG = "MemberStoreBottomSheetFragment"

        /** A sheet already showing is not shown twice. */
        fun show(fragmentManager: FragmentManager) {
            // Showing after the state is saved would make the commit inside show throw, so the
            // call is dropped instead.
            if (fragmentManager.findFragmentByTag(TAG) != null || fragmentManager.isStateSaved) return
            MemberStoreBottomSheetFragment().show(fragmentManager, TAG)
        }
    }
}
