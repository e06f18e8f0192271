/*
 * Yields source locations for one group, either in order through a private cursor or directly by
 * call index. Both paths wrap past the end into a repeating tail that starts at repeatOffset.
 */
package app.webview.location

import androidx.compose.runtime.tooling.ParameterSourceInformation
import androidx.compose.runtime.tooling.ComposeToolingApi
import androidx.compose.runtime.tooling.LocationSourceInformation

@OptIn(ToolingOnlyApi::class, ComposeToolingApi::class)
internal class LocationGroup(
    val name: String?,
    val sourceFile: String?,
    val packageHash: Int,
    val locations: List<LocationSourceInformation>,
    val repeatOffset: Int,
    val parameters: List<ParameterSourceInformation>?,
    val isCall: Boolean,
    val isInline: Boolean,
) {
    /**
     * Only nextLocation moves this cursor, and locationAt never reads it, so mixing the two calls
     * does not shift either one.
     */
    private var cursor = 0

    fun nextLocation(): app.webview.location.SourceLocation? {
        // Increase the cursor position, with the wrap around if a repeat offset is setup
        if (cursor >= locations.size && repeatOffset >= 0) {
            // With 5 locations and repeatOffset 2, the indexes run 0,1,2,3,4,2,3,4,2 and so on. A
            // negative offset never wraps, so null follows.
            cursor = repeatOffset
        }
        if (cursor < locations.size) {
            val location = locations[cursor++]
            return app.webview.location.SourceLocation(
                location.lineNumber, location.offset, location.length,
                sourceFile, packageHash
            )
        }
        return null
    }

    /**
     * With size 5 and repeatOffset 2, callIndex 7 maps to (7-2)%3+2 = 4.
     */
    fun locationAt(callIndex: Int, parentContext: LocationGroup?): app.webview.location.SourceLocation? {
        // Indexes past the end wrap around into the repeating tail starting at repeatOffset
        val callIndex = if (callIndex >= locations.size && repeatOffset >= 0 && repeatOffset < locations.size) {
            ((callIndex - repeatOffset) % (locations.size - repeatOffset)) + repeatOffset
        } else {
            callIndex
        }
        if (callIndex < locations.size) {
            val location = locations[callIndex]
            // The package hash comes from this group only when it has a sourceFile. Otherwise it
            // comes from the parent, or is -1 when there is no parent.
            return app.webview.location.SourceLocation(
                location.lineNumber, location.offset, location.length,
                sourceFile ?: parentContext?.sourceFile,
                packageHash = sourceFile?.let { packageHash } ?: parentContext?.packageHash ?: -1
            )
        }
        return null
    }
}
