/*
 * SQLite connection contract: prepare yields statements, close allows use blocks, and
 * inTransaction throws unless overridden.
 */
package app.sqlite

import androidx.sqlite.SQLiteStatement

interface SqliteConnection : AutoCloseable {
    fun prepare(sql: String): SQLiteStatement

    fun inTransaction(): Boolean = throw NotImplementedError("$this does not implement inTransaction().")

    override fun close()
}
