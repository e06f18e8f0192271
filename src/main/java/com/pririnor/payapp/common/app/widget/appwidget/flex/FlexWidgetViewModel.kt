/*
 * Hilt-injected ViewModel that keeps one mutable image Uri, Uri.EMPTY until set, across
 * configuration changes.
 */
package com.pririnor.payapp.common.app.widget.appwidget.flex

import android.net.Uri
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FlexWidgetViewModel @Inject constructor(
) : ViewModel() {
    var imageUri: Uri = Uri.EMPTY
}
