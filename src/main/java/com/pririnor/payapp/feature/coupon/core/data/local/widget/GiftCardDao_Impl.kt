/*
 * Stores and reads gift cards in the giftCard table of a Room database, one user at a time through
 * user_key. Every read goes through the private query method: the one-shot getters call it, and
 * the Flow calls it again whenever Room reports that the giftCard table changed. Writes run in a
 * transaction. updateStatus changes one row's status, and applyDiff writes added or changed cards
 * through the insert adapter and deletes removed ones through the delete adapter.
 */
package com.pririnor.payapp.feature.coupon.core.data.local.widget

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.coupon.model.GiftCard
import com.pririnor.payapp.common.support.diff.DiffResult
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/** GiftCardDao on the giftCard table, written as Room writes its DAOs. */
class GiftCardDao_Impl(private val database: RoomDatabase) : GiftCardDao {
    /**
     * The column order in the INSERT text sets the placeholder numbers that bind uses, so the two
     * must change together. OR REPLACE makes a row that clashes with an existing key replace that
     * row instead of failing, so added and changed cards both go through this one statement.
     */
    private val insertAdapter = object : EntityInsertAdapter<GiftCard>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `giftCard` (`gift_seq`,`user_key`,`item_id`,`price`,`thumbnail_url`,`logo_url`,`plate_url`,`squarePlateResUrl`,`item_label_color_code`,`item_price_color_code`,`status`,`sender_id`,`sender_name`,`sender_nickname`,`send_message`,`sent_date_time`,`last_update_date_time`,`acceptance_deadline_date_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: GiftCard) {
            // Binds SQL NULL for a null value. Only the optional columns 6 to 10 go through it;
            // the other columns take non-null values and are bound directly.
            fun textOrNull(index: Int, value: String?) = if (value == null) statement.bindNull(index) else statement.bindText(index, value)
            statement.bindLong(1, entity.giftSeq)
            statement.bindText(2, entity.userKey)
            statement.bindText(3, entity.itemId)
            statement.bindLong(4, entity.price)
            statement.bindText(5, entity.thumbnailUrl)
            textOrNull(6, entity.logoUrl)
            textOrNull(7, entity.plateUrl)
            textOrNull(8, entity.squarePlateResUrl)
            textOrNull(9, entity.itemLabelColorCode)
            textOrNull(10, entity.itemPriceColorCode)
            statement.bindText(11, entity.status)
            statement.bindText(12, entity.senderId)
            statement.bindText(13, entity.senderName)
            statement.bindText(14, entity.senderNickname)
            statement.bindText(15, entity.sendMessage)
            statement.bindLong(16, entity.sentDateTime)
            statement.bindLong(17, entity.lastUpdateDateTime)
            statement.bindLong(18, entity.acceptanceDeadlineDateTime)
        }
    }

    /**
     * Matches on gift_seq alone, without user_key, so it removes any row with that sequence
     * number.
     */
    private val deleteAdapter = object : EntityDeleteOrUpdateAdapter<GiftCard>() {
        override fun createQuery(): String = "DELETE FROM `giftCard` WHERE `gift_seq` = ?"

        override fun bind(statement: SQLiteStatement, entity: GiftCard) {
            statement.bindLong(1, entity.giftSeq)
        }
    }

    /**
     * Read-only and outside a transaction; a user with no cards gets an empty list.
     */
    override suspend fun getGiftCards(idNo: String): List<GiftCard> =
        performSuspending(database, true, false) { connection -> query(connection, idNo, null) }

    /**
     * Runs the query once when collected, then again each time Room marks giftCard as changed, for
     * example after updateStatus or applyDiff.
     */
    override fun observeGiftCards(idNo: String): Flow<List<GiftCard>> =
        createFlow(database, false, arrayOf("giftCard")) { connection -> query(connection, idNo, null) }

    /**
     * first() throws NoSuchElementException when no row has both this user_key and this gift_seq.
     */
    override suspend fun getGiftCard(idNo: String, giftSeq: Long): GiftCard =
        performSuspending(database, true, false) { connection -> query(connection, idNo, giftSeq).first() }

    /**
     * When no row matches both the user and the sequence, nothing changes and no error is raised.
     */
    override suspend fun updateStatus(idNo: String, giftSeq: Long, status: String) {
        performSuspending(database, false, true) { connection ->
            val statement = connection.prepare("UPDATE giftCard SET status = ? WHERE user_key = ? AND gift_seq = ?")
            try {
                statement.bindText(1, status)
                statement.bindText(2, idNo)
                statement.bindLong(3, giftSeq)
                statement.step()
            } finally {
                // Closing in finally releases the statement even when a bind or step throws.
                statement.close()
            }
        }
    }

    /**
     * All inserts and deletes of one diff share a single transaction, so a failure in any of them
     * rolls the whole diff back.
     */
    override suspend fun applyDiff(diff: DiffResult<GiftCard>) {
        performSuspending(database, false, true) { connection ->
            diff.onAddedOrChanged { insertAdapter.insert(connection, it) }
                .onRemoved { deleteAdapter.handleMultiple(connection, it) }
        }
    }

    /**
     * With giftSeq null it selects all of the user's rows; otherwise it selects only the matching
     * row. The caller supplies the connection.
     */
    private fun query(connection: SQLiteConnection, idNo: String, giftSeq: Long?): List<GiftCard> {
        val sql = if (giftSeq == null) {
            "SELECT * FROM giftCard WHERE user_key = ?"
        } else {
            "SELECT * FROM giftCard WHERE user_key = ? AND gift_seq = ?"
        }
        val statement = connection.prepare(sql)
        try {
            statement.bindText(1, idNo)
            // The second placeholder exists only in the SQL that filters by giftSeq, so it is
            // bound only then.
            if (giftSeq != null) statement.bindLong(2, giftSeq)
            val result = mutableListOf<GiftCard>()
            while (statement.step()) {
                // Looks up the column index by name and throws if the result has no such column.
                fun column(name: String) = getColumnIndexOrThrow(statement, name)
                // Checks isNull first, so a stored NULL comes back as null instead of being read
                // as text.
                fun text(name: String): String? = column(name).let { if (statement.isNull(it)) null else statement.getText(it) }
                result.add(
                    GiftCard(
                        giftSeq = statement.getLong(column("gift_seq")),
                        userKey = statement.getText(column("user_key")),
                        itemId = statement.getText(column("item_id")),
                        price = statement.getLong(column("price")),
                        thumbnailUrl = statement.getText(column("thumbnail_url")),
                        logoUrl = text("logo_url"),
                        plateUrl = text("plate_url"),
                        squarePlateResUrl = text("squarePlateResUrl"),
                        itemLabelColorCode = text("item_label_color_code"),
                        itemPriceColorCode = text("item_price_color_code"),
                        status = statement.getText(column("status")),
                        senderId = statement.getText(column("sender_id")),
                        senderName = statement.getText(column("sender_name")),
                        senderNickname = statement.getText(column("sender_nickname")),
                        sendMessage = statement.getText(column("send_message")),
                        sentDateTime = statement.getLong(column("sent_date_time")),
                        lastUpdateDateTime = statement.getLong(column("last_update_date_time")),
                        acceptanceDeadlineDateTime = statement.getLong(column("acceptance_deadline_date_time")),
                    )
                )
            }
            return result
        } finally {
            statement.close()
        }
    }

    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
