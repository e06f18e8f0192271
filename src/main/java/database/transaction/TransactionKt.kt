package database.transaction

import android.database.sqlite.SQLiteDatabase

/**
 * Room 없이 SQliteDatabase 객체를 트랜잭션으로 사용하려는 확장 함수
 * exclusive 가 false 면 비배타적 트랜잭션으로 시작한다.
 */
inline fun <T> SQLiteDatabase.runInTransaction(
    exclusive: Boolean = true,
    body: (SQLiteDatabase) -> T,
): T =
    run {
        if (exclusive) {
            // Marked successful only after body returns; if body throws, endTransaction in finally
            // rolls everything back.
            beginTransaction()
        } else {
            beginTransactionNonExclusive()
        }
        try {
            body(this).also {
                setTransactionSuccessful()
            }
        } finally {
            endTransaction()
        }
    }
