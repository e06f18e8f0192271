// Stand-in for the app's report tree of the log SDK (Nelo; the SDK is not in this tree and no registry serves it):
// on a device it sends the app's log lines to the SDK's server; here there is none, so it drops them (the logcat
// tree still shows them).
package app.logging2

import timber.log.Timber
import javax.inject.Inject

class NeloLogTree @Inject constructor() : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) = Unit
}
