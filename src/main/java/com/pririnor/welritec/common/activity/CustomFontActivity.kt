package com.pririnor.welritec.common.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.pririnor.welritec.design.WelriTecThemeProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Base of the WelriTec screens that use the host app's fonts. The screen is built in
 * [onCreateActivity] (then [onPostCreateActivity]) once [WelriTecThemeProvider] has finished
 * loading an overridden font, so the font style it applies is the final one.
 */
abstract class CustomFontActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (WelriTecThemeProvider.isReady()) {
            createActivity(savedInstanceState)
            return
        }
        lifecycleScope.launch {
            WelriTecThemeProvider.ready().first { it }
            createActivity(savedInstanceState)
        }
    }

    private fun createActivity(savedInstanceState: Bundle?) {
        onCreateActivity(savedInstanceState)
        onPostCreateActivity(savedInstanceState)
    }

    abstract fun onCreateActivity(savedInstanceState: Bundle?)

    open fun onPostCreateActivity(savedInstanceState: Bundle?) {}
}
