package app.webview.location

/**
 * Location in the source code.
 */
@ToolingOnlyApi
data class SourceLocation(
    /**
     * Line number
     */
    val lineNumber: Int,

    /**
     * Character offset in the source file.
     */
    val offset: Int,

    /**
     * Length of the segment
     */
    val length: Int,

    /**
     * Source file name.
     */
    val sourceFile: String?,

    /**
     * Package hash.
     */
    val packageHash: Int,
)
