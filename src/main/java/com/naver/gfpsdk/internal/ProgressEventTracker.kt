/*
 * Parcelable EventTracker that adds an offset; fired starts false, and JvmOverloads lets Java
 * callers omit the trailing defaulted arguments.
 */
package com.naver.gfpsdk.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class ProgressEventTracker @JvmOverloads constructor(
    override val uri: String,
    override val oneTime: Boolean,
    val offset: Long,
    override var fired: Boolean = false,
    override var postfixPath: String = ""
) : EventTracker(), Parcelable
