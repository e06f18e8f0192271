/*
 * Shows a system notice screen built from the app config's system notice whenever that notice is
 * active. onCreateView inflates the binding, and onViewCreated attaches the back-press handler
 * before calling setupUI. setupUI sets up two vertical lists, a close button that finishes the
 * host activity and, under a feature-flag check, a long-press developer option. It then collects
 * the config flow while the view is started, passing each active notice to showNotice, which fills
 * the title, message and both lists.
 */
package com.pririnor.payapp.notice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnor.payapp.R
import com.pririnor.payapp.common.app.backpress.BackPressConfirmationHandler
import com.pririnor.payapp.common.appconfig.AppConfigStore
import com.pririnor.payapp.common.appconfig.SystemNotice
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import databinding.SystemNoticeFragmentBinding
import app.config2.FeatureFlag
import dagger.hilt.android.AndroidEntryPoint
import app.devsettings.DevSettingProvider
import decoration.ListMarginItemDecoration
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

@AndroidEntryPoint
class SystemNoticeFragment : HiltSystemNoticeFragment(){
    /**
     * Set only between onCreateView and onDestroyView; requireBinding throws a
     * NullPointerException outside that window, so every access here runs from view callbacks or
     * the view-lifecycle coroutine.
     */
    private var binding: SystemNoticeFragmentBinding? = null
    private val requireBinding get() = binding!!

    @Inject
    lateinit var appConfigProvider: AppConfigStore

    @Inject
    lateinit var devSettingProvider: DevSettingProvider

    private val backPressHandler = BackPressConfirmationHandler()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SystemNoticeFragmentBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backPressHandler.attachWithMessageId(this, R.string.back_press_confirmation_message){
            false
        }
        setupUI()
    }

    private fun setupUI() {
        requireBinding.noticeContentListView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        requireBinding.noticeContentListView.adapter = NoticeContentAdapter()
        requireBinding.noticeContentListView.addItemDecoration(ListMarginItemDecoration(noticeSpacing))

        requireBinding.noticeFooterListView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        requireBinding.noticeFooterListView.adapter = NoticeFooterAdapter()
        requireBinding.noticeFooterListView.addItemDecoration(ListMarginItemDecoration(footerSpacing))

        requireBinding.closeButton.setOnClickListener {
            requireActivity().finish()
        }

        // The long-press listener is attached only when FeatureFlag.isEnabled() returns false;
        // otherwise the trigger view gets no listener at all.
        if (!FeatureFlag.isEnabled()) {
            requireBinding.devSettingTriggerView.setOnLongClickListener {
                onDeveloperSettingLongClick()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it falls
            // below, so no notice is rendered while the screen is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                appConfigProvider.stateFlow
                    .map {it.systemNotice}
                    // only active notices are shown
                    .filter { it.isExposureActive }
                    .collect{
                        showNotice(it)
                    }
            }
        }
    }

    // Long-press offers to turn off the developer system-notice setting.
    private fun onDeveloperSettingLongClick(): Boolean{
        WelriTecAlertDialog(requireContext())
            .setTitle("개발자 설정 해제")
            .setMessage("시스템 공지 개발자 설정을 해제 합니다.")
            .setPositiveButton("확인"){_, _ ->
                devSettingProvider.setDevSystemNoticeEnabled(false)
            }
            .setNegativeButton("취소")
            .show()
        // Returning true marks the long click as consumed.
        return true
    }

    private fun showNotice(notice: SystemNotice) {
        requireBinding.noticeTitleView.text = notice.title
        requireBinding.noticeMessageView.text = notice.message
        // An empty contents list hides the whole content container, while an empty footer hides
        // only the footer list view.
        requireBinding.noticeContentContainerView.isVisible = notice.contents.isNotEmpty()
        (requireBinding.noticeContentListView.adapter as? NoticeContentAdapter)?.replaceItems(notice.contents)
        requireBinding.noticeFooterListView.isVisible = notice.footer.isNotEmpty()
        (requireBinding.noticeFooterListView.adapter as? NoticeFooterAdapter)?.replaceItems(notice.footer)
    }

    /**
     * Read from resources on first use in setupUI and then cached for the fragment instance, so a
     * recreated view reuses the same pixel value.
     */
    private val noticeSpacing: Int by lazy {
        requireContext().resources.getDimensionPixelSize(R.dimen.system_notice_content_item_spacing)
    }

    private val footerSpacing: Int by lazy {
        requireContext().resources.getDimensionPixelSize(R.dimen.system_notice_footer_item_spacing)
    }


    companion object {
        const val TAG = "SystemNoticeFragment"

        /**
         * Takes no arguments, so the fragment carries no Bundle state.
         */
        fun newInstance(): SystemNoticeFragment {
            return SystemNoticeFragment()
        }
    }
}
