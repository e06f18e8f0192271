package com.pririnor.payapp.common.app.widget.appwidget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.pririnor.payapp.R

/**
 * Configuration screen the launcher opens when a home-screen widget is added: a top bar and the
 * widget's config fragment for the requested widget id. The fragment sets RESULT_OK when the user
 * confirms; until then the answer is RESULT_CANCELED and the launcher drops the widget.
 */
abstract class AbstractWidgetConfigActivity : AppCompatActivity() {

    abstract fun getWidgetSizeType(): WidgetSizeType

    abstract fun getFragmentTag(): String

    abstract fun setupGnbView(gnbView: WidgetConfigurationGnbView)

    abstract fun createFragment(requestedAppWidgetId: Int, widgetSizeType: WidgetSizeType): Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appWidgetId = intent?.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
            ?: AppWidgetManager.INVALID_APPWIDGET_ID
        setResult(RESULT_CANCELED, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }
        val gnbView = WidgetConfigurationGnbView(this)
        setupGnbView(gnbView)
        val container = FrameLayout(this).apply { id = R.id.fragment_container }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(gnbView)
            addView(container, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        if (supportFragmentManager.findFragmentByTag(getFragmentTag()) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, createFragment(appWidgetId, getWidgetSizeType()), getFragmentTag())
                .commit()
        }
    }
}
