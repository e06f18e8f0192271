/*
 * Answers AppInfo2 with constants: version code 1, a fixed application id and isDebuggable false,
 * whatever the actual build is.
 */
package app.webview

import app.bridge.AppInfo2

class AppInfoProvider : AppInfo2 {

    override val versionCode: Int get() {
        return 1
    }

    override val applicationId: String get() {
        return "com.pririnor.payapp"
    }

    override val isDebuggable: Boolean get() {
        return false
    }
}
