/*
 * Returns a Room database of the given class by name, optionally customizing its builder.
 */
package com.pririnor.payapp.core.storage.database

import androidx.room.RoomDatabase

interface DatabaseProvider {
  suspend fun <T : RoomDatabase> getDatabase(
    databaseName: String,
    databaseClass: Class<T>,
    additionalBuildSpec: (RoomDatabase.Builder<T>.() -> Unit)? = null
  ): T
}
