/*
 * Holds the app-wide font overrides: a typeface per font weight, a font family resource and a
 * theme style. overrideFont sets readiness to false and loads the typefaces on a background scope.
 * It then stores the family and the style and sets readiness back to true on the main thread.
 * Views read the typefaces through getTypeface, which can happen while loading is still in
 * progress.
 */
package com.pririnor.welritec.design

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.annotation.StyleRes
import androidx.core.content.res.ResourcesCompat
import java.util.Collections
import java.util.EnumMap
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object WelriTecThemeProvider {
    /**
     * Synchronized because it is written from the Default dispatcher while views read it from the
     * UI thread.
     */
    private val typefaceMap = Collections.synchronizedMap(EnumMap<WelriTecFontWeight, Typeface>(WelriTecFontWeight::class.java))

    fun getTypeface(welriTecFontWeight:WelriTecFontWeight) = typefaceMap[welriTecFontWeight]

    @FontRes
    fun getFontFamily() = fontFamily

    /**
     * A resource id of 0 means there is no family override, so loadFont returns Typeface.DEFAULT.
     */
    fun hasFontFamily() = getFontFamily() != 0

    fun loadFont(context: Context) = if (hasFontFamily()) ResourcesCompat.getFont(context, getFontFamily()) else Typeface.DEFAULT

    @FontRes
    @Volatile
    private var fontFamily = 0

    @StyleRes
    @Volatile
    var fontStyle = R.style.Theme_Design_WelriTecTheme
        private set

    private val scope = CoroutineScope(Dispatchers.Default + CoroutineName("WelriTecThemeProviderScope"))

    /**
     * Starts as true, so consumers are not held back when no override ever happens.
     */
    private val readyState = MutableStateFlow(true)
    private val ready = readyState.asStateFlow()
    fun ready() = ready
    fun isReady() = readyState.value
    fun overrideFont(context: Context, fontMap:Map<WelriTecFontWeight, Int>, @FontRes fontFamily:Int, @StyleRes fontStyle:Int) {
        readyState.value = false
        scope.launch {
            fontMap.forEach { (welriTecFontWeight, fontRes) ->
                val typeFace = ResourcesCompat.getFont(context, fontRes) ?: Typeface.DEFAULT
                typefaceMap[welriTecFontWeight] = typeFace
            }

            this@WelriTecThemeProvider.fontFamily = fontFamily
            this@WelriTecThemeProvider.fontStyle = fontStyle
            withContext(Dispatchers.Main) { readyState.value = true }
        }
    }
}
