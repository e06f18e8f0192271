/*
 * Rethrows the corruption exception as is, so a DataStore read fails instead of recovering with
 * new data.
 */
package app.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

internal class ThrowingCorruptionHandler<T> : CorruptionHandler<T> {
    override suspend fun handleCorruption(
        ex: CorruptionException,
    ): T {
        throw ex
    }
}
