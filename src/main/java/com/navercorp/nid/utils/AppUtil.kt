/*
 * Gathers static helpers about the running app and device: build model and release, package name,
 * app label and version, whether given packages are installed or host the code, a dark-mode check,
 * launching an external app by intent, and delayed shutdown. Most lookups go through
 * getPackageManager with a caller's Context. applicationVersion, isNaverSearchApp and isNaverApp
 * read the shared NidAppContext.ctx instead, so that context must be set up before they are
 * called. Several failures are caught and turned into a fallback value or false.
 */
package com.navercorp.nid.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler

import androidx.annotation.Keep

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.NidConstants

import androidx.appcompat.app.AppCompatDelegate

import androidx.core.app.ActivityCompat

@Keep
class AppUtil {
    @Keep
    companion object {
        /**
         * 모델명.
         */
        @JvmStatic
        val model: String
            get() = Build.MODEL

        /**
         * Android Release 버전 가져오기.
         */
        @JvmStatic
        val release: String
            get() = Build.VERSION.RELEASE

        @JvmStatic
        fun getPackageManager(context: Context): PackageManager {
            return context.packageManager
        }

        private fun getApplicationInfo(context: Context): ApplicationInfo {
            // Looks up the info by the context's own package name with no flags. It can throw
            // NameNotFoundException, which getApplicationName catches.
            return getPackageManager(context).getApplicationInfo(context.applicationInfo.packageName, 0)
        }

        private fun getApplicationLabel(context: Context): String? {
            return getPackageManager(context).getApplicationLabel(getApplicationInfo(context)).toString()
        }

        @JvmStatic
        @get:Throws(PackageManager.NameNotFoundException::class)
        val applicationVersion: String?
            /**
             * 앱 버전 가져오기.
             */
            get() {
                val context = NidAppContext.ctx
                val packageName = context.packageName
                return getPackageManager(context).getPackageInfo(packageName, 0).versionName
            }

        /**
         * PackageName 가져오기.
         */
        @JvmStatic
        fun getPackageName(context: Context): String? {
            return context.packageName
        }

        /**
         * ApplicationName 가져오기.
         */
        @JvmStatic
        fun getApplicationName(context: Context): String {
            // Any exception while reading the label is printed and swallowed, which leaves null so
            // the fixed fallback name is returned instead.
            var applicationName: String? = null
            try {
                applicationName = getApplicationLabel(context)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return applicationName ?: "NAVER"
        }

        @JvmStatic
        fun isInstalledFacebookApp(context: Context): Boolean {
            try {
                val packageManager = getPackageManager(context)
                // Only whether the lookup succeeds matters: if the package is absent,
                // getApplicationInfo throws NameNotFoundException and the method returns false.
                packageManager.getApplicationInfo("com.facebook.katana", 0)
                return true
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return false
        }

        @Deprecated(message = "Use NidSystemInfo.isDarkMode(context)", replaceWith = ReplaceWith(expression = "NidSystemInfo.isDarkMode()", imports = ["com.navercorp.nid.utils.NidSystemInfo"]))
        fun isDarkMode(context: Context): Boolean {
            // 야간 모드 설정값: 2 = 다크 모드, 1 = 라이트 모드
            if (AppCompatDelegate.getDefaultNightMode() == 2) {
                return true
            }
            if (AppCompatDelegate.getDefaultNightMode() == 1) {
                return false
            }
            // 그 외에는 시스템 설정(uiMode의 야간 모드 비트)을 따른다
            return (context.resources.configuration.uiMode and 0x30) == 32
        }

        fun isNaverSearchApp(): Boolean {
            val packageName = NidAppContext.ctx.packageName
            val isNaverSearchPackage = packageName.contains("com.nhn.android.search")
            return isNaverSearchPackage
        }

        @Deprecated(message = "This method was deprecated.", replaceWith = ReplaceWith(expression = "isNaverSearchApp()", imports = []))
        fun isNaverApp(): Boolean {
            val packageName = NidAppContext.ctx.packageName
            // True when the host package is in the constant list, or else when it contains the
            // substring that isNaverSearchApp checks.
            val isNaverAppPackage = NidConstants.naverappPackageNameList.contains(packageName)
            return isNaverAppPackage || isNaverSearchApp()
        }

        @JvmStatic
        @Deprecated(message = "This method was deprecated.", replaceWith = ReplaceWith(expression = "isNaverApp()", imports = []))
        fun isNaverApp(context: Context): Boolean {
            // The context argument is ignored, and the result always comes from NidAppContext.ctx.
            return isNaverApp()
        }

        @JvmStatic
        fun callNaverApp(context: Context) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = Uri.parse("naversearchapp://default?version=5")
            // setPackage pins the intent to that one package, so if it is not installed
            // startActivity throws ActivityNotFoundException instead of showing a chooser.
            intent.setPackage("com.nhn.android.search")

            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // Falls back to the store listing for the same package through a market URI. This
                // call sits outside the try, so an exception from it propagates to the caller.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.nhn.android.search")))
            }
        }

        @JvmStatic
        fun exit(activity: Activity?) {
            // The no-argument Handler posts to the calling thread's Looper. After 500 ms it
            // finishes every activity in the task affinity and then ends the process with status
            // 0; a null activity makes the !! throw inside the posted block.
            Handler().postDelayed({
                ActivityCompat.finishAffinity(activity!!)
                System.exit(0)
            }, 500)
        }
    }
}
