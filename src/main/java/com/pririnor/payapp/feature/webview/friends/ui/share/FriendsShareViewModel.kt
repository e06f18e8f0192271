/*
 * Keeps the share-with-friends flow's state in LiveData and runs its requests through
 * FriendsShareRepository, subscribed on the io scheduler and observed on the main thread, each
 * subscription but the session cancel added to compositeDisposable. A created session stores its
 * key in sessionKey and loads the first friends page, from which onFriendsLoaded derives the list
 * fields. Selections build selectedFriends, complete() moves to the message step, and sendMessage
 * uses the key and selection. onCleared deletes a session nothing was sent with, then disposes the
 * pending requests.
 */
package com.pririnor.payapp.feature.webview.friends.ui.share

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.permission.ServiceAgreementGate
import app.share.ShareFriendDetail
import app.share.ShareFriendListResultData
import app.share.ShareSearchResultData
import app.share.ShareSessionFallBack
import app.share.ShareTextResponse
import com.pririnor.payapp.feature.webview.friends.model.share.SendShareRequest
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import network.interceptors.FriendsAdapter
import ym.ConsumableEvent

/**
 * State of the share-with-friends flow, shared by FriendsShareActivity and its fragments: the share
 * session, the friend list and search, the selected friends and the message step.
 */
class FriendsShareViewModel : ViewModel() {

    /**
     * The shown code sets shareStep only in sendMessage, to SHARE_COMPLETED.
     */
    enum class ShareStep {
        SELECT_FRIENDS,
        WRITE_MESSAGE,
        SHARE_COMPLETED,
        SHARE_FAILED,
    }

    /** What was asked to be shared: the page, its preview and the app that asked. */
    class ShareParams(
        val url: String? = null,
        val title: String? = null,
        val description: String? = null,
        val imageUrl: String? = null,
        val callback: String? = null,
        val duplicationKey: String? = null,
        val packageName: String? = null,
        val scheme: String? = null,
    )

    /** The preview shown above the message. */
    class ShareData(val title: String?, val description: String?, val url: String?, val imageUrl: String?)

    /** The request a fallback session answered. */
    class ShareSessionContext(val params: ShareParams)

    /**
     * Built on first use, so no service is obtained until a request runs.
     */
    val repository by lazy { FriendsShareRepository(FriendsAdapter.getService()) }
    val compositeDisposable = CompositeDisposable()

    /**
     * All fields start null; shareData is replaced once a session is created, from these params
     * for an app share or from the server's preview for a web share.
     */
    var shareParams = ShareParams()
    var shareData = ShareData(null, null, null, null)

    /** Partner host suffixes and the name shown as the share's source. */
    val partnerList: List<Pair<String, String>> = listOf(
        "news.naver.com" to "\ub124\uc774\ubc84 \ub274\uc2a4",
        "nid.naver.com" to "\ub124\uc774\ubc84",
    )

    val shareStep = MutableLiveData<ShareStep>()
    /**
     * Starts on friend selection with no previous step, so canMoveBack() is false until complete()
     * chains a new step.
     */
    val currentStep = MutableLiveData(Step(StepType.FRIEND_SELECT))
    val step: LiveData<Step> get() = currentStep

    /**
     * Stays null until a session succeeds; sendMessage does nothing without it.
     */
    val sessionKey = MutableLiveData<String?>()
    val sendSessionId = MutableLiveData<String?>()
    /**
     * Non-empty once a send succeeded, which keeps onCleared from deleting the session.
     */
    val sendResult = MutableLiveData<String?>()

    val friendListData = MutableLiveData<ShareFriendListResultData>()
    /**
     * friendsList and contacts get the same list, but removeFriendFromList and
     * expandCollapseFriends change only friendsList.
     */
    val friendsList = MutableLiveData<List<ShareFriendDetail>>()
    val contacts = MutableLiveData<List<ShareFriendDetail>>()
    val friendsHidden = MutableLiveData<Boolean>()
    val emptyResult = MutableLiveData<Boolean>()

    val keyword = MutableLiveData("")
    val searchMode = MutableLiveData(false)
    val searchResult = MutableLiveData<ShareSearchResultData?>()
    val searchResultEmpty = MutableLiveData<Boolean>()

    /**
     * Holds at most one entry per friendNo, in order of selection.
     */
    val selectedFriends = MutableLiveData<List<ShareFriendDetail>>(emptyList())
    val selectionUpdated = MutableLiveData<Unit>()

    val loading = MutableLiveData<Boolean>()
    val errorEvent = MutableLiveData<ConsumableEvent<Unit>>()
    /**
     * Turns every error event into true; nothing here makes it false.
     */
    val showError: LiveData<Boolean> = errorEvent.map { true }
    val favoriteEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val agreementRequiredEvent = MutableLiveData<ConsumableEvent<Unit>>()

