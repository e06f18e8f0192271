/*
 * Lets the user check and correct a scanned card's number, in four groups, and its expiry, then
 * reports the result through a view model shared with the parent fragment. onViewCreated reads the
 * card data and preview image from that view model, wires the buttons, fills the fields, and only
 * then attaches the text listeners that keep confirmData in step and enable Next while it is
 * valid. Next rebuilds the card data from the field text and passes number and expiry on, Retry
 * resets the view model, and Close asks for confirmation before reporting failure. Keyboard and
 * system-bar insets drive the content container's padding, and focus is dropped when the keyboard
 * closes.
 */
package com.pririnor.welritec.recognize.creditcard

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import creditcard.databinding.CardScanConfirmBinding
import creditcard.di.ViewModelFactory
import carddata.PlainCardData
import com.pririnor.welritec.recognize.creditcard.support.LegacyImeInsetSupport
import welritec.analytics.Analytics
import javax.inject.Inject

internal class CreditCardScanConfirmFragment : Fragment() {
    private var _binding: CardScanConfirmBinding? = null
    /**
     * Valid only from onCreateView onward; reading it earlier throws a NullPointerException.
     */
    private val binding get() = _binding!!

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory
    /**
     * The view model belongs to the parent fragment, so this screen shares its state. The factory
     * comes from injection in onAttach, so the view model must not be touched unless injection
     * ran.
     */
    private val viewModel: CardScanViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )

    private val lifecycleHelper = LegacyImeInsetSupport()

    /**
     * The card data as currently edited: empty at first, replaced in bindConfirmData, then updated
     * on each text change.
     */
    private var confirmData = PlainCardData.empty()

    /**
     * These flags make each kind of edit send its analytics event at most once per fragment
     * instance.
     */
    private var numberEdited = false
    private var expDateEdited = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the recognizer is not initialized, injection is skipped; onViewCreated returns early
        // in the same case, so the lateinit factory is never read.
        if (!CreditCardRecognizer.isInitialized()) return
        CreditCardRecognizer.getSdkComponent().createScanComponent(context.applicationContext).injectConfirmFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CardScanConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!CreditCardRecognizer.isInitialized()) return
        val confirmData = viewModel.cardInfo
        // With no scanned data there is nothing to confirm, so the screen goes straight to the
        // failure path and leaves its views unbound.
        if (confirmData == null) {
            viewModel.navToScanFail()
            return
        }
        val confirmPreview = viewModel.preview

        binding.cardExpireInputView.setHint("MMYY")
        // Order matters: bindConfirmData fills the fields before bindNextButton and bindFocusChain
        // add their text listeners, so the initial fill neither logs edits nor moves focus, and
        // bindNextButton reads the filled confirmData.
        bindListeners()
        bindConfirmData(confirmData, confirmPreview)
        bindNextButton()
        bindFocusChain()
    }

    private fun bindInputView(
        inputView: CreditCardScanInputView,
        dataUpdater: (PlainCardData, Editable?) -> PlainCardData,
        onEditAction: () -> Unit = {}
    ) {
        inputView.addOnTextChangedListener {
            // Each change folds the new text into confirmData, rechecks isValid for the Next
            // button, then runs the edit hook.
            confirmData = dataUpdater(confirmData, it)
            binding.nextButton.isEnabled = confirmData.isValid
            onEditAction()
        }
    }

    private fun bindConfirmData(confirmData: PlainCardData, confirmPreview: Bitmap?) {
        this.confirmData = confirmData
        binding.previewImageView.setImageBitmap(confirmPreview)
        binding.cardNumberInputView1.setText(confirmData.number1)
        binding.cardNumberInputView2.setText(confirmData.number2)
        binding.cardNumberInputView3.setText(confirmData.number3)
        binding.cardNumberInputView4.setText(confirmData.number4)
        // Shown as month then year, for example month "07" and year "27" become "0727".
        binding.cardExpireInputView.setText("${confirmData.month}${confirmData.year}")
    }

    private fun bindFocusChain() {
        binding.cardNumberInputView1.addOnTextChangedListener {
            // A group reaching four characters moves focus to the next group; the fourth group
            // hands off to the expiry field.
            if (it?.length == 4) {
                binding.cardNumberInputView2.requestInputFocus()
            }
        }
        binding.cardNumberInputView2.addOnTextChangedListener {
            if (it?.length == 4) {
                binding.cardNumberInputView3.requestInputFocus()
            }
        }
        binding.cardNumberInputView3.addOnTextChangedListener {
            if (it?.length == 4) {
                binding.cardNumberInputView4.requestInputFocus()
            }
        }
        binding.cardNumberInputView4.addOnTextChangedListener {
            if (it?.length == 4) {
                binding.cardExpireInputView.requestInputFocus()
            }
        }

        // Next and Prev keys link neighbouring fields both ways; the first group has no Prev
        // target and the expiry has no Next target.
        binding.cardNumberInputView1.setOnNextKeyListener { binding.cardNumberInputView2.requestInputFocus() }
        binding.cardNumberInputView2.setOnPrevKeyListener { binding.cardNumberInputView1.requestInputFocus() }
        binding.cardNumberInputView2.setOnNextKeyListener { binding.cardNumberInputView3.requestInputFocus() }
        binding.cardNumberInputView3.setOnPrevKeyListener { binding.cardNumberInputView2.requestInputFocus() }
        binding.cardNumberInputView3.setOnNextKeyListener { binding.cardNumberInputView4.requestInputFocus() }
        binding.cardNumberInputView4.setOnPrevKeyListener { binding.cardNumberInputView3.requestInputFocus() }
        binding.cardNumberInputView4.setOnNextKeyListener { binding.cardExpireInputView.requestInputFocus() }
        binding.cardExpireInputView.setOnPrevKeyListener { binding.cardNumberInputView4.requestInputFocus() }
    }

    private fun bindNextButton() {
        binding.nextButton.isEnabled = confirmData.isValid

        bindInputView(binding.cardNumberInputView1, { data, it -> data.copy(number1 = it.toStringOrEmpty()) }, ::logNumberEdit)
        bindInputView(binding.cardNumberInputView2, { data, it -> data.copy(number2 = it.toStringOrEmpty()) }, ::logNumberEdit)
        bindInputView(binding.cardNumberInputView3, { data, it -> data.copy(number3 = it.toStringOrEmpty()) }, ::logNumberEdit)
        bindInputView(binding.cardNumberInputView4, { data, it -> data.copy(number4 = it.toStringOrEmpty()) }, ::logNumberEdit)
        // Expiry edits split the field's MMYY into month and year, the same way Next builds the
        // result.
        bindInputView(binding.cardExpireInputView, { data, it ->
            val parts = it.toStringOrEmpty().chunked(2)
            // For example "0727" gives month "07" and year "27", "072" gives "07" and "2", and an
            // empty field gives empty month and year.
            data.copy(month = parts.getOrNull(0) ?: "", year = parts.getOrNull(1) ?: "")
        }, ::logExpDateEdit)
    }

    private fun bindListeners() {
        binding.retryButton.setOnClickListener {
            viewModel.reset()
            Analytics.sendClickEvent("Mpayapp.etcs/setting.scannerretry")
        }

        binding.nextButton.setOnClickListener {
            val data = buildConfirmData()
            // Uses the values rebuilt from the field text, not confirmData.
            viewModel.navToScanSuccess(data.cardNumber, data.expireDate)
            Analytics.sendClickEvent("Mpayapp.etcs/setting.scannernext")
        }

        binding.closeButton.setOnClickListener {
            Analytics.sendClickEvent("Mpayapp.etcs/setting.scannerexit")
            showExitDialog()
        }

        // Tapping outside the inputs hides the keyboard.
        binding.backgroundView.setOnClickListener {
            updateInsetsPadding()
        }

        binding.contentLayout.setOnClickListener {
            updateInsetsPadding()
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.fgContentContainer) { _, windowInsets ->
            val barInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Top padding follows the system bars; the second setPadding keeps that top and sets
            // the bottom to the keyboard height, so the fields stay above the keyboard.
            binding.fgContentContainer.setPadding(
                binding.fgContentContainer.paddingLeft, barInsets.top,
                binding.fgContentContainer.paddingRight, binding.fgContentContainer.paddingBottom
            )
            val navInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
            binding.fgContentContainer.setPadding(
                binding.fgContentContainer.paddingLeft, binding.fgContentContainer.paddingTop,
                binding.fgContentContainer.paddingRight, navInsets.bottom
            )

            // When the keyboard is not visible, focus is cleared so no field keeps a cursor. The
            // insets are returned unconsumed.
            if (!windowInsets.isVisible(WindowInsetsCompat.Type.ime())) {
                binding.fgContentContainer.findFocus()?.clearFocus()
            }
            windowInsets
        }

        // A second source of keyboard height, tied to the lifecycle, applies the same bottom
        // padding and clears focus when the height is zero.
        lifecycleHelper.observe(lifecycle, binding.root) { imeHeight ->
            binding.fgContentContainer.setPadding(
                binding.fgContentContainer.paddingLeft, binding.fgContentContainer.paddingTop,
                binding.fgContentContainer.paddingRight, imeHeight
            )
            if (imeHeight == 0) {
                binding.fgContentContainer.findFocus()?.clearFocus()
            }
        }
    }

    private fun updateInsetsPadding() {
        val windowInsets = ViewCompat.getWindowInsetsController(binding.contentLayout)
        // The controller can be null, for example before the view is attached; the hide request is
        // then skipped.
        windowInsets?.hide(WindowInsetsCompat.Type.ime())
    }

    /**
     * Reads the fields directly; it splits the expiry the same way as the expiry listener, so both
     * give the same month and year.
     */
    private fun buildConfirmData(): PlainCardData {
        // The expiry field holds MMYY; split it into its two-digit parts.
        return PlainCardData(
            binding.cardNumberInputView1.text.toString(),
            binding.cardNumberInputView2.text.toString(),
            binding.cardNumberInputView3.text.toString(),
            binding.cardNumberInputView4.text.toString(),
            binding.cardExpireInputView.text.chunked(2).getOrNull(0) ?: "",
            binding.cardExpireInputView.text.chunked(2).getOrNull(1) ?: ""
        )
    }

    private fun logNumberEdit() {
        // Only the first number edit is logged, whichever of the four groups changed.
        if (numberEdited) return
        numberEdited = true
        Analytics.sendClickEvent("Mpayapp.etcs/setting.scannereditnumber")
    }

    private fun logExpDateEdit() {
        if (expDateEdited) return
        expDateEdited = true
        Analytics.sendClickEvent("Mpayapp.etcs/setting.scannereditexpdate")
    }

    private fun showExitDialog() {
        // Cancel only logs. Confirm reports failure to the view model and then logs; the positive
        // button gets the red theme.
        WelriTecAlertDialog(requireContext())
            .setTitle(R.string.card_scan_exit_title)
            .setMessage(R.string.card_scan_exit_message)
            .setNegativeButton(R.string.card_scan_exit_cancel) { _, _ ->
                Analytics.sendClickEvent("Mpayapp.etcs/setting.scannerexitcancel")
            }
            .setPositiveButton(R.string.card_scan_exit_confirm) { _, _ ->
                viewModel.navToScanFail()
                Analytics.sendClickEvent("Mpayapp.etcs/setting.scannerexitsure")
            }
            .setPositiveButtonTheme(WelriTecAlertDialog.PositiveButtonTheme.Red)
            .show()
    }

    private fun Editable?.toStringOrEmpty(): String {
        // A null Editable counts as an empty string, so the data updaters never store null.
        return this?.toString() ?: ""
    }

    companion object {
        const val TAG = "CardScanConfirmFragment"
    }
}
