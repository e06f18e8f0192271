/*
 * Shows a friend-picking screen for sharing a link. It builds its view bindings by hand and
 * inflates four hidden stub layouts up front: help, error, empty-result toast and hidden-friends.
 * It then attaches LiveData observers on an activity-scoped FriendsShareViewModel that refresh
 * lists, switch visibility and enable the next button. Once the observers and listeners are in
 * place, requestShareSession asks the view model's repository for an app or web share session, and
 * a non-null session key then reveals the contents. Typing in the search box calls
 * viewModel.search on every edit, and one onClick dispatches clicks by comparing the clicked view
 * with the bound views.
 */
package com.pririnor.payapp.feature.webview.friends.ui.share

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pririnor.payapp.R
import com.pririnor.payapp.feature.webview.WebViewActivity
import com.pririnor.payapp.feature.webview.friends.contacts.FriendsLinks
import com.pririnor.payapp.feature.webview.friends.model.share.ShareButton
import com.pririnor.payapp.feature.webview.friends.model.share.ShareSessionRequest

import errorbinding.ErrorLayoutBinding
import helpbinding.CardListBinding
import hiddenbinding.HiddenLayoutBinding
import selectbinding.FriendsSelectBinding
import com.pririnor.payapp.common.databinding.ErrorToastLayoutBinding
import androidx.viewbinding.ViewBindings

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * 친구 선택하기 화면
 */
class FriendsSelectFragment : Fragment(), View.OnClickListener, View.OnFocusChangeListener, TextWatcher {

    /**
     * Set in onCreateView and read with !! everywhere else, so no other method may run before
     * onCreateView has finished.
     */
    private var binding: FriendsSelectBinding? = null
    /**
     * Holds the help stub's inflated views; set only after that stub is inflated in onCreateView.
     */
    private var helpBinding: CardListBinding? = null
    private var errorBinding: ErrorLayoutBinding? = null
    private var emptyBinding: ErrorToastLayoutBinding? = null
    /**
     * Holds the hidden-friends views, whose re-agree control both restores the list and opens the
     * agreement page.
     */
    private var hiddenBinding: HiddenLayoutBinding? = null

    /**
     * Scoped to the activity, so every fragment of the same activity that asks for
     * FriendsShareViewModel this way gets the same instance and the same LiveData.
     */
    val viewModel by activityViewModels<FriendsShareViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Each required child is looked up by id, and a missing one throws through
        // missingViewException instead of being left null.
        val view = inflater.inflate(R.layout.fragment_friends_select, container, false)

        val closeButton = ViewBindings.findChildViewById(view, R.id.closeButton) as ImageButton?
            ?: throw missingViewException(view, R.id.closeButton)
        val contentsLayout = ViewBindings.findChildViewById(view, R.id.contentsLayout) as LinearLayout?
            ?: throw missingViewException(view, R.id.contentsLayout)
        val countTextView = ViewBindings.findChildViewById(view, R.id.countTextView) as TextView?
            ?: throw missingViewException(view, R.id.countTextView)
        val friendsLimitToastText = ViewBindings.findChildViewById(view, R.id.friendsLimitToastText) as TextView?
            ?: throw missingViewException(view, R.id.friendsLimitToastText)
        val friendsRecyclerView = ViewBindings.findChildViewById(view, R.id.friendsRecyclerView) as RecyclerView?
            ?: throw missingViewException(view, R.id.friendsRecyclerView)
        val infoButton = ViewBindings.findChildViewById(view, R.id.infoButton) as ImageButton?
            ?: throw missingViewException(view, R.id.infoButton)
        val nextButton = ViewBindings.findChildViewById(view, R.id.nextButton) as Button?
            ?: throw missingViewException(view, R.id.nextButton)
        val searchCancelButton = ViewBindings.findChildViewById(view, R.id.searchCancelButton) as Button?
            ?: throw missingViewException(view, R.id.searchCancelButton)
        val searchKeywordClearButton = ViewBindings.findChildViewById(view, R.id.searchKeywordClearButton) as ImageButton?
            ?: throw missingViewException(view, R.id.searchKeywordClearButton)
        val searchKeywordEditText = ViewBindings.findChildViewById(view, R.id.searchKeywordEditText) as EditText?
            ?: throw missingViewException(view, R.id.searchKeywordEditText)
        val searchLayout = ViewBindings.findChildViewById(view, R.id.searchLayout) as LinearLayout?
            ?: throw missingViewException(view, R.id.searchLayout)
        val searchedEmptyLayout = ViewBindings.findChildViewById(view, R.id.searchedEmptyLayout) as LinearLayout?
            ?: throw missingViewException(view, R.id.searchedEmptyLayout)
        val selectedFriendsRecyclerView = ViewBindings.findChildViewById(view, R.id.selectedFriendsRecyclerView) as RecyclerView?
            ?: throw missingViewException(view, R.id.selectedFriendsRecyclerView)
        val stubErrorLayout = ViewBindings.findChildViewById(view, R.id.stubErrorLayout) as ViewStub?
            ?: throw missingViewException(view, R.id.stubErrorLayout)
        val stubErrorToastLayout = ViewBindings.findChildViewById(view, R.id.stubErrorToastLayout) as ViewStub?
            ?: throw missingViewException(view, R.id.stubErrorToastLayout)
        val stubHelpLayout = ViewBindings.findChildViewById(view, R.id.stubHelpLayout) as ViewStub?
            ?: throw missingViewException(view, R.id.stubHelpLayout)
        val stubHiddenLayout = ViewBindings.findChildViewById(view, R.id.stubHiddenLayout) as ViewStub?
            ?: throw missingViewException(view, R.id.stubHiddenLayout)

