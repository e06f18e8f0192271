/*
 * Opens connections by file name; pooling is reported as false unless overridden.
 */
package app.sqlite

interface SqliteDriver {
    fun openConnection(fileName: String): SqliteConnection

    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("hasConnectionPool")
    val hasConnectionPool: Boolean
        get() = false
}
