// Stand-in for the tracker SDK's logging options (the SDK is not served by a public registry); the app only passes
// the empty default set.
package com.navercorp.ntracker.ntrackersdk

enum class PelraLinLoggingOption
