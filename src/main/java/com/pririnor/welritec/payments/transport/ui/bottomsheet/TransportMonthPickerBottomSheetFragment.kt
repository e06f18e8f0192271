/*
 * Bottom sheet listing the months held in the activity-scoped TransportViewModel's calendars. Each
 * row's label is formatted from the year and month of that entry's start date. The row equal to
 * the currently selected calendar is marked. A tap passes that calendar object to
 * setCurrentHistoryInquiryDate and closes the sheet, and the history screen picks up the change
 * through the shared view model.
 */
package com.pririnor.welritec.payments.transport.ui.bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import app.welritec.res.TransportSdk
import com.pririnor.welritec.common.dialog.BaseWelriTecBottomSheetDialogFragment
import com.pririnor.welritec.payments.transport.viewmodel.TransportViewModel
import com.pririnor.welritec.payments.transport.viewmodel.ViewModelFactory
import java.util.Calendar
import javax.inject.Inject
import com.pririnor.payapp.R

/**
 * Lists the history months of TransportViewModel.calendars; a tap makes that month the current
 * history inquiry date.
 */
class TransportMonthPickerBottomSheetFragment : BaseWelriTecBottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Shared with the host activity so the chosen month reaches the history screen.
     */
    private val viewModel: TransportViewModel by activityViewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        TransportSdk.requireContext().getComponent().injectMonthPickerSheet(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Rows come from the calendars value at creation time. An empty list gives an empty
            // sheet, and later updates do not add rows.
            viewModel.calendars.value.forEach { calendar ->
                addView(TextView(context).apply {
                    // Calendar.MONTH is zero-based, so 1 is added. A start date in March gives
                    // MONTH 2 and shows 3.
                    text = getString(
                        R.string.welritec_payments_transport_history_year_month,
                        calendar.startDate.get(Calendar.YEAR).toString(),
                        (calendar.startDate.get(Calendar.MONTH) + 1).toString(),
                    )
                    // Compared with ==, which is equals in Kotlin, so a row is marked only when
                    // its entry equals the stored selection.
                    isSelected = calendar == viewModel.selectedCalendar.value
                    setOnClickListener {
                        // Passes the whole calendar entry, not just the year and month, then
                        // closes.
                        viewModel.setCurrentHistoryInquiryDate(calendar)
                        dismiss()
                    }
                })
            }
        }
    }

    companion object {
        const val TAG = "TransportMonthPickerBottomSheetFragment"

        fun show(fragmentManager: FragmentManager) {
            // Skips showing when a picker with this tag is already attached.
            if (fragmentManager.findFragmentByTag(TAG) != null) {
                return
            }
            TransportMonthPickerBottomSheetFragment().show(fragmentManager, TAG)
        }
    }
}
