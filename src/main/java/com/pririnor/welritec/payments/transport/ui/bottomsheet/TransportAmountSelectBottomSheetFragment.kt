/*
 * Bottom sheet that builds one text row per option from a one-time snapshot of one of two
 * view-model flows. It marks the row whose index equals the stored selection. A tap sends the
 * option's click code to Analytics, writes the tapped index back to the view model and closes the
 * sheet. The select type travels in the fragment arguments, so show() is the way to open it. The
 * view model is shared with the activity, so the screen underneath sees the new index through the
 * same flows.
 */
package com.pririnor.welritec.payments.transport.ui.bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import app.welritec.res.TransportSdk
import com.pririnor.welritec.common.dialog.BaseWelriTecBottomSheetDialogFragment
import com.pririnor.welritec.payments.transport.viewmodel.TransportChargeViewModel
import com.pririnor.welritec.payments.transport.viewmodel.ViewModelFactory
import javax.inject.Inject
import welritec.analytics.Analytics

/**
 * Lists the auto-charge amounts (or base balances) of TransportChargeViewModel; a tap selects
 * that position and closes the sheet.
 */
class TransportAmountSelectBottomSheetFragment : BaseWelriTecBottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to the host activity, so this sheet and the auto-charge screen read and write the
     * same selection.
     */
    private val viewModel: TransportChargeViewModel by activityViewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is set before anything can
        // create the lazy view model.
        TransportSdk.requireContext().getComponent().injectAmountSelectSheet(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Throws if the arguments are missing or hold no SelectType; show() always puts one in.
        val selectType = requireArguments().getSerializable(ARG_SELECT_TYPE) as SelectType
        // Each flow value pairs the option list with the selected index. For example, a list of
        // three amounts with index 1 marks the second row. The value is read once, so later
        // emissions do not rebuild the rows.
        val (options, selected) = when (selectType) {
            SelectType.BASE_CHARGE_AMOUNT -> viewModel.autoChargeBaseAmountFlow.value
            SelectType.CHARGE_AMOUNT -> viewModel.autoChargeAmountFlow.value
        }
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            options.forEachIndexed { position, option ->
                addView(TextView(context).apply {
                    text = option.krwAmount
                    // If the stored index lies outside 0..size-1, no row is marked.
                    isSelected = position == selected
                    setOnClickListener {
                        Analytics.sendClickEvent(option.clickCode)
                        // The same select type that chose the list picks the setter, so the index
                        // is written back to the flow it came from.
                        when (selectType) {
                            SelectType.BASE_CHARGE_AMOUNT -> viewModel.setAutoChargeBaseAmount(position)
                            SelectType.CHARGE_AMOUNT -> viewModel.setAutoChargeAmount(position)
                        }
                        // Closes right after the write. Because the host observes the flows, it
                        // updates without a result callback.
                        dismiss()
                    }
                })
            }
        }
    }

    companion object {
        const val TAG = "TransportAmountSelectBottomSheetFragment"
        private const val ARG_SELECT_TYPE = "param_select_type"

        enum class SelectType {
            BASE_CHARGE_AMOUNT,
            CHARGE_AMOUNT,
        }

        fun show(fragmentManager: FragmentManager, selectType: SelectType) {
            // Returns early when a sheet with this tag is already in the manager, so a quick
            // double tap opens only one sheet.
            if (fragmentManager.findFragmentByTag(TAG) != null) {
                return
            }
            TransportAmountSelectBottomSheetFragment().apply {
                arguments = bundleOf(ARG_SELECT_TYPE to selectType)
            }.show(fragmentManager, TAG)
        }
    }
}
