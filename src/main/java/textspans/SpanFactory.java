/*
 * Builds a StyleSpan from a typeface style and span flags.
 */
package textspans;

import android.text.style.StyleSpan;

public final class SpanFactory {

    public static StyleSpan createStyleSpan(final int style, final int flags) {
        return new StyleSpan(style, flags);
    }
}
