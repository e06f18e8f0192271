package app.tracker

/*
Environment information of the current session:
the app and OS versions of the previous run,
each null when it is unchanged.
 */

data class EnvironmentInfo(val appVersion: String?, val osVersion: String?) {

    /**
     * Replaces the generated data-class form; a null field prints as "null".
     */
    override fun toString(): String {
        return "EnvirnomentInfo(appVersion=$appVersion, osVersion=$osVersion)"
    }
}
