package com.pririnor.payapp.common.app.widget.appwidget.flex

import android.net.Uri

/** A flex panel page that names the app screen it stands for. */
interface FlexWidgetUriProvider {
    fun getFlexWidgetUri(): Uri
}
