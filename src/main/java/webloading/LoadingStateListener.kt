package webloading

import com.navercorp.nid.webkit.WebLoadingState

/**
 * Told of each loading stage of a web view's pages, with the progress in percent.
 */
interface LoadingStateListener {
    fun onPageState(url: String, state: WebLoadingState, progress: Int)
}
