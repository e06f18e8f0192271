/*
 * Re-indents a JSON string for reading. formatJson walks the string one character at a time and
 * tracks whether it is inside a quoted string. After each structural break it calls addIndentBlank
 * to write one tab per nesting level. Any error is logged and yields an empty string.
 */
package device

import app.logging.NeloLogger

internal object JsonFormatter {
    /**
     * Appends indent tab characters; an indent of zero or less appends none.
     */
    fun addIndentBlank(sb: StringBuilder, indent: Int) {
        try {
            for (i in 0 until indent) {
                sb.append('\t')
            }
        } catch (e: Throwable) {
            NeloLogger.logError(getLogger(), "addIndentBlank error", e)
        }
    }

    // Pretty-prints a JSON string with tab indentation; structural characters inside quotes are left alone.
    fun formatJson(jsonStr: String?): String? {
        var indent = 0
    
        try {
            // Null and empty input both return "", and the catch also returns "", so no path
            // returns null.
            if (jsonStr == null || "" == jsonStr) {
                return ""
            }
    
            val sb = StringBuilder()
            val length = jsonStr.length
            var last: Char
            var current = '\u0000'
            var isInQuotationMarks = false
            var i = 0
            // Output always starts with a newline; for example {"a":1} becomes "\n{\n\t"a":1\n}".
            sb.append('\n')
            while (i < length) {
                last = current
                current = jsonStr[i]
                when (current) {
                    '\"' -> {
                        // A quote preceded by a backslash belongs to a string value and does not
                        // toggle the quote state.
                        if (last != '\\') {
                            isInQuotationMarks = !isInQuotationMarks
                        }
                        sb.append(current)
                    }
                    ',' -> {
                        sb.append(current)
                        if (last != '\\' && !isInQuotationMarks) {
                            sb.append('\n')
                            addIndentBlank(sb, indent)
                        }
                    }
                    '[', '{' -> {
                        sb.append(current)
                        if (!isInQuotationMarks) {
                            sb.append('\n')
                            indent++
                            addIndentBlank(sb, indent)
                        }
                    }
                    ']', '}' -> {
                        if (!isInQuotationMarks) {
                            sb.append('\n')
                            // Unbalanced closers can drive indent below zero, after which no tabs
                            // are written.
                            indent--
                            addIndentBlank(sb, indent)
                        }
                        sb.append(current)
                    }
                    else -> {
                        sb.append(current)
                        // A backslash that is itself escaped does not escape the next character.
                        if (current == '\\' && last == '\\') current = '\u0000'
                    }
                }
                i++
            }
            return sb.toString()
        } catch (e: Throwable) {
            NeloLogger.logError(getLogger(), "formatJSON error", e)
            return ""
        }
    }
    
}
