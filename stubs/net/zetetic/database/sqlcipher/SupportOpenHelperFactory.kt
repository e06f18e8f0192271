package net.zetetic.database.sqlcipher

// Stand-in for SQLCipher's open-helper factory (net.zetetic:sqlcipher-android): its engine is a native
// library that doesn't load on this machine. The app's Room databases (DatabaseProviderImpl) open through
// the platform's SQLite instead, unencrypted; the key the app hands over is not used.

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

class SupportOpenHelperFactory(@Suppress("unused") private val password: ByteArray) : SupportSQLiteOpenHelper.Factory {
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        FrameworkSQLiteOpenHelperFactory().create(configuration)
}
