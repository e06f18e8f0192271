/*
 * With a plain Application instead of the app's own, this test checks that the launcher activity's
 * theme is AppTheme. It also checks that this theme supplies colorPrimary and that the fragment
 * host layout inflates under it with its container and toolbar.
 */
package com.pririnor.payapp

import android.app.Application
import android.content.Context
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.binding2.FragmentHostBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// the resources alone: the app's own Application comes with the start path (README)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcePipelineTest {

    @Test
    fun launcherThemeResolvesAndProjectLayoutInflates() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The launch intent's component names the launcher activity; the !! calls fail the test if
        // none is declared.
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!.component!!
        // the activity's own theme, else the application's
        val theme = context.packageManager.getActivityInfo(launcher, 0).themeResource
        assertEquals(R.style.AppTheme, theme)
        val themed = ContextThemeWrapper(context, theme)
        val value = TypedValue()
        // With resolveRefs true, references are followed; false comes back if the theme lacks the
        // attribute.
        assertTrue(themed.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true))

        // Inflating through the themed context makes attributes the layout takes from the theme
        // resolve against AppTheme.
        val binding = FragmentHostBinding.inflate(LayoutInflater.from(themed))
        assertNotNull(binding.root.findViewById<View>(R.id.fragment_host_fragment_container))
        assertNotNull(binding.toolbar.root)
    }
}
