/*
 * Holds an on-site action's type, partner and country, and its toString matches the data-class
 * default format.
 */
package com.pririnor.payapp.feature.coupon.ui.detail

data class OnSiteAction(val type: OnSiteActionType, val partner: String, val country: String) {

    override fun toString(): String = "OnSiteAction(type=$type, partner=$partner, country=$country)"

}
