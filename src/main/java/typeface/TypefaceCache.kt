package typeface

import android.content.Context
import android.graphics.Typeface
import com.pririnor.welritec.design.WelriTecFontWeight
import com.pririnor.welritec.design.WelriTecThemeProvider

/**
 * The app's regular typeface, as the theme provider keeps it; the system default until the theme
 * has stored one.
 */
object TypefaceCache {
    @JvmStatic
    fun get(context: Context): Typeface {
        return WelriTecThemeProvider.getTypeface(WelriTecFontWeight.REGULAR) ?: Typeface.DEFAULT
    }
}
