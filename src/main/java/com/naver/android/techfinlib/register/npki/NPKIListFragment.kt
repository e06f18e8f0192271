package com.naver.android.techfinlib.register.npki

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalleria.ksw.RSKSWCertificate
import com.naver.android.techfinlib.BaseFragment
import com.naver.android.techfinlib.R
import com.naver.android.techfinlib.TechfinNClicks
import com.naver.android.techfinlib.npki.NPKILicenseException
import com.naver.android.techfinlib.register.FinCorpType
import com.naver.android.techfinlib.register.RegisterDialogHelper
import com.naver.android.techfinlib.repository.NClicksRepository
import logging.Logger
import ui.binding2.ListStubBinding

/**
 * The list of the joint certificates (NPKI) on the device. Picking one hands its subject DN to
 * [onSubjectDnSelected]; here that opens the password keypad of the registration for the corp
 * named by the arguments ("argumentRegisterType", "argumentCorpId", "param_transaction_id").
 * The export and signing lists extend it with their own arguments and next screen.
 */
open class NPKIListFragment : BaseFragment(),
    NpkiListPresenter.NpkiListListener,
    EmptyViewController.EmptyViewListener,
    NPKIListAdapter.ItemClickListener,
    RegisterDialogHelper.DialogListener {

    protected val TAG: String = javaClass.simpleName

    private var _binding: ListStubBinding? = null
    private val binding get() = _binding!!

    lateinit var npkiView: NPKIListView
    private var emptyNPKIView: EmptyViewController? = null

    protected val storageDialog: RegisterDialogHelper by lazy { RegisterDialogHelper() }

    private val presenter: NpkiListPresenter by lazy { createPresenter() }

    var transactionId: String? = null
    var finCorpType: FinCorpType = FinCorpType.BANK
    var corpId: String? = null

    /** NClick sent when a certificate is picked. */
    open var selectClickCode: String = "reg.select"

    override var titleName: String? = null
        get() = field ?: context?.getString(R.string.npki_register_title_default)

    open fun createPresenter(): NpkiListPresenter = NpkiListPresenter(requireContext(), this)

    open fun parseArguments() {
        arguments?.run {
            (getSerializable("argumentRegisterType") as? FinCorpType)?.let { finCorpType = it }
            getString("argumentCorpId")?.let { corpId = it }
            getString("param_transaction_id")?.let { transactionId = it }
        }
    }

    /** Opens the password keypad for the picked certificate. A null DN is ignored. */
    open fun onSubjectDnSelected(subjectDn: String?) {
        val dn = subjectDn ?: return
        getAuthNavHost()?.showNPKIInput(dn, corpId = corpId, finCorpType = finCorpType, transactionId = transactionId)
    }

    /** Shows or hides the empty view; the export-only empty text stays hidden here. */
    open fun showEmptyView(visibility: Int) {
        requireEmptyNPKIView().showEmptyView(visibility)
        requireEmptyNPKIForCertExportView().visibility = View.GONE
    }

    fun requireEmptyNPKIView(): EmptyViewController {
        return emptyNPKIView ?: EmptyViewController(binding.stubView, this).also { emptyNPKIView = it }
    }

    /** The text shown in place of the list when no certificate can be exported. */
    fun requireEmptyNPKIForCertExportView(): View {
        return binding.root.findViewById(R.id.emptyText)
    }

    open fun showStorageDialog() {
        storageDialog.show(requireContext(), finCorpType, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parseArguments()
        presenter.verifyLicense()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ListStubBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        npkiView = NPKIListView(binding.npkiRecyclerView, this, finCorpType)
    }

    override fun onStart() {
        super.onStart()
        // Reloads whenever the screen shows again, e.g. after a certificate was copied in.
        presenter.loadNpkiList()
    }

    override fun onDestroyView() {
        presenter.dispose()
        emptyNPKIView?.clearView()
        emptyNPKIView = null
        super.onDestroyView()
        _binding = null
    }

    override fun onRefreshSuccess(certList: List<RSKSWCertificate>) {
        if (_binding == null) return
        if (certList.isEmpty()) {
            npkiView.setVisibility(View.GONE)
            showEmptyView(View.VISIBLE)
        } else {
            npkiView.setVisibility(View.VISIBLE)
            npkiView.setCertificates(certList)
            showEmptyView(View.GONE)
        }
    }

    override fun onRefreshError() {
        Logger.d(TAG, "npkiList refresh error")
    }

    override fun onPermissionFail() {
        if (_binding != null) {
            npkiView.setVisibility(View.GONE)
            showEmptyView(View.GONE)
        }
        showStorageDialog()
    }

    override fun onNPKILicenseError(e: NPKILicenseException) {
        Logger.d(TAG, "onNPKILicenseError")
        popupBackStack()
    }

    override fun onItemClick(view: View?, index: Int) {
        val subjectDn = view?.tag as? String ?: return
        NClicksRepository.sendNClick(TechfinNClicks.getNsCode(), selectClickCode)
        onSubjectDnSelected(subjectDn)
    }

    override fun onItemDeleteClick(view: View?, index: Int) {}

    override fun onClickEmptyView(view: View) {
        // The empty view only says that there is no certificate.
    }

    override fun onOKClick() {
        Logger.d(TAG, "permission dialog ok clicked")
    }

    /** Cancelling the permission dialog leaves the list. */
    override fun onCancelClick() {
        popupBackStack()
    }
}
