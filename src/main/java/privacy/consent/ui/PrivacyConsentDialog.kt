/*
 * Shows a bottom sheet asking the user to accept or refuse a privacy consent, and reports the
 * answer once through ConsentCallback. The sheet cannot be dragged, hidden or cancelled by touch.
 * Agree reports true. Skip, close and the back key each dismiss and report false. The policy-link
 * text opens the privacy policy screen through a throttled listener, reached by TermsLinkSpan for
 * ordinary taps or by a direct click listener when accessibility is on. The view binding lives
 * only between onCreateView and onDestroyView.
 */
package privacy.consent.ui

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.login.ModalSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.navercorp.nid.login.ui.widget.NidModalHandleView
import com.navercorp.nid.login.ui.widget.NidRoundedButtonView
import com.navercorp.nid.login.ure.ui.activity.NidUrePrivacyPolicyActivity
import com.navercorp.nid.utils.EventListener
import com.navercorp.nid.utils.NidSystemInfo
import com.navercorp.nid.utils.ThrottleUtil
import com.navercorp.nid.login.R

/**
 * The callback is passed through the constructor and receives exactly one answer per dismissal
 * path below.
 */
class PrivacyConsentDialog(
    val callback: ConsentCallback
) : BottomSheetDialogFragment() {

    /**
     * Non-null only while the view exists; every binding!! access assumes it is called inside that
     * window.
     */
    private var binding: ModalSheetBinding? = null
    /**
     * Internal so TermsLinkSpan can invoke it. Its listener opens the privacy policy, with 1000
     * passed as the throttle interval.
     */
    internal val throttle = ThrottleUtil(1000, object : EventListener {
        override fun invoke() {
            openPrivacyPolicy()
        }
    })

    interface ConsentCallback {
        fun onConsent(isAgree: Boolean)
    }

    /**
     * Each exit path dismisses before reporting. Using dismissAllowingStateLoss lets it run even
     * after state has been saved.
     */
    private fun onRejectClicked(view: View) {
        dismissAllowingStateLoss()
        callback.onConsent(false)
    }

    private fun onAgreeClicked(view: View) {
        dismissAllowingStateLoss()
        callback.onConsent(true)
    }

    private fun setupContent() {
        // thirdLayout acts as the skip control and counts as a refusal.
        binding!!.thirdLayout.setOnClickListener { onRejectClicked(it) }

        val part1 = requireContext().resources.getString(R.string.nid_ure_consent_policy_link)
        val part2 = requireContext().resources.getString(R.string.nid_ure_consent_message)

        // The link text comes first, so all three spans cover [0, part1.length). For example, a
        // 10-character link gets the click, underline and green colour on characters 0 to 9, and
        // the message stays plain.
        val spannable = SpannableString(part1 + part2)

        spannable.setSpan(TermsLinkSpan(this), 0, part1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(UnderlineSpan(), 0, part1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(Color.parseColor("#09AA5C")), 0, part1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding!!.firstText.setText(spannable)
        // Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpan.
        binding!!.firstText.setMovementMethod(LinkMovementMethod.getInstance())

        binding!!.roundedButton.setEnabled(true)
        binding!!.roundedButton.setText(R.string.nid_ure_consent_agree)
        binding!!.roundedButton.setOnClickListener { onAgreeClicked(it) }
    }

    private fun focusSkipButton() {
        binding!!.thirdLayout.requestFocus()
    }

    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
        callback.onConsent(false)
    }

    /**
     * Because the dialog is not cancelable, the back key would otherwise do nothing. This listener
     * turns it into a refusal and consumes it by returning true. Other keys return false and are
     * handled normally.
     */
    private fun onBackKeyPressed(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissAllowingStateLoss()
            callback.onConsent(false)
            return true
        }
        return false
    }

    private fun openPrivacyPolicy() {
        val intent = NidUrePrivacyPolicyActivity.createIntent(requireContext())
        activityLauncher.launch(intent)
    }

    /**
     * Registered in a property initializer so registration happens during construction, before the
     * fragment is created, as the Activity Result API requires.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback {
                this.onActivityResult(
                    it
                )
            })

    /**
     * The policy screen's result is ignored; returning from it leaves the consent sheet as it was.
     */
    private fun onActivityResult(result: ActivityResult?) {
    }

    // Without accessibility the link span handles the click instead
    private fun onOpenTermsClicked(view: View?) {
        if (NidSystemInfo.isAccessibilityEnabled()) {
            openPrivacyPolicy()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, where getTheme() returns this style for the
        // BottomSheetDialog.
        setStyle(STYLE_NORMAL, R.style.nid_ure_consent_sheet)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), getTheme())

        // Together with isCancelable = false, these settings leave the buttons, the handle and the
        // back key as the only ways to close the sheet.
        dialog.behavior.isDraggable = false
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.isHideable = false

        isCancelable = false

        val window = dialog.window
        if (window != null) {
            // Dims the content behind the sheet to 60%.
            window.setDimAmount(0.6f)
        }

        dialog.setOnKeyListener { d, k, e -> onBackKeyPressed(d, k, e) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ModalSheetBinding.inflate(inflater, container, false)
        // The binding is returned before onViewCreated, which then fills in the content.
        return binding!!.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not retained by the fragment.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Focus is moved to the skip control 100 ms after resume, posted on the root view rather
        // than set immediately.
        binding!!.getRoot().postDelayed({ focusSkipButton() }, 100)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupContent()
        // Runs after setupContent, adding descriptions and a direct click listener on top of the
        // views it configured.
        setupAccessibility()
    }

    private fun setupAccessibility() {
        val modalHandle: NidModalHandleView = binding!!.modalHandle
        val closeDesc = getString(R.string.nid_ure_consent_close_description)
        // The handle doubles as the close control and reports a refusal.
        modalHandle.setAccessibility(closeDesc) { v -> onCloseClicked(v) }

        val thirdLayout = binding!!.thirdLayout
        thirdLayout.setContentDescription(getString(R.string.nid_ure_consent_skip_description))

        val secondText = binding!!.secondText
        val firstText = binding!!.firstText
        firstText.setContentDescription(getString(R.string.nid_ure_consent_policy_description))
        firstText.setOnClickListener { v -> onOpenTermsClicked(v) }

        val roundedButton: NidRoundedButtonView = binding!!.roundedButton
        val agreeDesc = getString(R.string.nid_ure_consent_agree_description)
        roundedButton.setAccessibility(agreeDesc)

        // Right and left focus form a closed ring in opposite directions: thirdLayout, secondText,
        // firstText, roundedButton, modalHandle, and back to thirdLayout, so moving focus wraps at
        // either end.
        thirdLayout.setNextFocusRightId(secondText.getId())
        secondText.setNextFocusRightId(firstText.getId())
        firstText.setNextFocusRightId(roundedButton.getId())
        roundedButton.setNextFocusRightId(modalHandle.getId())
        modalHandle.setNextFocusRightId(thirdLayout.getId())

        modalHandle.setNextFocusLeftId(roundedButton.getId())
        roundedButton.setNextFocusLeftId(firstText.getId())
        firstText.setNextFocusLeftId(secondText.getId())
        secondText.setNextFocusLeftId(thirdLayout.getId())
        thirdLayout.setNextFocusLeftId(modalHandle.getId())
    }

    companion object {
        const val TAG = "NidUrePrivacyConsentModalView"
    }
}
