package app.window.compat

import android.annotation.SuppressLint
import android.view.Window
import androidx.window.extensions.area.ExtensionWindowAreaPresentation
import java.lang.reflect.Method

object PresentationWindowCompatUtils {

    /**
     * Current implementations of [ExtensionWindowAreaPresentation] provide [Window] via a
     * [getWindow] function, so we need retrieve it via reflection.
     */
    @SuppressLint("BanUncheckedReflection")
    fun getPresentationWindow(extensionPresentation: ExtensionWindowAreaPresentation): Window? {
        // Yields null, rather than throwing, when the presentation class has no matching getter.
        return findWindowGetter(extensionPresentation)?.invoke(extensionPresentation) as Window?
    }

    /**
     * Returns the getter method for valid [ExtensionWindowAreaPresentation] instances.
     */
    fun findWindowGetter(extensionPresentation: ExtensionWindowAreaPresentation): Method? {
        // Only public methods are listed here, including inherited ones.
        for (method in extensionPresentation.javaClass.methods) {
            // The return type is checked too, so a getWindow that returns something other than
            // Window is skipped.
            if (method?.name == "getWindow" && method.returnType == Window::class.java) {
                return method
            }
        }
        return null
    }

}
