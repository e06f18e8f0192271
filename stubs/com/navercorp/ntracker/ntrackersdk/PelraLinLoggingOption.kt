// Stand-in for the tracker SDK's logging options (the SDK is not served by a public registry); the app only passes
// the empty default set, the heartbeat checks for DISABLE_APP_LIFECYCLE.
package com.navercorp.ntracker.ntrackersdk

enum class PelraLinLoggingOption {
    /** No app lifecycle logs, heartbeats included. */
    DISABLE_APP_LIFECYCLE
}
