// Stand-in for the tracker SDK's server phase (the SDK is not served by a public registry); the app passes RELEASE.
// Each phase names its collector: the host and the path the logs are posted to.
package com.navercorp.ntracker.ntrackersdk

enum class PelraLinPhase(val host: String, val path: String) {
    RELEASE("https://collector.tracker.example", "/events"),
}
