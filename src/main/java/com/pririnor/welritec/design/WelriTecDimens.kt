/*
 * Contract that exposes a font size, a height and a corner radius as floats.
 */
package com.pririnor.welritec.design

interface WelriTecDimens {

    val fontSize: Float

    val height: Float

    val radius: Float
}
