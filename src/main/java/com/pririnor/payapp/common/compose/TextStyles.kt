package com.pririnor.payapp.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.pririnor.welritec.design.compose.WelriTecTextScaleStyles

/**
 * Button labels: the shared family and spacing at 16 dp (kept in dp like titleTextStyle).
 */
@Composable
fun buttonTextStyle(
    color: Color,
    fontWeight: FontWeight? = FontWeight.W600,
): TextStyle = createTextStyle(
    color = color,
    fontSize = with(LocalDensity.current) { WelriTecTextScaleStyles.PAYAPP_TEXT_16.textSizeDp.dp.toSp() },
    fontWeight = fontWeight,
)

/**
 * Small labels such as badges: the shared family and spacing at 11 dp.
 */
@Composable
fun smallTextStyle(
    color: Color,
    fontWeight: FontWeight? = FontWeight.Normal,
): TextStyle = createTextStyle(
    color = color,
    fontSize = with(LocalDensity.current) { WelriTecTextScaleStyles.PAYAPP_TEXT_11.textSizeDp.dp.toSp() },
    fontWeight = fontWeight,
)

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
