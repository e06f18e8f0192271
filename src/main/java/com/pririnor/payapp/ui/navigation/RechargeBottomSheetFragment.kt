/*
 * Shows a Compose bottom sheet with a title, one line per partner of the configurations' available
 * pay methods, and a confirm button that closes it. show copies the partner names into the
 * fragment's arguments, and onCreateView reads them back from there. Because the names travel in
 * the arguments, they are still there when the system recreates the fragment.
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
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.payment.model.NPayOverseasConfigurations
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pririnor.payapp.R
import com.pririnor.payapp.common.compose.PayAppTheme

/**
 * Recharge sheet, opened on the payment tab by a payments link of type Recharge once the overseas
 * configurations are loaded. It lists the pay methods those configurations make available.
 */
class RechargeBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With no partners argument the list is empty, and the sheet shows only the title and the
        // button.
        val partners = requireArguments().getStringArrayList(ARG_PARTNERS).orEmpty()
        return ComposeView(requireContext()).apply {
            setContent {
                PayAppTheme {
                    Column(Modifier.fillMaxWidth().padding(24.dp)) {
                        Text(stringResource(R.string.recharge_title))
                        // Partners are shown in the order of availablePayMethods, one Text each,
                        // with no de-duplication.
                        partners.forEach { Text(it, Modifier.padding(top = 12.dp)) }
                        Button(onClick = { dismiss() }, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
                            Text(stringResource(R.string.confirm))
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val TAG = "RechargeBottomSheetFragment"
        /**
         * Key shared by show, which writes the names, and onCreateView, which reads them.
         */
        private const val ARG_PARTNERS = "partners"

        fun show(fragmentManager: FragmentManager, configurations: NPayOverseasConfigurations) {
            // Skips when a sheet with this tag is already attached, or when the manager's state is
            // saved and the commit would throw.
            if (fragmentManager.findFragmentByTag(TAG) != null || fragmentManager.isStateSaved) return
            RechargeBottomSheetFragment().apply {
                // The names go into an ArrayList so the bundle holds a list that
                // getStringArrayList can read back.
                arguments = bundleOf(ARG_PARTNERS to ArrayList(configurations.availablePayMethods.map { it.partner }))
            }.show(fragmentManager, TAG)
        }
    }
}
