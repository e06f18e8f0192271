package com.pririnor.payapp.common.app.widget.appwidget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * Top bar of a widget configuration screen: a back button and the screen's title.
 */
class WidgetConfigurationGnbView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val backButton = ImageButton(context).apply {
        setImageResource(android.R.drawable.ic_menu_revert)
        setBackgroundColor(0)
        contentDescription = "back"
    }
    private val titleText = TextView(context).apply { gravity = Gravity.CENTER_VERTICAL }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(backButton)
        addView(titleText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setOnClickBackButtonListener(listener: (View) -> Unit) {
        backButton.setOnClickListener { listener(it) }
    }

    fun setText(@StringRes textRes: Int) {
        titleText.setText(textRes)
    }
}