        // The root is cast to FrameLayout, so a layout whose root is any other type fails here
        // with a ClassCastException.
        binding = FriendsSelectBinding(
            view as FrameLayout, closeButton, contentsLayout, countTextView, friendsLimitToastText,
            friendsRecyclerView, infoButton, nextButton, searchCancelButton, searchKeywordClearButton,
            searchKeywordEditText, searchLayout, searchedEmptyLayout, selectedFriendsRecyclerView,
            stubErrorLayout, stubErrorToastLayout, stubHelpLayout, stubHiddenLayout
        )

        // Each stub is inflated at once but hidden. ViewStub forwards later visibility changes to
        // its inflated view, which is why other methods toggle the stub fields. A stub can be
        // inflated only once, so this must happen once per created view.
        val helpRoot = stubHelpLayout.inflate().also { it.isGone = true }
        val closeHelpButton = ViewBindings.findChildViewById(helpRoot, R.id.closeHelpButton) as ImageButton?
            ?: throw missingViewException(helpRoot, R.id.closeHelpButton)
        // The same root view fills both layout slots of CardListBinding.
        val helpLayout = helpRoot as FrameLayout
        helpBinding = CardListBinding(helpLayout, closeHelpButton, helpLayout)

        val errorRoot = binding!!.stubErrorLayout.inflate().also { it.isGone = true }
        val errorIcon = ViewBindings.findChildViewById(errorRoot, R.id.errorIcon) as ImageView?
            ?: throw missingViewException(errorRoot, R.id.errorIcon)
        val errorLayout = errorRoot as ConstraintLayout
        val errorMessage = ViewBindings.findChildViewById(errorRoot, R.id.errorMessage) as TextView?
            ?: throw missingViewException(errorRoot, R.id.errorMessage)
        val errorRetry = ViewBindings.findChildViewById(errorRoot, R.id.errorRetry) as TextView?
            ?: throw missingViewException(errorRoot, R.id.errorRetry)
        val errorTitle = ViewBindings.findChildViewById(errorRoot, R.id.errorTitle) as TextView?
            ?: throw missingViewException(errorRoot, R.id.errorTitle)
        errorBinding = ErrorLayoutBinding(errorLayout, errorIcon, errorLayout, errorMessage, errorRetry, errorTitle)

        // This binding is made through the generated bind() instead of manual lookups, and its
        // toastText is the only child used later.
        emptyBinding = ErrorToastLayoutBinding.bind(binding!!.stubErrorToastLayout.inflate().also { it.isGone = true })

