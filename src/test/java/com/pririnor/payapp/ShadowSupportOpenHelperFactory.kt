package com.pririnor.payapp

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for SQLCipher's native engine, whose library doesn't load on the test machine's JVM: the
 * app's Room databases (DatabaseProviderImpl) open through the platform's SQLite, unencrypted.
 */
@Implements(value = SupportOpenHelperFactory::class, isInAndroidSdk = false)
class ShadowSupportOpenHelperFactory {
    @Implementation
    fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        FrameworkSQLiteOpenHelperFactory().create(configuration)
}
