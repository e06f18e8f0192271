/*
 * Shows the user's NPKI certificates in a delete-only list and reports back to a CertSignCallback
 * found in SharedCallbackRegistry. onCreate reads the transaction id and callback key from
 * arguments and has the presenter verify the license; onStart reloads the list, and the presenter
 * answers through the NpkiListListener methods. Confirming a delete sets shouldRefresh, which is
 * later passed as the deleted flag to onRefreshRequested when the user leaves by back key or back
 * button. An empty list sends the user back automatically, while refresh, permission and license
 * errors just pop the back stack.
 */
package com.naver.android.techfinlib.certsign.npki

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.naver.android.techfinlib.BaseFragment
import com.naver.android.techfinlib.R
import com.naver.android.techfinlib.certsign.CertSignCallback
import com.naver.android.techfinlib.npki.NPKILicenseException
import com.naver.android.techfinlib.register.FinCorpType
import com.naver.android.techfinlib.register.npki.EmptyViewController
import com.naver.android.techfinlib.register.npki.NPKIListAdapter
import com.naver.android.techfinlib.register.npki.NPKIListView
import com.naver.android.techfinlib.register.npki.NpkiListPresenter
import com.naver.android.techfinlib.utils.SharedCallbackRegistry
import com.naver.android.techfinlib.widget.TechfinAlertDialog
import com.dalleria.ksw.RSKSWCertificate
import logging.Logger
import ui.binding2.ConstraintTextBinding
import ui.binding2.ListStubBinding
import ui.binding2.TextGroupBinding

class NPKIListForCertDeleteFragment : BaseFragment(), NpkiListPresenter.NpkiListListener, EmptyViewController.EmptyViewListener, NPKIListAdapter.ItemClickListener {
    private var _binding: ListStubBinding? = null
    private var stubBinding: TextGroupBinding? = null
    private var constraintTextBinding: ConstraintTextBinding? = null
    lateinit var npkiView: NPKIListView

    /**
     * Built on first use, which is verifyLicense in onCreate; requireContext needs the fragment
     * attached by then.
     */
    private val presenter by lazy { createPresenter() }

    /**
     * Becomes true once any delete is confirmed and is never reset, so a later back navigation
     * reports deleted as true.
     */
    private var shouldRefresh = false
    var transactionId: String? = null
    var cachedCallbackKey: String? = null
    private var customTitle: String? = null

    /**
     * A title set from outside wins; otherwise the string resource is used, or null while
     * detached.
     */
    override var titleName: String?
        get() = customTitle ?: context?.getString(R.string.cert_delete_title)
        set(title) {
            customTitle = title
        }

    override fun onBackKeyPressed(): Boolean {
        val currentTime = System.currentTimeMillis()
        // Back presses within MIN_FRAMENT_ATTACH_TIME ms of onActivityCreatedTime are consumed by
        // returning true, without notifying the callback; the check only applies when that time is
        // positive.
        if (onActivityCreatedTime > 0 && currentTime - onActivityCreatedTime < MIN_FRAMENT_ATTACH_TIME) {
            Logger.d(NPKIListForCertDeleteFragment.TAG, "${currentTime - onActivityCreatedTime}ms 백키무시됨")
            return true
        }
        // The back key reports shouldRefresh, as callOnBackButton does.
        notifyCallbackOnBack(shouldRefresh)
        return popupBackStack()
    }

    /**
     * Fields are only overwritten when the argument exists, so values assigned to the public vars
     * beforehand survive a missing key.
     */
    private fun readArguments() {
        arguments?.let {
            it.getString("param_transaction_id")?.let { txId -> transactionId = txId }
            it.getString("param_cached_callback_key")?.let { key -> cachedCallbackKey = key }
        }
    }

    /**
     * Does nothing when cachedCallbackKey or transactionId is null or the registry entry is not a
     * CertSignCallback.
     */
    fun notifyCallbackOnBack(deleted: Boolean) {
        val key = cachedCallbackKey ?: return
        SharedCallbackRegistry.callbacks[key]
            ?.let { it as? CertSignCallback }
            ?.let { callback ->
                transactionId?.let { callback.onRefreshRequested(it, deleted) }
            }
    }

    private fun createPresenter(): NpkiListPresenter {
        return NpkiListPresenter(requireContext(), this)
    }

    /**
     * Throws NullPointerException if called before onCreateView has set _binding.
     */
    fun getBinding(): ListStubBinding {
        return _binding!!
    }

    /**
     * Throws until the stub view has been inflated and its listener has set stubBinding.
     */
    fun requireStubBinding(): TextGroupBinding {
        return stubBinding!!
    }

    override fun callOnBackButton() {
        notifyCallbackOnBack(shouldRefresh)
        super.callOnBackButton()
    }

    fun loadCertificates() {
        presenter.loadNpkiList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
        presenter.verifyLicense()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ListStubBinding.inflate(inflater, container, false)
        // Both extra bindings are bound to the same inflated stub view.
        getBinding().stubView.setOnInflateListener { _, view ->
            stubBinding = TextGroupBinding.bind(view)
            constraintTextBinding = ConstraintTextBinding.bind(view)
        }
        return getBinding().root
    }

    /**
     * Runs on every start, so the list is reloaded each time the fragment becomes visible again.
     */
    override fun onStart() {
        super.onStart()
        loadCertificates()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // npkiView is lateinit; onRefreshSuccess relies on this having run, which holds because
        // onStart follows onViewCreated.
        npkiView = NPKIListView(getBinding().npkiRecyclerView, this, FinCorpType.BANK)
        npkiView.setSelectable(false)
        npkiView.setDeletable(true)
    }

    override fun onRefreshSuccess(list: List<RSKSWCertificate>) {
        // With no certificates, callOnBackButton notifies the callback with shouldRefresh and then
        // defers to the base back handling.
        if (list.isEmpty()) {
            // 빈 목록일 때 목록을 숨기고 뒤로 이동
            npkiView.setListVisibility(View.GONE)
            callOnBackButton()
        } else {
            // 데이터가 있을 때는 목록 표시
            npkiView.setListVisibility(View.VISIBLE)
            npkiView.setCertificates(list)
        }
    }

    override fun onRefreshError() {
        // Unlike the back paths, these error handlers leave without notifying the callback.
        this.activity?.supportFragmentManager?.popBackStack()
    }

    override fun onPermissionFail() {
        this.activity?.supportFragmentManager?.popBackStack()
    }

    override fun onNPKILicenseError(e: NPKILicenseException) {
        this.activity?.supportFragmentManager?.popBackStack()
    }

    /**
     * Cancel does nothing; confirming sets shouldRefresh before handing the position to the
     * presenter.
     */
    override fun onItemDeleteClick(v: View?, position: Int) {
        TechfinAlertDialog(requireContext())
            .setMessage(R.string.cert_delete_confirm)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.confirm) { _, _ ->
                shouldRefresh = true
                presenter.loadWithPermission(position)
            }
            .show()
    }

    /**
     * Rows are not selectable here, so taps are ignored.
     */
    override fun onItemClick(v: View?, position: Int) {
        // do nothing
    }

    override fun onClickEmptyView(view: View){
        //do nothing
    }

    companion object {
        const val TAG = "NPKIListForCertDeleteFragment"
    }
}
