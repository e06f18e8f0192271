package app.logging

/** The shrunk name the logger's wrapHandler uses for [NativeLogger]. */
typealias AdSystem = NativeLogger
