/*
 * Immutable bundle of a toast key, display property, replace flag and optional id.
 */
package com.pririnor.welritec.common.toast.data

data class StackableToastContent (
    val key: Long,
    val stackableToastProperty: StackableToastProperty,
    val replaceIfExists: Boolean,
    val uniqueId: String? = null
)
