package device

import app.logging.InternalLogger

private val internalLogger = InternalLogger()

/** The Nelo SDK's own internal logger (one per process). */
fun getLogger(): InternalLogger = internalLogger
