// Stand-in for the tracker SDK's server phase (the SDK is not served by a public registry); the app passes RELEASE.
package com.navercorp.ntracker.ntrackersdk

enum class PelraLinPhase {
    RELEASE,
}
