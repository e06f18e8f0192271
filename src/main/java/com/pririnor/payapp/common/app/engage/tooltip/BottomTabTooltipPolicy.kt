/*
 * Holds one serializable record of tooltip settings: target tab, text, on/off flag, exposure start
 * and end, and colours.
 */
package com.pririnor.payapp.common.app.engage.tooltip

import kotlinx.serialization.Serializable

/**
 * Because bgColor and textColor have defaults, kotlinx.serialization lets input omit them; the
 * exposure date-times stay unparsed strings.
 */
@Serializable
public data class BottomTabTooltipPolicy(
    public val id: String,
    public val isEnabled: Boolean,
    public val targetTab: String,
    public val text: String,
    public val exposureStartDateTime: String,
    public val exposureEndDateTime: String,
    public val bgColor: String = "",
    public val textColor: String = ""
)
