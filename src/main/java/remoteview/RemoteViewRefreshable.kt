package remoteview

/**
 * Redraws the app's home-screen widgets after the data they show has changed.
 */
interface RemoteViewRefreshable {
    fun refresh()
}
