package com.pririnor.payapp.common.app.notice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import app.notice.AppNotice
import javax.inject.Inject

/**
 * The app notice popup: a bottom sheet that shows one notice through [AppNoticeScreenFactory].
 * Closing or confirming records the notice as denied for now; the snooze link hides it for the
 * notice's snooze time.
 */
class AppNoticeFragment : AppNoticeFragmentBase() {

    @Inject
    lateinit var appNoticeScreenFactory: AppNoticeScreenFactory

    private var appNotice: AppNotice? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val notice = appNotice
        // A notice is held only in memory; a recreated sheet has nothing to show and closes.
        if (notice == null) dismissAllowingStateLoss()
        return ComposeView(requireContext()).apply {
            if (notice != null) setContent {
                appNoticeScreenFactory.Content(notice, ::onInsertAppNotice) { dismissAllowingStateLoss() }
            }
        }
    }

    private fun onInsertAppNotice(viewModel: AppNoticeViewModel, notice: AppNotice, isDeniedImplicitlyByUser: Boolean) {
        val now = viewModel.getCurrentTime()
        val snooze = notice.snoozeType.snoozeTimeMillis
        val hideUntil = if (isDeniedImplicitlyByUser || snooze > Long.MAX_VALUE - now) Long.MAX_VALUE else now + snooze
        viewModel.insertAppNotice(notice.id, now, hideUntil, isDeniedImplicitlyByUser)
    }

    companion object {
        private const val TAG = "AppNoticeFragment"

        fun show(fragmentManager: FragmentManager, appNotice: AppNotice) {
            if (fragmentManager.isStateSaved || fragmentManager.findFragmentByTag(TAG) != null) return
            AppNoticeFragment().apply { this.appNotice = appNotice }.show(fragmentManager, TAG)
        }
    }
}
