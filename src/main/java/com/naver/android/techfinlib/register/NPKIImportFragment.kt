/*
 * Shows a certificate number for copying an NPKI certificate from a PC or a phone, then reports
 * whether the import worked. onCreate reads the arguments, registers LiveData observers on the
 * view model and binds the disposable tracker. onCreateView inflates one root view and binds three
 * panel bindings onto it. onActivityCreated fills in the texts, calls checkCertificate and wires a
 * throttled import button. The observers chain serial number generation, the error dialog and the
 * result dialog, and the result dialog reports through onRegisterFinished and then goes back.
 * Binding accessors only work between onCreateView and onDestroyView.
 */
package com.naver.android.techfinlib.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.rxbinding2.view.RxView
import com.naver.android.techfinlib.R
import com.naver.android.techfinlib.TechfinNClicks
import com.naver.android.techfinlib.certsign.CertSignCallback
import com.naver.android.techfinlib.common.AnalyticsTrackerHolder
import com.naver.android.techfinlib.common.TokenHolder
import com.naver.android.techfinlib.extension.addToAutoDisposeBag
import com.naver.android.techfinlib.extension.visible
import com.naver.android.techfinlib.fromHtml2
import com.naver.android.techfinlib.model.RelayType
import com.naver.android.techfinlib.model.TechFinLcsCode
import com.naver.android.techfinlib.repository.NClicksRepository
import com.naver.android.techfinlib.repository.RaonCertRepository
import com.naver.android.techfinlib.utils.LifecycleDisposables
import com.naver.android.techfinlib.utils.SharedCallbackRegistry
import com.naver.android.techfinlib.widget.TechfinAlertDialog
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import logging.Logger
import ui.binding2.DetailPanelBinding
import ui.binding2.ExpandedPanelBinding
import ui.binding2.ItemBinding
import ui.binding2.SingleButtonBinding

/**
 * NPKI 인증서 복사를 받는 fragment
 */
class NPKIImportFragment : BaseRegisterFragment(), View.OnClickListener {

    // 가져오기 방법 (PC 복사 : PC, 스마트폰 복사 : PHONE)
    var npkiCopyType: NpkiCopyType = NpkiCopyType.PC

    /**
     * Backing store for the titleName override; the getter falls back to the PC title when this is
     * null or empty.
     */
    private var titleText: String? = null
    /**
     * Set in onCreateView and cleared in onDestroyView, so the non-null accessors throw if they
     * are used outside that window.
     */
    private var _binding: SingleButtonBinding? = null
    private var _pcCertLayoutBinding: ItemBinding? = null
    private var _pcCertInfoBinding: DetailPanelBinding? = null
    private var _phoneCertInfoBinding: ExpandedPanelBinding? = null

    private val pcCertLayoutBinding get() = _pcCertLayoutBinding!!

    var finCorpType = FinCorpType.BANK

    /**
     * Lazy with requireContext, so the first access must happen while the fragment is attached;
     * the factory reads it when the view model is first built.
     */
    val npkiImportRepository by lazy {
        RaonCertRepository(requireContext())
    }

    /**
     * First touched in observeUi during onCreate; ViewModelProvider returns the stored instance
     * for this fragment, so the factory runs only when none exists yet.
     */
    val viewModel by lazy {
        ViewModelProvider(this, NPKIImportViewModelFactory(this)).get(NPKIImportViewModel::class.java)
    }

    /**
     * Bound to the fragment lifecycle in onCreate and collects the button click subscription.
     */
    private val lifecycleTracker = LifecycleDisposables()
    /**
     * Kept apart so that onDestroyView can drop the click stream of a destroyed view, because
     * onActivityCreated subscribes again whenever the view is recreated.
     */
    private var clickDisposable: Disposable? = null

    private fun checkArgs() {
        // 넘어온 인자가 없을 경우
        arguments ?: return

        // A missing or differently typed value falls back to BANK through the safe cast.
        finCorpType =
            arguments?.get("argumentRegisterType") as? FinCorpType ?: FinCorpType.BANK
        transactionId = arguments?.getString(ARG_TRANSACTION_ID)
        selectedCorpId = arguments?.getString(ARG_CACHED_CALLBACK_KEY)

        // For example, an absent or non-NpkiCopyType value gives PC.
        npkiCopyType =
            (arguments?.getSerializable(ARG_IMPORT_TYPE) as? NpkiCopyType)
                ?: NpkiCopyType.PC

        // 이 값에 따른 텍스트 셋팅
        titleName = (
            if (npkiCopyType == NpkiCopyType.PHONE) getString(R.string.npki_import_title_phone) else getString(
                R.string.npki_import_title_pc
            )
        )
        // Must follow the npkiCopyType assignment, because resolveBackClickCode branches on it.
        backClickCode = resolveBackClickCode()
    }

