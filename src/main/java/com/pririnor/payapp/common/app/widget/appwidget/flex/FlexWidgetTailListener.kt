package com.pririnor.payapp.common.app.widget.appwidget.flex

import android.net.Uri

/**
 * A flex widget page that answers the tap on the widget's tail (the bar below the page): the page
 * logs and handles it, and names the app page that the tail opens, if any.
 */
interface FlexWidgetTailListener {

    fun onTailClick()

    fun getFlexPageUri(): Uri? = null
}
