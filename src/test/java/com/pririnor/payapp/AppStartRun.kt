package com.pririnor.payapp

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWebView
import org.robolectric.Shadows.shadowOf
import android.content.pm.PackageInfo
import androidx.fragment.app.FragmentActivity
import java.io.File

/**
 * The README's start command (not a test: Surefire's default includes leave it out):
 * `mvn -B -ntp test -Dtest=AppStartRun -Dsurefire.failIfNoSpecifiedTests=false`.
 * Boots the app as the host does (the manifest's application, then its launcher activity) and writes what
 * the window shows, a PNG and the visible texts, for each step to target/app-start/.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartRun {

    private val out = File("target/app-start").apply { mkdirs() }

    @Test
    fun start() {
        TestDevice.prepare()
        // The app's servers: the pay stand-in, and the login stand-in with the account a new user makes.
        val pay = payserver.PayStandInServer().start()
        apiroute2.PhaseResolver.SERVER_URL = pay.url
        val login = loginserver.LoginStandInServer().start()
        login.addAccount("newuser", "pass-word-1", "1000001", "1990-01-01")
        com.navercorp.nid.login.LoginDefine.SERVER_URL = login.url
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.google.android.webview" })
        try {
            walk()
        } finally {
            pay.stop()
            login.stop()
        }
    }

    private fun walk() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        TestDevice.online(context)
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, launch).setup()
        val activity = controller.get() as FragmentActivity
        idle()
        write("1-permission-rationale", activity)

        // The rationale's button asks for the phone permissions, which the user allows.
        activity.findViewById<View>(R.id.bottom_button).performClick()
        idle()
        val request = shadowOf(activity).lastRequestedPermission!!
        shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        idle()
        val rationale = ShadowDialog.getLatestDialog()
        write("2-permission-rationale-dialog", rationale.window!!.decorView)
        rationale.findViewById<View>(android.R.id.button1).performClick()
        idle()

        // Logged out: the login library's screen opens; the first try teaches the app the server's key.
        val loginIntent = shadowOf(activity).nextStartedActivity!!
        val loginScreen = Robolectric.buildActivity(Class.forName(loginIntent.component!!.className) as Class<Activity>, loginIntent).setup().get()
        write("3-login", loginScreen)
        for (attempt in 1..3) {
            if (loginScreen.isFinishing) break
            loginScreen.findViewById<TextView>(R.id.id_text).text = "newuser"
            loginScreen.findViewById<TextView>(R.id.password_text).text = "pass-word-1"
            loginScreen.findViewById<View>(R.id.login_button).performClick()
            idle()
            ShadowDialog.getShownDialogs().filter { it.isShowing }.forEachIndexed { n, dialog ->
                write("3-login-dialog-$attempt-$n", dialog.window!!.decorView)
                dialog.findViewById<View>(android.R.id.button1).performClick()
                idle()
            }
            idleUntil { loginScreen.isFinishing }
            write("3-login-try-$attempt", loginScreen)
        }
        write("4-login-result", loginScreen)
        controller.pause().resume()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("MainFragment") != null }
        idle()
        write("5-home", activity)
    }

    private fun idle() {
        // The main looper's clock moves with the wall clock, so debounced and delayed work runs.
        repeat(5) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(100)
        }
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(50) {
            if (done()) return
            idle()
        }
    }

    private fun write(name: String, activity: Activity) {
        write(name, activity.window.decorView)
        if (activity is FragmentActivity) println("fragments: " + activity.supportFragmentManager.fragments.map { it.javaClass.simpleName })
    }

    private fun write(name: String, root: View) {
        val texts = mutableListOf<String>()
        collect(root, texts)
        File(out, "$name.txt").writeText(texts.joinToString("\n"))
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("app-start: $name\n" + texts.joinToString("\n") { "  $it" })
    }

    private fun collect(view: View, texts: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }
}