    /**
     * Must run after onCreateView, because the binding accessors throw before then; the resource
     * strings are parsed as HTML.
     */
    fun bindTextContent() {
        pcCertInfoBinding.titleText.text = getString(R.string.cert_info_sub_content_text01).fromHtml2()
        pcCertInfoBinding.subtitleText.text = getString(R.string.cert_info_sub_content_text02).fromHtml2()
        pcCertInfoBinding.valueText.text = getString(R.string.cert_info_sub_content_text03).fromHtml2()
        pcCertInfoBinding.footerText.text = getString(R.string.cert_info_text02).fromHtml2()
        pcCertInfoBinding.hintText.text = getString(R.string.cert_info_text03).fromHtml2()
        pcCertInfoBinding.captionText.text = getString(R.string.cert_info_text04).fromHtml2()

        phoneCertInfoBinding.changeText.text = getString(R.string.cert_phone_info_text01).fromHtml2()
        phoneCertInfoBinding.amountText.text = getString(R.string.cert_phone_info_sub_content_text01).fromHtml2()
        phoneCertInfoBinding.rateText.text = getString(R.string.cert_phone_info_sub_content_text02_0).fromHtml2()
        phoneCertInfoBinding.dateText.text = getString(R.string.cert_phone_info_sub_content_text02_1).fromHtml2()
        phoneCertInfoBinding.timeText.text = getString(R.string.cert_phone_info_sub_content_text02_2).fromHtml2()
        phoneCertInfoBinding.nameText.text = getString(R.string.cert_phone_info_sub_content_text02_3).fromHtml2()
        phoneCertInfoBinding.rankText.text = getString(R.string.cert_phone_info_text02).fromHtml2()
        phoneCertInfoBinding.noteText.text = getString(R.string.cert_phone_info_text05).fromHtml2()
    }

