package com.pririnor.payapp.thirdparty.mss.antivirus.data

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

/** An installed app as the antivirus screens show it: its package, label and icon. */
data class AppInfo(
    val packageName: String,
    val appName: String,
    val appIcon: Drawable?,
) {
    companion object {
        /** Null when there is no context or the package is not installed. */
        fun fromPackage(context: Context?, packageName: String): AppInfo? {
            val packageManager = context?.packageManager ?: return null
            return try {
                val info = packageManager.getApplicationInfo(packageName, 0)
                AppInfo(packageName, packageManager.getApplicationLabel(info).toString(), packageManager.getApplicationIcon(info))
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        }

        fun fromPackageName(context: Context?, packageName: String): AppInfo? = fromPackage(context, packageName)

        fun isInstalled(context: Context, packageName: String): Boolean = fromPackage(context, packageName) != null
    }
}