        val hiddenRoot = binding!!.stubHiddenLayout.inflate().also { it.isGone = true }
        val hiddenIcon = ViewBindings.findChildViewById(hiddenRoot, R.id.hiddenIcon) as ImageView?
            ?: throw missingViewException(hiddenRoot, R.id.hiddenIcon)
        val hiddenLayout = hiddenRoot as ConstraintLayout
        val hiddenMessage = ViewBindings.findChildViewById(hiddenRoot, R.id.hiddenMessage) as TextView?
            ?: throw missingViewException(hiddenRoot, R.id.hiddenMessage)
        val hiddenReagree = ViewBindings.findChildViewById(hiddenRoot, R.id.hiddenReagree) as LinearLayout?
            ?: throw missingViewException(hiddenRoot, R.id.hiddenReagree)
        val hiddenTitle = ViewBindings.findChildViewById(hiddenRoot, R.id.hiddenTitle) as TextView?
            ?: throw missingViewException(hiddenRoot, R.id.hiddenTitle)
        hiddenBinding = HiddenLayoutBinding(hiddenLayout, hiddenIcon, hiddenLayout, hiddenMessage, hiddenReagree, hiddenTitle)

        return binding!!.root
    }

    /**
     * Builds the message from the resource name, such as package:id/name, so a missing view can be
     * identified in the crash.
     */
    private fun missingViewException(root: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val model = viewModel

        // A non-null session key means a share session exists, so the contents are shown and the
        // error layout hidden. A null key leaves the screen unchanged.
        model.sessionKey.observe(viewLifecycleOwner, Observer { key ->
            if (key != null) {
                showContents()
            }
        })

        model.friendsList.observe(viewLifecycleOwner, Observer {
            // Does nothing while no adapter is attached to the list.
            binding!!.friendsRecyclerView.adapter?.notifyDataSetChanged()
        })

        model.contacts.observe(viewLifecycleOwner, Observer {
            // Whenever contacts change, the current keyword is searched again, or the empty string
            // when no keyword is set, so results match the new data.
            model.search(model.keyword.value ?: "")
        })

        model.selectionUpdated.observe(viewLifecycleOwner, Observer {
            // The button is enabled only when the selection list is non-null and has at least one
            // entry, so a null list disables it.
            binding!!.nextButton.isEnabled = model.selectedFriends.value?.isNotEmpty() == true
        })

        binding!!.selectedFriendsRecyclerView.apply {
            // Selected friends scroll horizontally in the order the adapter provides.
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            addItemDecoration(SelectedFriendsItemDecorator())
        }

        model.selectedFriends.observe(viewLifecycleOwner, Observer {
            binding!!.selectedFriendsRecyclerView.adapter?.notifyDataSetChanged()
        })

        // Keeps the clear button and the searched-empty layout in step with the keyword.
        model.keyword.observe(viewLifecycleOwner, Observer {
            updateSearchViews()
        })

        // Only true acts. False or null leaves the current visibility as it is, and recovery
        // happens through showContents.
        model.showError.observe(viewLifecycleOwner, Observer { value ->
            if (value == true) {
                // Error state hides the contents and shows the error layout;
                // showContents reverses this.
                binding!!.contentsLayout.isGone = true
                binding!!.stubErrorLayout.isVisible = true
            }
        })

        model.emptyResult.observe(viewLifecycleOwner, Observer { empty ->
            if (empty == true) {
                // The toast is only ever shown here. Tapping its text completes the flow through
                // onClick.
                binding!!.stubErrorToastLayout.isVisible = true
            }
        })

        // Hiding the search bar and the list together leaves only the hidden-friends notice. The
        // re-agree branch in onClick restores both.
        model.friendsHidden.observe(viewLifecycleOwner, Observer { hidden ->
            if (hidden == true) {
                binding!!.stubHiddenLayout.isVisible = true
                binding!!.searchLayout.isGone = true
                binding!!.friendsRecyclerView.isGone = true
            }
        })

        // Unlike the other flags, this one also hides the layout when the value is false or null.
        model.searchResultEmpty.observe(viewLifecycleOwner, Observer { empty ->
            binding!!.searchedEmptyLayout.isVisible = empty == true
        })

        // The fragment itself is the focus and text listener: focus switches search mode and hides
        // the keyboard, and each text change runs a search.
        binding!!.searchKeywordEditText.apply {
            onFocusChangeListener = this@FriendsSelectFragment
            addTextChangedListener(this@FriendsSelectFragment)
        }

        binding!!.searchKeywordClearButton.setOnClickListener(this)
        binding!!.searchCancelButton.setOnClickListener(this)
        binding!!.infoButton.setOnClickListener(this)

        // the stub layouts are inflated (hidden) in onCreateView, so their click listeners are set here
        helpBinding!!.closeHelpButton.setOnClickListener(this)
        hiddenBinding!!.hiddenReagree.setOnClickListener(this)
        errorBinding!!.errorRetry.setOnClickListener(this)
        emptyBinding!!.toastText.setOnClickListener(this)

        binding!!.nextButton.setOnClickListener(this)
        binding!!.closeButton.setOnClickListener(this)

        //restrict auto focusing of keypad
        binding!!.searchKeywordEditText.clearFocus()

        // The request is made last, after all observers are registered, so its results reach them.
        requestShareSession()
    }

    private fun showContents() {
        // The check makes repeated calls cheap: the error layout is hidden only when the contents
        // move from hidden to shown.
        if (!binding!!.contentsLayout.isVisible) {
            binding!!.contentsLayout.isVisible = true
            binding!!.stubErrorLayout.isGone = true
        }
    }

    private fun requestShareSession() {
        val model = viewModel
        val params = model.shareParams
        // Without a URL no session is requested and the screen keeps its current state.
        val url = params.url ?: return

        // Only URLs containing one of two fixed host strings get a single custom button that
        // points back to the same URL; any other URL gets null.
        val customButton = when {
            url.contains("cafe.naver.com") -> ArrayList<ShareButton>().apply {
                add(ShareButton(getString(R.string.custom_button_cafe), url))
            }
            url.contains("booking.naver.com") -> ArrayList<ShareButton>().apply {
                add(ShareButton(getString(R.string.custom_button_booking), url))
            }
            else -> null
        }

        var callback: String? = params.callback
        // The label is derived only when the caller gave none, and an explicit callback is always
        // kept.
        if (callback == null) {
            val uri = Uri.parse(params.url)
            val host = uri.host
            if (host != null) {
                // Entries match when the host ends with their first value, for example host
                // m.<entry> matches <entry>. They are checked in partnerList order, and the two
                // named hosts end the loop with break.
                for (partner in model.partnerList.filter { host.endsWith(it.first) }) {
                    when (partner.first) {
                        "news.naver.com" -> {
                            // The path test ignores case, so /Sports/x and /sports/x both pick the
                            // fixed label and stop the loop.
                            if (uri.path?.startsWith("/sports", true) == true) {
                                callback = "\ub124\uc774\ubc84 \uc2a4\ud3ec\uce20"
                                break
                            }
                            // A path under /entertain gets its own fixed label, and any other path
                            // falls back to the entry's second value.
                            callback = if (uri.path?.startsWith("/entertain", true) == true) {
                                "\ub124\uc774\ubc84 TV\uc5f0\uc608"
                            } else {
                                partner.second
                            }
                            break
                        }
                        "nid.naver.com" -> {
                            // The same rule applies here: only paths starting with /membership/my
                            // get the fixed label.
                            callback = if (uri.path?.startsWith("/membership/my", true) == true) {
                                "\ub124\uc774\ubc84\ud50c\ub7ec\uc2a4 \uba64\ubc84\uc2ed"
                            } else {
                                partner.second
                            }
                            break
                        }
                        else -> partner.second
                    }
                }
            }
        }

        //build share request
        val request = ShareSessionRequest(
            params.duplicationKey,
            params.packageName,
            params.scheme,
            params.url!!,
            callback,
            customButton
        )

        // An app session needs both a duplication key and a package name. If either is null or
        // empty, the web session request below is used.
        if (!params.duplicationKey.isNullOrEmpty() && !params.packageName.isNullOrEmpty()) {
            // The network call runs on the IO scheduler and its result comes back on the main
            // thread. The disposable goes into the view model's composite, so the view model owns
            // it rather than this view.
            model.repository
                .requestAppShareSession(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { model.onShareSessionFailed(it) },
                    onSuccess = { model.onShareSessionCreated(it) }
                )
                .addTo(model.compositeDisposable)
            // Returning here makes sure only one session request is sent per call.
            return
        }

        model.repository
            .requestWebShareSession(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { model.onShareSessionFailed(it) },
                onSuccess = { model.onShareSessionCreated(it, params) }
            )
            .addTo(model.compositeDisposable)
    }

    /**
     * Branches are tried in order, and each compares the clicked view with a bound view by
     * equality. A null click matches none of them.
     */
    override fun onClick(clicked: View?) {

        when (clicked) {
            binding!!.searchKeywordClearButton -> {
                // Clearing the text also triggers afterTextChanged, and the explicit empty search
                // follows it.
                binding!!.searchKeywordEditText.text.clear()
                viewModel.search("")
            }
            binding!!.searchCancelButton -> {
                binding!!.searchKeywordEditText.text.clear()
                // Cancel empties the keyword and also leaves search mode, while the clear button
                // keeps search mode on.
                viewModel.searchMode.setValue(false)
            }

            binding!!.infoButton -> {
                // Toggling the stub shows the help view that was inflated in onCreateView.
                binding!!.stubHelpLayout.isVisible = true
            }

            helpBinding!!.closeHelpButton as ImageButton -> {
                binding!!.stubHelpLayout.isGone = true
            }

            hiddenBinding!!.hiddenReagree as LinearLayout -> {
                // Restores the list and search bar before opening the agreement page. The appended
                // url parameter names the window-closing scheme the page should go to when it is
                // done.
                binding!!.stubHiddenLayout.isGone = true
                binding!!.searchLayout.isVisible = true
                binding!!.friendsRecyclerView.isVisible = true
                activity?.let { activity ->
                    val builder = Uri.parse(FriendsLinks.FRIENDS_LINKS_AGREEMENT).buildUpon()
                    //add close window query
                    builder.appendQueryParameter("url", "naverapp://closewindow")
                    WebViewActivity.startWebUrl(activity, builder.toString())
                }
            }

            errorBinding!!.errorRetry as TextView -> {
                val model = viewModel
                // With a session key, only the friends list is reloaded, using defaultValue.
                // Without one, the whole session request is repeated.
                if (model.sessionKey.value != null) {
                    showContents()
                    model.requestFriends({ model.onFriendsLoaded() }, defaultValue)
                } else {
                    requestShareSession()
                }
            }

            emptyBinding!!.toastText as TextView -> {
                // Tapping the empty-result toast completes the flow the same way as the next
                // button.
                viewModel.complete()
            }

            binding!!.nextButton -> {
                viewModel.complete()
            }

            binding!!.closeButton -> {
                // Closes the whole activity, not just this fragment.
                activity?.finish()
            }
        }
    }

    /**
     * Gaining focus turns search mode on. Losing focus only hides the keyboard and leaves search
     * mode as it was.
     */
    override fun onFocusChange(view: View?, focused: Boolean) {
        if (focused) {
            viewModel.searchMode.setValue(true)
        } else {
            val manager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(binding!!.searchKeywordEditText.windowToken, 0)
        }
    }

    private fun updateSearchViews() {
        // The layout is hidden only for an empty string. A null keyword leaves it as it is.
        viewModel.keyword.value?.takeIf { it.isEmpty() }?.let {
            binding!!.searchedEmptyLayout.isGone = true
        }

        // A null keyword counts as empty, so the clear button is hidden.
        binding!!.searchKeywordClearButton.isVisible = viewModel.keyword.value?.isNotEmpty() == true
    }


    companion object {
        /**
         * Passed to requestFriends on retry.
         */
        const val defaultValue = 0

    }

    /**
     * This method and onTextChanged do nothing, because only afterTextChanged acts on edits.
     */
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Searches on every edit, and a null Editable is treated as the empty keyword.
        viewModel.search(s?.toString() ?: "")
    }
}