    /**
     * Both panels are hidden first so that exactly the one matching npkiCopyType ends up visible.
     */
    private fun updateLayoutVisibility() {
        val pcImportLayout =
            binding.root.findViewById<ConstraintLayout>(R.id.layout_pc)
        val phoneSavedLayout =
            binding.root.findViewById<ConstraintLayout>(R.id.layout_phone)

        pcImportLayout.visible = false
        phoneSavedLayout.visible = false

        // Any other value leaves both panels hidden.
        when (npkiCopyType) {
            NpkiCopyType.PC -> {
                pcImportLayout.visible = true
            }
            NpkiCopyType.PHONE -> {
                phoneSavedLayout.visible = true
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * PC gives "cert.getpcomplete"; every other type gives the mobile code.
     */
    private fun getCompleteClickCode(): String {
        if (npkiCopyType == NpkiCopyType.PC) {
            return "cert.getpcomplete"
        }
        return "cert.getmcomplete"
    }

    fun resolveBackClickCode(): String {
        if (npkiCopyType == NpkiCopyType.PC) {
            return "cert.getpback"
        }
        return "cert.getmback"
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindTextContent()

        // The answer comes back through the hasCertificate observer that was registered in
        // onCreate.
        viewModel.checkCertificate()

        // throttleFirst drops taps within one second of an accepted tap, so taps at 0s, 0.4s and
        // 1.2s start an import only at 0s and 1.2s.
        RxView.clicks(binding.button)
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribeBy(onNext = { requestImport() })
            .also { clickDisposable = it }
            .addToAutoDisposeBag(lifecycleTracker)

        // Both views go to onClick, which tells them apart by identity.
        pcCertLayoutBinding.iconImage.setOnClickListener(this)
        pcCertInfoBinding.valueText.setOnClickListener(this)
        // 뷰 업데이트 해주기
        updateLayoutVisibility()

        // Analytics 스크린 정보 전달
        AnalyticsTrackerHolder.value?.trackScreen("MYMONEY_CERTCOPY")

        // npkiCopyType에 따라 넘기는 값이 다름
        TokenHolder.provider?.reportScreen(
            TechFinLcsCode.certificateCopy(
                if (npkiCopyType == NpkiCopyType.PHONE) {
                    RelayType.mobile
                } else {
                    RelayType.pc
                }
            )
        )
    }

    /**
     * The click code is sent right after the import is requested, before any result arrives.
     */
    private fun requestImport() {
        viewModel.importCertification()
        NClicksRepository.sendNClick(TechfinNClicks.getNsCode(), getCompleteClickCode())
    }

    /**
     * Uses the fragment itself as the lifecycle owner, so these observers are registered once in
     * onCreate and outlive view recreation; null emissions are ignored.
     */
    fun observeUi() {
        with(viewModel) {
            // 인증번호를 화면에 보여줌
            serialNumber.observe(this@NPKIImportFragment) {
                if (it == null) return@observe
                showCertNumber(it)
            }

            errorCodeData.observe(this@NPKIImportFragment) {
                if (it == null) return@observe
                Logger.logWarning("Raon Module onErrorCode = ${it.errCode}")
                showErrorDialog3(it)
            }

            importDone.observe(this@NPKIImportFragment) {
                if (it == null) return@observe
                showResultDialog(it)
            }

            hasCertificate.observe(this@NPKIImportFragment) {
                if (it == null) return@observe
                // True leads to generateSerialNumber, whose value returns through serialNumber;
                // false calls onImportCancelled, which does nothing.
                if (it) {
                    viewModel.generateSerialNumber()
                } else {
                    onImportCancelled()
                }
            }
        }
    }

    fun onImportCancelled() {
        // NOOP
    }

    /**
     * Confirming reports the result, navigates back and only then dismisses the dialog.
     */
    fun showResultDialog(isSucessImport: Boolean) {
        TechfinAlertDialog(requireContext())
            .setMessage(getString(if (isSucessImport) R.string.techfin_register_npki_import_success else R.string.msg_npki_copy_fail))
            .setPositiveButton("확인") { dialog, _ ->
                // 결과 전달
                onRegisterFinished(isSucessImport)
                // 초기로 돌리기
                callOnBackButton()
                dialog.dismiss()
            }
            .show()
    }

    override fun onClick(v: View?) {
        when (v) {
            // The icon acts as back: it reports failure, navigates back, then sends the copy-type
            // specific back code.
            pcCertLayoutBinding.iconImage -> {
                // 결과 전달
                onRegisterFinished(false)
                // 초기로 돌리기
                callOnBackButton()
                NClicksRepository.sendNClick(TechfinNClicks.getNsCode(), backClickCode)
            }
            // Opens a tip dialog and sends "cert.getptip" when it is confirmed.
            pcCertInfoBinding.valueText -> {
                TechfinAlertDialog(requireContext())
                    .setTitle(R.string.techfin_register_npki_title_tip)
                    .setCustomView(R.layout.techfin_dialog_layout_register_step_1)
                    .setPositiveButton(R.string.techfin_button_confirm) { dialog, _ ->
                        NClicksRepository.sendNClick(TechfinNClicks.getNsCode(), "cert.getptip")
                        dialog?.dismiss()
                    }
                    .show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read before the observers, so npkiCopyType and titleName are already set
        // when any LiveData emits.
        checkArgs()
        observeUi()
        lifecycleTracker.bind(lifecycle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only this root is inflated; the three bindings below look up their views inside the same
        // hierarchy.
        _binding = SingleButtonBinding.inflate(layoutInflater, container, false)
        _pcCertLayoutBinding = ItemBinding.bind(binding.root)
        _pcCertInfoBinding = DetailPanelBinding.bind(binding.root)
        _phoneCertInfoBinding = ExpandedPanelBinding.bind(binding.root)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The subscription is disposed before the bindings are cleared, so a late click cannot
        // reach a null binding.
        clickDisposable?.dispose()
        clickDisposable = null
        _binding = null
        _pcCertLayoutBinding = null
        _pcCertInfoBinding = null
        _phoneCertInfoBinding = null
    }

    override var titleName: String?
        get() = if (!titleText.isNullOrEmpty()) titleText else context?.getString(R.string.npki_import_title_pc)
        set(titleName) {
            this.titleText = titleName
        }

    val binding get() = _binding!!

    val pcCertInfoBinding get() = _pcCertInfoBinding!!
    val phoneCertInfoBinding get() = _phoneCertInfoBinding!!

    override fun onRegisterFinished(isSuccess: Boolean) {
        // selectedCorpId holds the ARG_CACHED_CALLBACK_KEY argument; a missing entry or a
        // different callback type yields null.
        val callback: CertSignCallback? =
            selectedCorpId?.let { SharedCallbackRegistry.callbacks[it] } as? CertSignCallback
        // Nothing is delivered unless selectedCorpId maps to a CertSignCallback in the registry and
        // transactionId is set. Success and failure both go through onCancelled, told apart by the
        // flag.
        callback?.takeIf { transactionId != null }?.onCancelled(transactionId!!, isSuccess)
    }

    fun showCertNumber(certRawNumber: String?) {
        if (certRawNumber.isNullOrEmpty()) return

        // Only exactly 12 characters are shown, so "123456789012" becomes "1234 - 5678 - 9012";
        // other lengths leave both views unchanged.
        if (certRawNumber.length == 12) {
            val raw1 = certRawNumber.substring(0, 4)
            val raw2 = certRawNumber.substring(4, 8)
            val raw3 = certRawNumber.substring(8, 12)
            val certNumber = "$raw1 - $raw2 - $raw3"
            pcCertInfoBinding.codeText.text = certNumber
            phoneCertInfoBinding.footerText.text = certNumber
        }
    }

    companion object {
        // Bundle에 담겨져 오는 키값
        const val ARG_TRANSACTION_ID = "param_transaction_id"
        const val ARG_REGISTRATION_CORP = "param_registration_corp"
        const val ARG_CACHED_CALLBACK_KEY = "param_cached_callback_key"
        /**
         * Read with getSerializable and cast to NpkiCopyType.
         */
        const val ARG_IMPORT_TYPE = "param_import_type"
    }
}