    /**
     * Callbacks run on the main thread, which the LiveData value setters they call require.
     */
    private fun <T : Any> Single<T>.onMain(): Single<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun setLoading(isLoading: Boolean) {
        loading.value = isLoading
    }

    /** Asks the friends server whether the user agreed to the service; [tryAgreement] asks for it if not. */
    fun verifyFriendsServiceAgreement(tryAgreement: Boolean) {
        setLoading(true)
        ServiceAgreementGate.verifyFriendStatus(
            FriendsShareViewModelVerifyFriendsServiceAgreement1(this, tryAgreement),
            FriendsShareViewModelVerifyFriendsServiceAgreement2(this),
        )
    }

    fun onShareSessionFailed(throwable: Throwable) {
        FriendsShareViewModelRequestShareSession1_1(this).invoke(throwable)
    }

    /** An app's share session: its key lets the friend list load. */
    fun onShareSessionCreated(response: ShareTextResponse) {
        // Success needs an empty code and a non-empty key; the preview comes from shareParams, so
        // these must be set before the request.
        if (response.code == "" && response.resultData.isNotEmpty()) {
            shareData = ShareData(shareParams.title, shareParams.description, shareParams.url, shareParams.imageUrl)
            sessionKey.value = response.resultData
            requestFriends({ onFriendsLoaded() }, FriendsSelectFragment.defaultValue)
        } else {
            FriendsShareViewModelRequestShareSession1_2(this).invoke(response)
        }
    }

    /** A web page's share session: the server answers the page's preview with the key. */
    fun onShareSessionCreated(response: ShareSessionFallBack, params: ShareParams) {
        // Only the code is checked here; title, contents and image come from the server, the url
        // from the request's params.
        if (response.code == "") {
            val data = response.resultData
            shareData = ShareData(data.title, data.contents, params.url, data.imageUrl)
            sessionKey.value = data.key
            requestFriends({ onFriendsLoaded() }, FriendsSelectFragment.defaultValue)
        } else {
            FriendsShareViewModelRequestShareSession1_4(ShareSessionContext(params), this).invoke(response)
        }
    }

    fun loadFriendsPage(onSuccess: Function1<ShareFriendListResultData, Unit>, pageNo: Int) {
        repository.getFriends(pageNo).onMain()
            .subscribeBy(
                onError = FriendsShareViewModelLoadFriendsList2(this),
                onSuccess = FriendsShareViewModelLoadFriendsList3(onSuccess, this),
            )
            .addTo(compositeDisposable)
    }

    /**
     * Stores the whole page before onSuccess runs, so onFriendsLoaded reads the page just loaded.
     */
    fun requestFriends(onSuccess: () -> Unit, pageNo: Int) {
        loadFriendsPage({
            friendListData.value = it
            onSuccess()
        }, pageNo)
    }

    fun onFriendsLoaded() {
        // Returns without changes until a page has been stored.
        val data = friendListData.value ?: return
        friendsHidden.value = !data.user.subAgree
        friendsList.value = data.friendList.list
        contacts.value = data.friendList.list
        // True only when all three lists are empty, e.g. no friends but two favorites gives false.
        emptyResult.value = data.friendList.list.isEmpty() && data.favoriteFriendList.isEmpty() &&
            data.shareFriendList.isEmpty()
    }

    /**
     * With showLoading false the indicator stays off; in this method only a successful load turns
     * it off.
     */
    fun refreshFavoriteFriends(showLoading: Boolean) {
        setLoading(showLoading)
        requestFriends({
            onFriendsLoaded()
            setLoading(false)
        }, FriendsSelectFragment.defaultValue)
    }

    fun expandCollapseFriends(type: FriendsListAdapter.ItemType) {
        // Flips the section's flag in the stored user's folding object in place; any other item
        // type, or no data yet, changes nothing.
        val folding = friendListData.value?.user?.folding ?: return
        when (type) {
            FriendsListAdapter.ItemType.FAVORITE_HEADER -> folding.favorite = !folding.favorite
            FriendsListAdapter.ItemType.RECENT_HEADER -> folding.recent = !folding.recent
            FriendsListAdapter.ItemType.FRIENDS_HEADER -> folding.friendList = !folding.friendList
            else -> return
        }
        // Reassigning the same list notifies observers, so the list redraws with the flipped fold
        // state.
        friendsList.value = friendsList.value
    }

    fun search(keyword: String) {
        this.keyword.value = keyword
        // An empty keyword clears the results locally without a request.
        if (keyword.isEmpty()) {
            searchResult.value = null
            searchResultEmpty.value = false
            return
        }
        loadSearchPage(FriendsSelectFragment.defaultValue, keyword) {
            FriendsShareViewModelLoadSearchResult1(this, keyword).invoke(it)
            // Set after the result callback has run, from the page's own list.
            searchResultEmpty.value = it.list.isEmpty()
        }
    }

