package com.pririnor.payapp.feature.remit.ui

import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

/**
 * The friend picker web page of a money request: one friend for an allowance, several for a
 * split bill. The page returns the picked friends under the request's session key.
 */
@AndroidEntryPoint
class FriendListFragment : HiltFriendListFragment() {

    private val viewModel by viewModels<FriendListViewModel>()

    override fun getCurrentUrl(): String = viewModel.buildListUrl(
        sessionKey = arguments?.getString(ARG_SESSION_KEY).orEmpty(),
        singleSelect = arguments?.getBoolean(ARG_ALLOWANCE_MODE) ?: false,
    )

    override fun getScreenName(): String = "FriendList"

    // The page goes back to its returnUrl with the picked friends' session key.
    override fun getPageFinishedListener(): (Boolean, String) -> Unit = { _, url ->
        val uri = url.toUri()
        if (uri.scheme == "samplewallet" && uri.host == "redirect.example") {
            viewModel.publishSessionKey(uri.getQueryParameter("sessionKey").orEmpty())
        }
    }

    companion object {
        private const val ARG_ALLOWANCE_MODE = "argAllowanceMode"
        private const val ARG_SESSION_KEY = "argSessionKey"

        fun newInstance(isAllowanceMode: Boolean, sessionKey: String): FriendListFragment =
            FriendListFragment().apply {
                arguments = bundleOf(
                    ARG_ALLOWANCE_MODE to isAllowanceMode,
                    ARG_SESSION_KEY to sessionKey,
                )
            }
    }
}
