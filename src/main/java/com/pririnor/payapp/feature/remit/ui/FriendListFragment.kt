package com.pririnor.payapp.feature.remit.ui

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
