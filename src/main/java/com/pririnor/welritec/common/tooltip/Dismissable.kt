/*
 * Lets callers close something through a single dismiss call.
 */
package com.pririnor.welritec.common.tooltip

internal interface Dismissable {
    fun dismiss()
}
