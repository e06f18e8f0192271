package app.log

/** The log SDK's sending handler is the NeloLogger of this package. */
typealias NeloLogHandler = NeloLogger
