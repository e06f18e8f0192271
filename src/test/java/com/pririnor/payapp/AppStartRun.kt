package com.pririnor.payapp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.GraphicsMode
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
        val user = AppUser(::write)
        try {
            user.launch()
            user.allowPhonePermissions()
            write("4-login-result", user.logIn().window.decorView)
            user.returnHome()
            MainTabDef.tabs().forEachIndexed { index, tab ->
                user.tapTab(index)
                write("6-tab-$index-${tab.name.lowercase()}", user.activity.window.decorView)
            }
        } finally {
            user.stop()
        }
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
