/*
 * A vertical linear layout manager whose list cannot be scrolled vertically by the user.
 */
package com.pririnor.payapp.feature.webview.base.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class LoadSkeletonLayoutManager(context: Context) : LinearLayoutManager(context) {

  override fun canScrollVertically(): Boolean = false
}
