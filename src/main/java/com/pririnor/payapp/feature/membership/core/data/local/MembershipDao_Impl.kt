/*
 * Implements MembershipDao with explicit SQL on Room's SQLiteConnection API. Writes go through
 * per-entity adapters that bind model fields to positional placeholders. Reads prepare a
 * statement, step through its rows and map each column by name into a model. Every call runs
 * through performSuspending with read-only and transaction flags, and the observers use createFlow
 * keyed on table names, so they re-query when those tables change. Pairing a membership with its
 * partner happens in Kotlin: each membership row triggers a partner query by partner_id on the
 * same connection. Each prepared statement is closed in a finally block.
 */
package com.pririnor.payapp.feature.membership.core.data.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.withTransaction
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import membership.MembershipAndPartnerModel
import membership.MembershipBasicModel
import membership.MembershipComplexModel
import membership.MembershipModel
import membership.MembershipStatusConverter
import membership.PartnerModel

/** MembershipDao on the membership and partner tables, written as Room writes its DAOs. */
class MembershipDao_Impl(private val database: RoomDatabase) : MembershipDao {
    /**
     * The status is stored as a text result code. toResultCode is used on every write and
     * fromResultCode on every read, so both directions must agree for stored rows to read back.
     */
    private val statusConverter = MembershipStatusConverter

    /**
     * With OR REPLACE, a row that hits a uniqueness conflict replaces the existing row instead of
     * failing the insert.
     */
    private val membershipInsertAdapter = object : EntityInsertAdapter<MembershipModel>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `membership` (`membership_seq`,`partner_id`,`partner_code`,`partner_type_code`,`barcode_no`,`barcode_type`,`barcode_format`,`registered_date`,`user_order`,`promotion_order`,`point`,`card_grade`,`card_grade_name`,`refresh_date`,`user_key`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // The bind indices must follow the column order of the INSERT above, 1 to 16. Int fields
        // are widened with toLong because integers are bound as Long. Nullable text goes through
        // bindTextOrNull.
        override fun bind(statement: SQLiteStatement, entity: MembershipModel) {
            statement.bindLong(1, entity.membershipSeq)
            statement.bindText(2, entity.partnerId)
            statement.bindText(3, entity.partnerCode)
            statement.bindText(4, entity.partnerTypeCode)
            statement.bindTextOrNull(5, entity.barcodeNo)
            statement.bindTextOrNull(6, entity.barcodeType)
            statement.bindTextOrNull(7, entity.barcodeFormat)
            statement.bindLong(8, entity.registeredDate)
            statement.bindLong(9, entity.userOrder.toLong())
            statement.bindLong(10, entity.promotionOrder.toLong())
            statement.bindTextOrNull(11, entity.point)
            statement.bindTextOrNull(12, entity.cardGrade)
            statement.bindTextOrNull(13, entity.cardGradeName)
            statement.bindLong(14, entity.refreshDate)
            statement.bindText(15, entity.userKey)
            statement.bindText(16, statusConverter.toResultCode(entity.status))
        }
    }

    /**
     * This adapter matches on membership_seq alone, with no user_key filter, unlike
     * deleteMembershipBySeq.
     */
    private val membershipDeleteAdapter = object : EntityDeleteOrUpdateAdapter<MembershipModel>() {
        override fun createQuery(): String = "DELETE FROM `membership` WHERE `membership_seq` = ?"

        override fun bind(statement: SQLiteStatement, entity: MembershipModel) {
            statement.bindLong(1, entity.membershipSeq)
        }
    }

    /**
     * This update leaves partner_code, partner_type_code, point, card_grade, card_grade_name and
     * refresh_date untouched. With OR ABORT, a constraint conflict aborts the statement.
     */
    private val basicUpdateAdapter = object : EntityDeleteOrUpdateAdapter<MembershipBasicModel>() {
        override fun createQuery(): String =
            "UPDATE OR ABORT `membership` SET `partner_id` = ?,`barcode_no` = ?,`barcode_type` = ?,`barcode_format` = ?,`registered_date` = ?,`user_order` = ?,`promotion_order` = ?,`user_key` = ?,`status` = ? WHERE `membership_seq` = ?"

        override fun bind(statement: SQLiteStatement, entity: MembershipBasicModel) {
            statement.bindText(1, entity.partnerId)
            statement.bindTextOrNull(2, entity.barcodeNo)
            statement.bindTextOrNull(3, entity.barcodeType)
            statement.bindTextOrNull(4, entity.barcodeFormat)
            statement.bindLong(5, entity.registeredDate)
            statement.bindLong(6, entity.userOrder.toLong())
            statement.bindLong(7, entity.promotionOrder.toLong())
            statement.bindText(8, entity.userKey)
            statement.bindText(9, statusConverter.toResultCode(entity.status))
            // membershipSeq is nullable here. A null binds NULL, and "membership_seq = NULL" is
            // never true in SQL, so such an entity updates no row.
            entity.membershipSeq.let { if (it == null) statement.bindNull(10) else statement.bindLong(10, it) }
        }
    }

