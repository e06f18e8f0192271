/*
 * Holds one inspection item's logo, label and description resources, plus a mutable expanded flag
 * and measured height.
 */
package antivirus.di

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class VaccineInspectionInfo(
    @DrawableRes val logoResId: Int,
    @StringRes val labelResId: Int,
    @StringRes val descResId: Int,
    var isExpanded: Boolean = false,
    var measuredHeight: Int = 0
)
