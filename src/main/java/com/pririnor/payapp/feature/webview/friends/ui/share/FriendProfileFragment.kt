/*
 * Shows one friend's details in a bottom sheet and lets the user mark them favorite, toggle their
 * selection or delete them, each through the activity-scoped FriendsShareViewModel. The friendData
 * property must be set before the fragment is shown, since setupUIWith reads it. onCreateView
 * keeps the binding, onViewCreated fills it through setupUIWith, and onDestroyView drops it. The
 * favorite flag is snapshotted, so closing the sheet asks the view model to refresh favorites only
 * after that flag has changed.
 */
package com.pririnor.payapp.feature.webview.friends.ui.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pririnor.payapp.R
import sm.FriendProfileBinding
import app.share.ShareFriendDetail as FriendData

class FriendProfileFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * Acts only on the delete item: it takes a new snapshot of the favorite flag, requests
         * deletion and closes the sheet; any other item id is ignored.
         */
        private fun FriendProfileFragment.deleteFriend(item: MenuItem) {
            when(item.itemId) {
                R.id.friend_delete -> {
                    wasFavorite = friendData.isFavorite

                    viewModel.apply {
                        requestDeleteFriend(friendData)
                    }.also {
                        dismiss()
                    }
                }

                else -> return
            }
        }
    }

    /**
     * Shared with the host activity and with anything else that uses activityViewModels there.
     */
    private val viewModel: FriendsShareViewModel by activityViewModels()

    private var _binding: FriendProfileBinding? = null
    lateinit var friendData: FriendData

    // Favorite state taken when the sheet is set up and when the friend is deleted; compared again when the view goes away
    private var wasFavorite: Boolean = false

    override fun getTheme(): Int {
        return R.style.FriendsBottomSheet
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_friend_profile, container, false).apply {
            _binding = FriendProfileBinding.bind(this)
        }
    }

    private fun setupUIWith(profileBinding: FriendProfileBinding) =
        with(profileBinding) {
            wasFavorite = friendData.isFavorite
            // Checking the box here, before its listener is attached below, keeps the initial
            // state from calling setFriendFavorite.
            if (friendData.isFavorite) {
                favoriteCheckBox.isChecked = true
                addToSelected.isActivated = true
            }

            thumbnailImageView.setImageResource(R.drawable.ic_default_user_medium)
            nameTextView.text = friendData.name
            idTextView.text = friendData.personId
            mobileTextView.text = friendData.mobile

            closeButton.setOnClickListener {
                dismiss()
            }

            favoriteCheckBox.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setFriendFavorite(friendData, isChecked)
            }

            addToSelected.setOnClickListener {
                // Sends the opposite of the button's activated state, so an activated button
                // reports the friend with false.
                viewModel.selectedFriendsChanged(friendData, !addToSelected.isActivated)
                dismiss()
            }

            ExpandSheetListener(this@FriendProfileFragment).invoke(root)

            moreButton.setOnClickListener { anchor ->
                PopupMenu(anchor.context, anchor).apply {
                    menuInflater.inflate(R.menu.friend_profile_more, menu)

                    setOnMenuItemClickListener {
                        deleteFriend(it)
                        false
                    }

                    show()
                }
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null

        // Example: the flag was false at setup and is true now, so favorites are reloaded; an
        // unchanged flag skips the call.
        if (wasFavorite != friendData.isFavorite) {
            viewModel.refreshFavoriteFriends(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding is non-null here because onCreateView has just set it.
        setupUIWith(_binding!!)
    }
}
