/*
 * Reads a font attribute from a TypedArray as a Typeface on API 26 and later.
 */
package app.color.cam16

import android.content.res.TypedArray
import android.graphics.Typeface
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.annotation.StyleableRes

@RequiresApi(api = Build.VERSION_CODES.O)
internal object FontResources {

    @JvmStatic
    fun loadFont(typedArray: TypedArray, @StyleableRes index: Int): Typeface {
        // Throws if no font is set at the index.
        return typedArray.getFont(index)!!
    }
}
