/*
 * Implements MembershipDatabase on Room's open-delegate API: it creates, drops and checks the
 * membership, partner and membership_widget tables, and it hands out the DAOs. When opening, Room
 * takes the schema version and identity hash from the delegate and creates the tables for a new
 * file. It then calls onValidateSchema to compare the live tables with the column and index layout
 * written out here. onOpen starts the invalidation tracker over the same three tables that
 * clearAllTables empties. A change to an entity's columns has to be made in createAllTables, in
 * onValidateSchema and in the version alike, or opening fails validation.
 */
package com.pririnor.payapp.feature.membership.core.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.pririnor.payapp.feature.membership.core.data.local.widget.MembershipWidgetDao
import com.pririnor.payapp.feature.membership.core.data.local.widget.MembershipWidgetDaoImpl
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class MembershipDatabase_Impl : MembershipDatabase() {
    /**
     * Each DAO is built once per database instance, on first request. Kotlin's default lazy is
     * synchronized, so concurrent callers share one MembershipDao_Impl.
     */
    private val membershipDaoProvider: kotlin.Lazy<MembershipDao> = lazy { MembershipDao_Impl(this) }

    /**
     * The widget DAO gets the same once-only creation and receives this database instance.
     */
    private val membershipWidgetDaoProvider: kotlin.Lazy<MembershipWidgetDao> = lazy {
        MembershipWidgetDaoImpl(
        this,
        )
    }

    override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(12, "b39f13089e79ba6f6a3fc46d8062d311", "61c87ed49a24ec432fb1e4735c8a32ad") {
        override fun createAllTables(connection: SQLiteConnection) {
            // Rows in membership are keyed on membership_seq. partner_id, partner_code and
            // user_key are NOT NULL, while the barcode, point and grade fields may be null. The
            // dates are stored as INTEGER columns.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `membership` (`membership_seq` INTEGER NOT NULL, `partner_id` TEXT NOT NULL, `partner_code` TEXT NOT NULL, `partner_type_code` TEXT NOT NULL, `barcode_no` TEXT, `barcode_type` TEXT, `barcode_format` TEXT, `registered_date` INTEGER NOT NULL, `user_order` INTEGER NOT NULL, `promotion_order` INTEGER NOT NULL, `point` TEXT, `card_grade` TEXT, `card_grade_name` TEXT, `refresh_date` INTEGER NOT NULL, `user_key` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`membership_seq`))")
            // The index is composite and non-unique, so one user_key can own many rows. Lookups
            // that filter on user_key, with or without membership_seq, can use it.
            connection.execSQL("CREATE INDEX IF NOT EXISTS `index_membership_user_key_membership_seq` ON `membership` (`user_key`, `membership_seq`)")
            // Rows in partner are keyed on the text id. The two maintenance dates are required
            // INTEGER columns, and the theme logo URLs may be null.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `partner` (`id` TEXT NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `type_code` TEXT NOT NULL, `detail` TEXT, `badge_code` TEXT, `color` TEXT, `logo_url_for_light_theme` TEXT, `logo_url_for_dark_theme` TEXT, `maintenance_start_date` INTEGER NOT NULL, `maintenance_end_date` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            // There is one row per app_widget_id, so saving again under the same id hits the same
            // primary key. membership_seq and bg_color may be null here, but partner_code,
            // user_key and both logo columns may not.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `membership_widget` (`app_widget_id` INTEGER NOT NULL, `partner_code` TEXT NOT NULL, `membership_seq` INTEGER, `logo_dark` TEXT NOT NULL, `logo_light` TEXT NOT NULL, `bg_color` INTEGER, `user_key` TEXT NOT NULL, PRIMARY KEY(`app_widget_id`))")
            connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // INSERT OR REPLACE on a fixed id keeps a single hash row, even if this runs again.
            connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b39f13089e79ba6f6a3fc46d8062d311')")
        }

        // Drops only the three entity tables and leaves room_master_table alone. IF EXISTS means a
        // missing table does not make the drop fail.
        override fun dropAllTables(connection: SQLiteConnection) {
            connection.execSQL("DROP TABLE IF EXISTS `membership`")
            connection.execSQL("DROP TABLE IF EXISTS `partner`")
            connection.execSQL("DROP TABLE IF EXISTS `membership_widget`")
        }

        // Room's helper removes FTS sync triggers before migrations run; the schema here declares
        // no FTS tables.
        override fun onPreMigrate(connection: SQLiteConnection) {
            dropFtsSyncTriggers(connection)
        }

        // This delegate does no extra work after migration or on creation.
        override fun onPostMigrate(connection: SQLiteConnection) {
        }

        override fun onCreate(connection: SQLiteConnection) {
        }

        override fun onOpen(connection: SQLiteConnection) {
            // Starts change tracking, on this open connection, for the three tables named in
            // createInvalidationTracker.
            this@MembershipDatabase_Impl.internalInitInvalidationTracker(connection)
        }

        // Checks the tables in the order membership, partner, membership_widget and returns at the
        // first mismatch. A broken later table is therefore reported only once the earlier tables
        // match. Success needs all three tables to match.
        override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
            // The LinkedHashMap keeps the declared order in the Expected text. Each Column records
            // the column's type, its nullness and its primary-key position, where 1 marks the
            // single key column and 0 a non-key column.
            val _columnsMembership: MutableMap<String, TableInfo.Column> = LinkedHashMap()
            _columnsMembership.put("membership_seq", TableInfo.Column(name = "membership_seq", type = "INTEGER", notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = 1))
            _columnsMembership.put("partner_id", TableInfo.Column(name = "partner_id", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            _columnsMembership.put("partner_code", TableInfo.Column(name = "partner_code", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            _columnsMembership.put("partner_type_code", TableInfo.Column(name = "partner_type_code", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            _columnsMembership.put("barcode_no", TableInfo.Column(name = "barcode_no", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            _columnsMembership.put("barcode_type", TableInfo.Column(name = "barcode_type", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            _columnsMembership.put("barcode_format", TableInfo.Column(name = "barcode_format", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            _columnsMembership.put("registered_date", TableInfo.Column(name = "registered_date", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            _columnsMembership.put("user_order", TableInfo.Column(name = "user_order", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            _columnsMembership.put("promotion_order", TableInfo.Column(name = "promotion_order", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            _columnsMembership.put("point", TableInfo.Column(name = "point", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            _columnsMembership.put("card_grade", TableInfo.Column(name = "card_grade", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            _columnsMembership.put("card_grade_name", TableInfo.Column(name = "card_grade_name", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            _columnsMembership.put("refresh_date", TableInfo.Column(name = "refresh_date", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            _columnsMembership.put("user_key", TableInfo.Column(name = "user_key", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            _columnsMembership.put("status", TableInfo.Column(name = "status", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            // No foreign keys are declared, so an existing table that carries one would not match.
            val _foreignKeysMembership: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
            val _indicesMembership: MutableSet<TableInfo.Index> = LinkedHashSet()
            // Mirrors the index created in createAllTables, with both columns ascending. Renaming
            // or dropping the index on either side breaks validation.
            _indicesMembership.add(TableInfo.Index(name = "index_membership_user_key_membership_seq", unique = false, columns = listOf("user_key", "membership_seq"), orders = listOf("ASC", "ASC")))
            val _infoMembership: TableInfo = TableInfo(name = "membership", columns = _columnsMembership, foreignKeys = _foreignKeysMembership, indices = _indicesMembership)
            // TableInfo.read inspects the live table. For example, if the stored barcode_no were
            // NOT NULL, its Column would read notNull true against false here, so equals fails and
            // the open reports both layouts.
            val _existingMembership: TableInfo = TableInfo.read(connection, "membership")
            if (!_infoMembership.equals(_existingMembership)) {
                // The message names the entity class and prints the expected and found layouts so
                // a mismatch can be traced.
                return RoomOpenDelegate.ValidationResult(false, "membership(com.pririnor.payapp.feature.membership.core.data.model.MembershipModel).\n Expected:\n" + "$_infoMembership\n Found:\n" + "$_existingMembership")
            }
            val _columnsPartner: MutableMap<String, TableInfo.Column> = LinkedHashMap()
            _columnsPartner.put("id", TableInfo.Column(name = "id", type = "TEXT", notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = 1))
            _columnsPartner.put("code", TableInfo.Column(name = "code", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            _columnsPartner.put("name", TableInfo.Column(name = "name", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            _columnsPartner.put("type_code", TableInfo.Column(name = "type_code", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            _columnsPartner.put("detail", TableInfo.Column(name = "detail", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            _columnsPartner.put("badge_code", TableInfo.Column(name = "badge_code", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            _columnsPartner.put("color", TableInfo.Column(name = "color", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            _columnsPartner.put("logo_url_for_light_theme", TableInfo.Column(name = "logo_url_for_light_theme", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            _columnsPartner.put("logo_url_for_dark_theme", TableInfo.Column(name = "logo_url_for_dark_theme", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            _columnsPartner.put("maintenance_start_date", TableInfo.Column(name = "maintenance_start_date", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            _columnsPartner.put("maintenance_end_date", TableInfo.Column(name = "maintenance_end_date", type = "INTEGER", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            val _foreignKeysPartner: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
            // partner declares no index, so an index present on the device would cause a mismatch.
            val _indicesPartner: MutableSet<TableInfo.Index> = LinkedHashSet()
            val _infoPartner: TableInfo = TableInfo(name = "partner", columns = _columnsPartner, foreignKeys = _foreignKeysPartner, indices = _indicesPartner)
            val _existingPartner: TableInfo = TableInfo.read(connection, "partner")
            if (!_infoPartner.equals(_existingPartner)) {
                return RoomOpenDelegate.ValidationResult(false, "partner(com.pririnor.payapp.feature.membership.core.data.model.PartnerModel).\n Expected:\n" + "$_infoPartner\n Found:\n" + "$_existingPartner")
            }
            // In the membership_widget check, membership_seq and bg_color are the only nullable
            // columns, as in createAllTables.
            val _columnsMembershipWidget: MutableMap<String, TableInfo.Column> = LinkedHashMap()
            _columnsMembershipWidget.put("app_widget_id", TableInfo.Column(name = "app_widget_id", type = "INTEGER", notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = 1))
            _columnsMembershipWidget.put("partner_code", TableInfo.Column(name = "partner_code", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            _columnsMembershipWidget.put("membership_seq", TableInfo.Column(name = "membership_seq", type = "INTEGER", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            _columnsMembershipWidget.put("logo_dark", TableInfo.Column(name = "logo_dark", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            _columnsMembershipWidget.put("logo_light", TableInfo.Column(name = "logo_light", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            _columnsMembershipWidget.put("bg_color", TableInfo.Column(name = "bg_color", type = "INTEGER", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            _columnsMembershipWidget.put("user_key", TableInfo.Column(name = "user_key", type = "TEXT", notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = 1))
            val _foreignKeysMembershipWidget: MutableSet<TableInfo.ForeignKey> = LinkedHashSet()
            val _indicesMembershipWidget: MutableSet<TableInfo.Index> = LinkedHashSet()
            val _infoMembershipWidget: TableInfo = TableInfo(name = "membership_widget", columns = _columnsMembershipWidget, foreignKeys = _foreignKeysMembershipWidget, indices = _indicesMembershipWidget)
            val _existingMembershipWidget: TableInfo = TableInfo.read(connection, "membership_widget")
            if (!_infoMembershipWidget.equals(_existingMembershipWidget)) {
                return RoomOpenDelegate.ValidationResult(false, "membership_widget(com.pririnor.payapp.feature.membership.core.data.model.MembershipAppWidgetIdModel).\n Expected:\n" + "$_infoMembershipWidget\n Found:\n" + "$_existingMembershipWidget")
            }
            // Reached only when all three tables match.
            return RoomOpenDelegate.ValidationResult(true, null)
        }
    }

    /**
     * The two empty maps mean there are no shadow tables or views. The tracker watches the three
     * tables named here.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "membership", "partner", "membership_widget")

    override fun clearAllTables() {
        // Empties the same three tables. room_master_table is not listed, so the stored hash
        // remains.
        super.performClear(false, "membership", "partner", "membership_widget")
    }

    /**
     * No auto-migration specs or auto-migrations are declared here, so none run between versions.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    /**
     * Maps each DAO interface to the converter classes reported by its implementation's
     * getRequiredConverters.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val map = mutableMapOf<KClass<*>, List<KClass<*>>>()
        map.put(MembershipDao::class, MembershipDao_Impl.getRequiredConverters())
        map.put(MembershipWidgetDao::class, MembershipWidgetDaoImpl.getRequiredConverters())

        return map
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

    /**
     * Both accessors return the lazily built instance, so repeated calls get the same DAO.
     */
    override fun membershipDao(): MembershipDao = membershipDaoProvider.value

    override fun membershipWidgetDao(): MembershipWidgetDao = membershipWidgetDaoProvider.value
}
