/*
 * Takes a new card nickname in a bottom sheet: show() stores the card in the arguments, onAttach
 * injects the view model factory, and onViewCreated fills the field and wires the buttons. The
 * view model is looked up lazily on the first submit, after injection, and belongs to the parent
 * fragment, so show() must get that fragment's child fragment manager or requireParentFragment
 * throws. The binding exists only between onCreateView and onDestroyView.
 */
package com.pririnor.welritec.payments.core.card

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsTracker
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pririnor.welritec.payments.core.domain.entity.WelriTecNPayCardDetail
import pelnovex.PelnoVex
import ui.binding3.WelriTecInputBinding
import viewmodel2.ViewModelFactory
import javax.inject.Inject
import com.pririnor.payapp.R

/**
 * Renames one card of the card management sheet. The field starts with the card's shown name; the
 * confirm button sends the new nickname through the card management sheet's view model, whose
 * NicknameStateCollector shows progress and failure, and closes this sheet.
 */
class WelriTecEditCardNicknameBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "WelriTecEditCardNicknameBottomSheetFragment"
        private const val ARG_CARD_DETAIL = "param_card_detail"

        /**
         * Builds a new instance on each call; the card rides in the arguments, so it survives the
         * fragment being recreated.
         */
        fun show(fragmentManager: FragmentManager, cardDetail: WelriTecNPayCardDetail) {
            WelriTecEditCardNicknameBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_CARD_DETAIL, cardDetail)
                }
            }.show(fragmentManager, TAG)
        }
    }

    /**
     * Filled in onAttach and first read when the view model is created on submit.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analyticsContract: AnalyticsTracker

    private var _binding: WelriTecInputBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding: WelriTecInputBinding
        get() = _binding!!

    // Owned by the card management sheet that opened this one, so its list follows the rename.
    private val cardManagementViewModel: WelriTecCardManagementViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory },
    )

    /**
     * A missing argument falls back to EMPTY_CARD instead of throwing.
     */
    private val cardDetail: WelriTecNPayCardDetail by lazy {
        BundleCompat.getParcelable(requireArguments(), ARG_CARD_DETAIL, WelriTecNPayCardDetail::class.java)
            ?: WelriTecNPayCardDetail.EMPTY_CARD
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        PelnoVex.getCoreContext().requireGraph().injectEditCardNickname(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.bottomSheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = WelriTecInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hint shows the default name once the field is cleared.
        binding.inputField.hint = cardDetail.cardDefaultName
        // Registered before setText, so the initial text already sets the clear icon and the
        // button; a blank entry such as three spaces hides the icon and disables submit.
        binding.inputField.doAfterTextChanged {
            val filled = !it.isNullOrBlank()
            binding.clearIcon.isVisible = filled
            binding.submitButton.setButtonEnable(filled)
        }
        binding.inputField.setText(cardDetail.displayName)
        binding.clearIcon.setOnClickListener { binding.inputField.text = null }
        binding.closeIcon.setOnClickListener { dismiss() }
        binding.submitButton.setOnClickListener {
            // The name is trimmed, so " Travel " is sent as "Travel"; the sheet closes at once and
            // the parent reports the outcome.
            cardManagementViewModel.updateCardNickname(
                cid = cardDetail.cid,
                cardNickname = binding.inputField.text.toString().trim(),
            )
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference, because the fragment can outlive its view.
        _binding = null
    }
}