    fun loadSearchPage(pageNo: Int, keyword: String, onSuccess: Function1<ShareSearchResultData, Unit>) {
        repository.searchFriends(pageNo, keyword).onMain()
            .subscribeBy(
                onError = FriendsShareViewModelLoadSearchResult2,
                onSuccess = {
                    if (it.code == "") onSuccess(it.resultData)
                    else FriendsShareViewModelLoadSearchResult3(onSuccess).invoke(it)
                },
            )
            .addTo(compositeDisposable)
    }

    fun selectedFriendsChanged(friend: ShareFriendDetail, selected: Boolean) {
        // Dropping any entry with the same friendNo first keeps it unique; reselecting moves the
        // friend to the end, e.g. [A, B] with A selected again gives [B, A].
        val others = selectedFriends.value.orEmpty().filter { it.friendNo != friend.friendNo }
        selectedFriends.value = if (selected) others + friend else others
        // Fires on every change, even when the list ends up equal.
        selectionUpdated.value = Unit
    }

    fun removeFriendFromList(friend: ShareFriendDetail) {
        selectedFriendsChanged(friend, false)
        // The friend also leaves the selection; contacts and the stored page keep them.
        friendsList.value = friendsList.value?.filter { it.friendNo != friend.friendNo }
    }

    fun setFriendFavorite(friend: ShareFriendDetail, favorite: Boolean) {
        // true adds the friend as a favorite, false removes them; each has its own handlers.
        if (favorite) {
            repository.putFavorite(friend.friendNo).onMain()
                .subscribeBy(
                    onError = FriendsShareViewModelRequestPutFavorite1,
                    onSuccess = FriendsShareViewModelRequestPutFavorite2(friend, this),
                )
                .addTo(compositeDisposable)
        } else {
            repository.deleteFavorite(friend.friendNo).onMain()
                .subscribeBy(
                    onError = FriendsShareViewModelRequestDeleteFavorite1,
                    onSuccess = FriendsShareViewModelRequestDeleteFavorite2(friend, this),
                )
                .addTo(compositeDisposable)
        }
    }

    fun requestDeleteFriend(friend: ShareFriendDetail) {
        // The indicator goes on before the request; its handlers decide when it goes off.
        setLoading(true)
        repository.deleteFriend(friend.friendNo).onMain()
            .subscribeBy(
                onError = FriendsShareViewModelRequestDeleteFriend1(this),
                onSuccess = FriendsShareViewModelRequestDeleteFriend2(this, friend),
            )
            .addTo(compositeDisposable)
    }

    /** The friends are picked: on to the message. */
    fun complete() {
        // The current step becomes the new one's previous, so previous() returns to friend
        // selection.
        currentStep.value = Step(StepType.FRIEND_SHARE_CUSTOM_MESSAGE, currentStep.value)
    }

    /** Sends the shared content with [message] to the selected friends. */
    fun sendMessage(message: String) {
        // Without a session nothing is sent and no error is raised.
        val key = sessionKey.value ?: return
        // Friend numbers joined by commas, e.g. 12 and 34 give "12,34"; an empty selection gives
        // "".
        val friendKey = selectedFriends.value.orEmpty().joinToString(",") { it.friendNo }
        repository.sendShare(SendShareRequest(friendKey, key, message)).onMain()
            .subscribeBy(
                onError = { errorEvent.value = ConsumableEvent(Unit) },
                onSuccess = {
                    if (it.code == "") {
                        sendResult.value = it.resultData
                        // The result data is kept first, so the session counts as used before the
                        // completed step is observed.
                        shareStep.value = ShareStep.SHARE_COMPLETED
                    } else {
                        // An answer with a non-empty code is reported like a network error.
                        errorEvent.value = ConsumableEvent(Unit)
                    }
                },
            )
            .addTo(compositeDisposable)
    }

    /** A session nothing was sent with is deleted on the server. */
    private fun cancelShareSessionIfNeed() {
        val key = sessionKey.value
        // Deletes only a session that exists and was never sent with.
        if (!key.isNullOrEmpty() && sendResult.value.isNullOrEmpty()) {
            // This subscription is not added to compositeDisposable, so the clear() in onCleared
            // does not dispose it.
            repository.cancelShareSession(key).onMain()
                .subscribeBy(
                    onError = FriendsShareViewModelCancelShareSessionIfNeed2_1,
                    onSuccess = FriendsShareViewModelCancelShareSessionIfNeed2_2,
                )
        }
    }

    override fun onCleared() {
        // Runs before clear() so the cancel starts while the view model is still being cleared.
        cancelShareSessionIfNeed()
        compositeDisposable.clear()
        super.onCleared()
    }
}
