package com.pririnor.payapp.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/**
 * Button labels: payTextStyle16, semibold unless given.
 */
@Composable
fun buttonTextStyle(
    color: Color,
    fontWeight: FontWeight? = FontWeight.W600,
): TextStyle = payTextStyle16(color = color, fontWeight = fontWeight)

/**
 * Small labels such as badges: payTextStyle11.
 */
@Composable
fun smallTextStyle(
    color: Color,
    fontWeight: FontWeight? = FontWeight.Normal,
): TextStyle = payTextStyle11(color = color, fontWeight = fontWeight)

/**
 * A style in the shared family with every given attribute.
 */
fun textStyle(
    color: Color,
    fontWeight: FontWeight?,
    textAlign: TextAlign,
    fontSize: TextUnit,
    letterSpacing: TextUnit,
): TextStyle = createTextStyle(
    letterSpacing = letterSpacing,
    color = color,
    fontSize = fontSize,
    fontWeight = fontWeight,
    textAlign = textAlign,
)
