package app.callback

import java.io.PrintWriter

interface CommandHandler {
    /**
     * args may be null, so implementations must cope with a missing argument array.
     */
    fun handleCommand(prefix: String, writer: PrintWriter, args: Array<String>?): Boolean

    companion object {
        // Currently registered handler, or null if none.
        var handler: CommandHandler? = null
    }
}