    /**
     * This update leaves the barcode columns, registered_date, partner_code and partner_type_code
     * untouched, so a point refresh keeps the card data in place.
     */
    private val complexUpdateAdapter = object : EntityDeleteOrUpdateAdapter<MembershipComplexModel>() {
        override fun createQuery(): String =
            "UPDATE OR ABORT `membership` SET `partner_id` = ?,`user_order` = ?,`promotion_order` = ?,`point` = ?,`card_grade` = ?,`card_grade_name` = ?,`refresh_date` = ?,`user_key` = ?,`status` = ? WHERE `membership_seq` = ?"

        override fun bind(statement: SQLiteStatement, entity: MembershipComplexModel) {
            statement.bindText(1, entity.partnerId)
            statement.bindLong(2, entity.userOrder.toLong())
            statement.bindLong(3, entity.promotionOrder.toLong())
            statement.bindTextOrNull(4, entity.point)
            statement.bindTextOrNull(5, entity.cardGrade)
            statement.bindTextOrNull(6, entity.cardGradeName)
            statement.bindLong(7, entity.refreshDate)
            statement.bindText(8, entity.userKey)
            statement.bindText(9, statusConverter.toResultCode(entity.status))
            statement.bindLong(10, entity.membershipSeq)
        }
    }

    /**
     * Partner rows are written with OR REPLACE, so inserting a partner that hits a uniqueness
     * conflict replaces the existing row.
     */
    private val partnerInsertAdapter = object : EntityInsertAdapter<PartnerModel>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `partner` (`id`,`code`,`name`,`type_code`,`detail`,`badge_code`,`color`,`logo_url_for_light_theme`,`logo_url_for_dark_theme`,`maintenance_start_date`,`maintenance_end_date`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: PartnerModel) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.code)
            statement.bindText(3, entity.name)
            statement.bindText(4, entity.typeCode)
            statement.bindTextOrNull(5, entity.detail)
            statement.bindTextOrNull(6, entity.badgeCode)
            statement.bindTextOrNull(7, entity.color)
            statement.bindTextOrNull(8, entity.logoUrlForLightTheme)
            statement.bindTextOrNull(9, entity.logoUrlForDarkTheme)
            statement.bindLong(10, entity.maintenanceStartDate)
            statement.bindLong(11, entity.maintenanceEndDate)
        }
    }

    /**
     * Deleting a partner leaves any membership rows with that partner_id in place. withPartner
     * then finds no partner row and yields a null partner for them.
     */
    private val partnerDeleteAdapter = object : EntityDeleteOrUpdateAdapter<PartnerModel>() {
        override fun createQuery(): String = "DELETE FROM `partner` WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: PartnerModel) {
            statement.bindText(1, entity.id)
        }
    }

    /**
     * withTransaction runs block in a single transaction with this DAO as receiver, so the DAO
     * calls inside share that transaction. An exception thrown from block rolls all of them back.
     */
    override suspend fun runInTransaction(block: suspend MembershipDao.() -> Unit) {
        database.withTransaction { block() }
    }

    /**
     * The flags are false for read-only and true for transaction, so the whole list is written in
     * one transaction.
     */
    override suspend fun insertMemberships(memberships: List<MembershipModel>) {
        performSuspending(database, false, true) { connection -> membershipInsertAdapter.insert(connection, memberships) }
    }

    override suspend fun deleteMemberships(memberships: List<MembershipModel>) {
        // handleMultiple binds and steps the statement once per entity. An entity whose seq
        // matches no row simply changes nothing.
        performSuspending(database, false, true) { connection -> membershipDeleteAdapter.handleMultiple(connection, memberships) }
    }

    override suspend fun updateMemberships(memberships: List<MembershipBasicModel>) {
        performSuspending(database, false, true) { connection -> basicUpdateAdapter.handleMultiple(connection, memberships) }
    }

    override suspend fun updatePoints(memberships: List<MembershipComplexModel>) {
        performSuspending(database, false, true) { connection -> complexUpdateAdapter.handleMultiple(connection, memberships) }
    }

    override suspend fun insertPartners(partners: List<PartnerModel>) {
        performSuspending(database, false, true) { connection -> partnerInsertAdapter.insert(connection, partners) }
    }

    override suspend fun deletePartners(partners: List<PartnerModel>) {
        performSuspending(database, false, true) { connection -> partnerDeleteAdapter.handleMultiple(connection, partners) }
    }

    /**
     * A read-only call without a transaction, because it runs a single query.
     */
    override suspend fun getMemberships(userKey: String): List<MembershipModel> =
        performSuspending(database, true, false) { connection ->
            queryMemberships(connection, "SELECT * FROM membership WHERE user_key = ?") { bindText(1, userKey) }
        }

    /**
     * The IN list gets one placeholder per seq. For seqs [5, 9] the SQL ends "IN (?,?)", userKey
     * binds at 1, and the seqs bind at index + 2, so 5 goes to 2 and 9 goes to 3.
     */
    override suspend fun getMembershipsBySeqs(userKey: String, seqs: List<Long>): List<MembershipModel> =
        performSuspending(database, true, false) { connection ->
            val placeholders = seqs.joinToString(",") { "?" }
            queryMemberships(connection, "SELECT * FROM membership WHERE user_key = ? AND membership_seq IN ($placeholders)") {
                bindText(1, userKey)
                seqs.forEachIndexed { index, seq -> bindLong(index + 2, seq) }
            }
        }

    /**
     * The query has no ORDER BY, so if several rows match the same user_key and partner_id, the
     * first row stepped is returned.
     */
    override suspend fun getMembership(userKey: String, partnerId: String): MembershipModel? =
        performSuspending(database, true, false) { connection ->
            queryMemberships(connection, "SELECT * FROM membership WHERE user_key = ? AND partner_id = ?") {
                bindText(1, userKey)
                bindText(2, partnerId)
            }.firstOrNull()
        }

    /**
     * The delete and the changes() read run on the same connection inside one transaction, so the
     * count reflects exactly this delete. It is 0 when no row matched.
     */
    override suspend fun deleteMembershipBySeq(userKey: String, membershipSeq: Long): Int =
        performSuspending(database, false, true) { connection ->
            val statement = connection.prepare("DELETE FROM membership WHERE user_key = ? AND membership_seq = ?")
            try {
                statement.bindText(1, userKey)
                statement.bindLong(2, membershipSeq)
                statement.step()
            } finally {
                statement.close()
            }
            changedRows(connection)
        }

    /**
     * COUNT(*) always yields one row. The else-0 branch only guards against step returning false.
     */
    override suspend fun countMemberships(userKey: String): Int =
        performSuspending(database, true, false) { connection ->
            val statement = connection.prepare("SELECT COUNT(*) FROM membership WHERE user_key = ?")
            try {
                statement.bindText(1, userKey)
                if (statement.step()) statement.getLong(0).toInt() else 0
            } finally {
                statement.close()
            }
        }

    /**
     * The flow watches both tables because every emitted item carries a partner row as well. With
     * inTransaction true, each re-query reads one consistent state.
     */
    override fun observeMembershipAndPartners(userKey: String): Flow<List<MembershipAndPartnerModel>> =
        createFlow(database, true, arrayOf("membership", "partner")) { connection ->
            queryMemberships(connection, "SELECT * FROM membership WHERE user_key = ?") { bindText(1, userKey) }
                .map { withPartner(connection, it) }
        }

    /**
     * Unlike getMemberships, this runs in a transaction, so the per-row partner queries see the
     * same database state as the membership query.
     */
    override suspend fun getMembershipAndPartners(userKey: String): List<MembershipAndPartnerModel> =
        performSuspending(database, true, true) { connection ->
            queryMemberships(connection, "SELECT * FROM membership WHERE user_key = ?") { bindText(1, userKey) }
                .map { withPartner(connection, it) }
        }

    override suspend fun getMembershipAndPartner(userKey: String, partnerId: String): MembershipAndPartnerModel? =
        performSuspending(database, true, true) { connection ->
            queryMemberships(connection, "SELECT * FROM membership WHERE user_key = ? AND partner_id = ?") {
                bindText(1, userKey)
                bindText(2, partnerId)
            }.firstOrNull()?.let { withPartner(connection, it) }
        }

    /**
     * This flow watches only the partner table and runs a single query, so it needs no
     * transaction.
     */
    override fun observePartners(): Flow<List<PartnerModel>> =
        createFlow(database, false, arrayOf("partner")) { connection -> queryPartners(connection, null) }

    override suspend fun getPartners(): List<PartnerModel> =
        performSuspending(database, true, false) { connection -> queryPartners(connection, null) }

    /**
     * Both tables are cleared inside one transaction, so either both deletes apply or neither
     * does.
     */
    override suspend fun deleteAll() {
        performSuspending(database, false, true) { connection ->
            for (table in listOf("membership", "partner")) {
                val statement = connection.prepare("DELETE FROM $table")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
            }
        }
    }

    /**
     * changes() reports the rows changed by the most recent INSERT, UPDATE or DELETE on this
     * connection. It must be called on the same connection, right after the write it measures.
     */
    private fun changedRows(connection: SQLiteConnection): Int {
        val statement = connection.prepare("SELECT changes()")
        try {
            return if (statement.step()) statement.getLong(0).toInt() else 0
        } finally {
            statement.close()
        }
    }

    /**
     * The bind lambda has the statement as receiver, so each caller binds its own placeholders
     * before stepping. The result is an empty list when no row matches.
     */
    private fun queryMemberships(
        connection: SQLiteConnection,
        sql: String,
        bind: SQLiteStatement.() -> Unit,
    ): List<MembershipModel> {
        val statement = connection.prepare(sql)
        try {
            statement.bind()
            val result = mutableListOf<MembershipModel>()
            while (statement.step()) {
                // Column indices are looked up by name on every row. getColumnIndexOrThrow throws
                // if SELECT * lacks a column, so this mapping depends on the table holding every
                // column it names.
                fun column(name: String) = getColumnIndexOrThrow(statement, name)
                // Nullable columns are checked with isNull before reading. Non-null columns are
                // read with getText directly.
                fun text(name: String): String? = column(name).let { if (statement.isNull(it)) null else statement.getText(it) }
                result.add(
                    MembershipModel(
                        membershipSeq = statement.getLong(column("membership_seq")),
                        partnerId = statement.getText(column("partner_id")),
                        partnerCode = statement.getText(column("partner_code")),
                        partnerTypeCode = statement.getText(column("partner_type_code")),
                        barcodeNo = text("barcode_no"),
                        barcodeType = text("barcode_type"),
                        barcodeFormat = text("barcode_format"),
                        registeredDate = statement.getLong(column("registered_date")),
                        userOrder = statement.getLong(column("user_order")).toInt(),
                        promotionOrder = statement.getLong(column("promotion_order")).toInt(),
                        point = text("point"),
                        cardGrade = text("card_grade"),
                        cardGradeName = text("card_grade_name"),
                        refreshDate = statement.getLong(column("refresh_date")),
                        userKey = statement.getText(column("user_key")),
                        status = statusConverter.fromResultCode(statement.getText(column("status"))),
                    )
                )
            }
            return result
        } finally {
            statement.close()
        }
    }

    private fun queryPartners(connection: SQLiteConnection, id: String?): List<PartnerModel> {
        // A null id selects every partner. Otherwise the query filters on id, and its placeholder
        // is bound at index 1 below.
        val statement = connection.prepare(if (id == null) "SELECT * FROM partner" else "SELECT * FROM partner WHERE id = ?")
        try {
            if (id != null) statement.bindText(1, id)
            val result = mutableListOf<PartnerModel>()
            while (statement.step()) {
                fun column(name: String) = getColumnIndexOrThrow(statement, name)
                fun text(name: String): String? = column(name).let { if (statement.isNull(it)) null else statement.getText(it) }
                result.add(
                    PartnerModel(
                        id = statement.getText(column("id")),
                        code = statement.getText(column("code")),
                        name = statement.getText(column("name")),
                        typeCode = statement.getText(column("type_code")),
                        detail = text("detail"),
                        badgeCode = text("badge_code"),
                        color = text("color"),
                        logoUrlForLightTheme = text("logo_url_for_light_theme"),
                        logoUrlForDarkTheme = text("logo_url_for_dark_theme"),
                        maintenanceStartDate = statement.getLong(column("maintenance_start_date")),
                        maintenanceEndDate = statement.getLong(column("maintenance_end_date")),
                    )
                )
            }
            return result
        } finally {
            statement.close()
        }
    }

    /** The membership with its partner (partner_id = id). */
    private fun withPartner(connection: SQLiteConnection, membership: MembershipModel): MembershipAndPartnerModel =
        MembershipAndPartnerModel(membership, queryPartners(connection, membership.partnerId).firstOrNull())

    /**
     * Binds NULL for a null value and text otherwise, so optional model fields map to NULL
     * columns.
     */
    private fun SQLiteStatement.bindTextOrNull(index: Int, value: String?) {
        if (value == null) bindNull(index) else bindText(index, value)
    }

    companion object {
        /**
         * No Room-registered type converters are needed, because the status conversion is done
         * inline through statusConverter.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
