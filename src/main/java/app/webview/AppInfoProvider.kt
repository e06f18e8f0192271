package app.webview

import app.bridge.AppInfo2

class AppInfoProvider : AppInfo2 {

    /**
     * Fixed values, not read from the installed package.
     */
    override fun getVersionCode(): Int {
        return 1
    }

    override fun getApplicationId(): String {
        return "com.pririnor.payapp"
    }

    override fun isDebuggable(): Boolean {
        return false
    }
}
