/*
 * Reports the selected tab's position and whether the user selected it.
 */
package com.pririnor.payapp.feature.pay.ui

interface TabSelectionListener {
    fun onTabSelected(tabPosition: Int, byUser: Boolean)
}
