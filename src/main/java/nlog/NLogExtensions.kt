/*
 * Gives activities and fragments an NLog instance id from their hashCode and a name from the
 * simple name of their runtime class.
 */
package nlog

import android.app.Activity

import androidx.fragment.app.Fragment

val Activity.nLogInstanceId: Int
    get() = this.hashCode()

val Fragment.nLogInstanceId: Int
    get() = this.hashCode()

val Activity.nLogName: String
    get() = this::class.java.simpleName

val Fragment.nLogName: String
    get() = this::class.java.simpleName
