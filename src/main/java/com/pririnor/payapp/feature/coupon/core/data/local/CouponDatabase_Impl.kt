/*
 * Builds the nine-table SQLite schema for the coupon feature, checks an existing database against
 * it, and hands out the seven data access objects that query it. A RoomOpenDelegate made in
 * createOpenDelegate creates or drops the tables, turns on foreign keys when a connection opens,
 * and compares each live table with the expected columns, keys and indexes. The same nine table
 * names appear in createAllTables, dropAllTables, onValidateSchema, clearAllTables and
 * createInvalidationTracker, so a table added or renamed must change in every one of those lists.
 * Each DAO is built on its first accessor call and reused after that.
 */
package com.pririnor.payapp.feature.coupon.core.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.pririnor.payapp.feature.coupon.core.data.local.widget.BrandDao
import com.pririnor.payapp.feature.coupon.core.data.local.widget.BrandDao_Impl
import com.pririnor.payapp.feature.coupon.core.data.local.widget.CouponWidgetDao
import com.pririnor.payapp.feature.coupon.core.data.local.widget.CouponWidgetDao2
import com.pririnor.payapp.feature.coupon.core.data.local.widget.GiftCardDao
import com.pririnor.payapp.feature.coupon.core.data.local.widget.GiftCardDao_Impl
import com.pririnor.payapp.feature.coupon.core.data.local.widget.WidgetCouponDao
import com.pririnor.payapp.feature.coupon.core.data.local.widget.WidgetCouponDao_Impl
import kotlin.reflect.KClass

/**
 * Concrete CouponDatabase whose seven DAO fields all receive this database instance, so every DAO
 * shares its connections and invalidation tracker. Field names do not always match the type they
 * hold. For example, onsiteCouponDao holds a GiftCardDao and giftCardDao holds a WidgetCouponDao,
 * so follow the declared types and the accessors at the end of the class rather than the field
 * names.
 */
public class CouponDatabase_Impl : CouponDatabase() {
  /**
   * Kotlin lazy defaults to synchronized initialization, so concurrent first calls to couponDao()
   * still produce one CouponDao_Impl. Later calls return that same instance for the life of this
   * database object.
   */
  private val couponDao: Lazy<CouponDao> = lazy {
    CouponDao_Impl(this)
  }

  /**
   * Holds the BrandDao, which is handed out by the accessor named widgetDao(), not by a method
   * named after brands.
   */
  private val brandDao: Lazy<BrandDao> = lazy {
    BrandDao_Impl(this)
  }

  /**
   * Despite the field name, this holds a GiftCardDao_Impl and is read only by widgetPointDao().
   */
  private val onsiteCouponDao: Lazy<GiftCardDao> = lazy {
    GiftCardDao_Impl(this)
  }

  /**
   * Despite the field name, this holds a WidgetCouponDao_Impl and is read only by
   * widgetStateDao().
   */
  private val giftCardDao: Lazy<WidgetCouponDao> = lazy {
    WidgetCouponDao_Impl(this)
  }

  /**
   * Holds the LandeNorDao implementation, LandeNorDaoImpl, which is read only by benefitDao().
   */
  private val placeCouponDao: Lazy<LandeNorDao> = lazy {
    LandeNorDaoImpl(this)
  }

  /**
   * Holds the CouponPendingTaskDao, which is read only by paymentDao().
   */
  private val pendingTaskDao: Lazy<CouponPendingTaskDao> = lazy {
    CouponPendingTaskDaoImpl(this)
  }

  /**
   * Holds a CouponWidgetDao2 typed as CouponWidgetDao. It is read by widgetCouponDao(); the method
   * named widgetDao() returns the BrandDao field instead.
   */
  private val widgetDao: Lazy<CouponWidgetDao> = lazy {
    CouponWidgetDao2(this)
  }

  /**
   * Returns an empty set, meaning no AutoMigrationSpec class must be supplied. This matches
   * createAutoMigrations, which also builds no migrations.
   */
  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
      mutableSetOf()

  /**
   * Maps each DAO interface class to the converter classes its implementation reports through
   * getRequiredConverters(). The keys are the interface types, not the implementation classes.
   * Seven entries are written, one per DAO field. A second put under the same key would replace
   * the earlier list instead of merging with it.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val map = mutableMapOf<KClass<*>, List<KClass<*>>>()
    map.put(CouponDao::class, CouponDao_Impl.getRequiredConverters())
    // The fully qualified names refer to the same types as the imports at the top, so they key the
    // map identically to the short names.
    map.put(com.pririnor.payapp.feature.coupon.core.data.local.widget.BrandDao::class,
        BrandDao_Impl.getRequiredConverters())
    map.put(com.pririnor.payapp.feature.coupon.core.data.local.widget.GiftCardDao::class,
        GiftCardDao_Impl.getRequiredConverters())
    map.put(com.pririnor.payapp.feature.coupon.core.data.local.widget.WidgetCouponDao::class,
        WidgetCouponDao_Impl.getRequiredConverters())
    map.put(com.pririnor.payapp.feature.coupon.core.data.local.LandeNorDao::class,
        LandeNorDaoImpl.getRequiredConverters())
    map.put(com.pririnor.payapp.feature.coupon.core.data.local.CouponPendingTaskDao::class,
        CouponPendingTaskDaoImpl.getRequiredConverters())
    map.put(com.pririnor.payapp.feature.coupon.core.data.local.widget.CouponWidgetDao::class,
        CouponWidgetDao2.getRequiredConverters())
    return map
  }

  /**
   * The delegate gets schema version 32 and two identity hash strings. The first hash is also
   * written into room_master_table by createAllTables, so changing the schema means changing both
   * places together.
   */
  public override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate = object : RoomOpenDelegate(32, "2077a1edf6bcebcf03a5d4263bce0bda",
        "fbc5ed20e817b560ac43f3c47adacf51") {
      // Every statement uses IF NOT EXISTS, so running this against a file that already has a
      // table leaves that table untouched. Such a table keeps its old definition and is only
      // caught later by onValidateSchema.
      public override fun createAllTables(connection: SQLiteConnection) {
        // product_order_no is the single-column primary key. The giftInfo and couponPendingTask
        // foreign keys below point at it, so its name and type must stay in step with those
        // clauses.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `coupon` (`product_order_no` TEXT NOT NULL, `order_no` TEXT NOT NULL, `product_order_created_date_time` INTEGER NOT NULL, `product_name` TEXT NOT NULL, `product_option` TEXT, `product_image_url` TEXT, `barcode_nos` TEXT NOT NULL, `barcode_display_formats` TEXT NOT NULL, `brand_id` TEXT, `brand_name` TEXT, `sender_id` TEXT, `sender_name` TEXT, `status` TEXT NOT NULL, `expiry_date` INTEGER NOT NULL, `received_date_time` INTEGER NOT NULL, `used_date_time` INTEGER NOT NULL, `receiving_status` TEXT NOT NULL, `receiving_due_date_time` INTEGER NOT NULL, `adult_auth_status` TEXT NOT NULL, `player_key` TEXT, `validity_period_extension_available` INTEGER NOT NULL, `user_key` TEXT NOT NULL, PRIMARY KEY(`product_order_no`))")
        // This is a non-unique index on user_key. The same index name, uniqueness flag and column
        // must appear in the coupon check in onValidateSchema.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_coupon_user_key` ON `coupon` (`user_key`)")
        // The brand table is keyed by id alone, has no user_key column and no index, and is not
        // referenced by any foreign key here.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `brand` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `color` TEXT NOT NULL, `logo_url_for_dark_theme` TEXT, `logo_url_for_light_theme` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `giftInfo` (`id` TEXT NOT NULL, `product_order_no` TEXT NOT NULL, `sender_name` TEXT NOT NULL, `message` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`product_order_no`) REFERENCES `coupon`(`product_order_no`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // This index covers the child side of the foreign key, so a cascade can find matching
        // giftInfo rows without a full table scan.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_giftInfo_product_order_no` ON `giftInfo` (`product_order_no`)")
        // Nullable columns here, such as discount_amount and the prop_ fields, must be checked
        // with notNull false in onValidateSchema. Columns with NOT NULL must be checked with
        // notNull true.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `onsiteCoupon` (`coupon_no` TEXT NOT NULL, `pubt_no` TEXT NOT NULL, `coupon_status` TEXT NOT NULL, `discount_method_class` TEXT NOT NULL, `discount_value` REAL NOT NULL, `discount_amount` INTEGER, `discount_basis_amount` INTEGER, `validity_period_start_date_time` INTEGER, `validity_period_end_date_time` INTEGER, `last_status_change_date_time` INTEGER, `newly_added` INTEGER NOT NULL, `user_key` TEXT NOT NULL, `prop_usage_seq` TEXT, `prop_usage_name` TEXT, `prop_usage_category_id` TEXT, `prop_country_code` TEXT, `prop_partner_code` TEXT, `prop_affiliation_yn` INTEGER, `prop_offline_only` INTEGER, `prop_square_logo_image_url` TEXT, `prop_rectangular_logo_image_url` TEXT, `prop_white_ground_rectangular_logo_image_url` TEXT, `prop_is_special` INTEGER, `prop_discount_type` TEXT, `prop_product_name` TEXT, `prop_product_image_url` TEXT, `prop_barcode_no` TEXT, `prop_requirement_text` TEXT, `prop_contact_text` TEXT, `prop_caution_text` TEXT, PRIMARY KEY(`coupon_no`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_onsiteCoupon_user_key` ON `onsiteCoupon` (`user_key`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `giftCard` (`gift_seq` INTEGER NOT NULL, `user_key` TEXT NOT NULL, `item_id` TEXT NOT NULL, `price` INTEGER NOT NULL, `thumbnail_url` TEXT NOT NULL, `logo_url` TEXT, `plate_url` TEXT, `squarePlateResUrl` TEXT, `item_label_color_code` TEXT, `item_price_color_code` TEXT, `status` TEXT NOT NULL, `sender_id` TEXT NOT NULL, `sender_name` TEXT NOT NULL, `sender_nickname` TEXT NOT NULL, `send_message` TEXT NOT NULL, `sent_date_time` INTEGER NOT NULL, `last_update_date_time` INTEGER NOT NULL, `acceptance_deadline_date_time` INTEGER NOT NULL, PRIMARY KEY(`gift_seq`))")
        // This is a composite, non-unique index with user_key first, then gift_seq. The validation
        // entry lists the columns in that same order.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_giftCard_user_key_gift_seq` ON `giftCard` (`user_key`, `gift_seq`)")
        // Here discount_value is a nullable INTEGER, while onsiteCoupon stores a column of the
        // same name as a REAL NOT NULL. Each table is checked on its own, so the two definitions
        // do not conflict.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `placeCoupon` (`coupon_seq` INTEGER NOT NULL, `coupon_type` TEXT NOT NULL, `coupon_use_type` TEXT NOT NULL, `discount_value` INTEGER, `gift_options` TEXT NOT NULL, `product_image_url` TEXT, `has_expiration_data_time` INTEGER NOT NULL, `place_seq` INTEGER NOT NULL, `place_id` TEXT, `user_coupon_seq` INTEGER NOT NULL, `user_coupon_code` TEXT NOT NULL, `user_coupon_status` TEXT NOT NULL, `user_coupon_usable` INTEGER NOT NULL, `business_name` TEXT NOT NULL, `business_place_url` TEXT NOT NULL, `business_place_map_url` TEXT NOT NULL, `business_latitude` REAL NOT NULL, `business_longitude` REAL NOT NULL, `downloaded_date_time` INTEGER NOT NULL, `start_date_time` INTEGER NOT NULL, `end_date_time` INTEGER NOT NULL, `deleted_date_time` INTEGER, `display_benefit` TEXT NOT NULL, `display_abbr_use_condition` TEXT NOT NULL, `display_use_conditions` TEXT NOT NULL, `detail_landing_url` TEXT NOT NULL, `usable_landing_url` TEXT, `newly_added` INTEGER NOT NULL, `user_key` TEXT NOT NULL, PRIMARY KEY(`coupon_seq`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_placeCoupon_user_key` ON `placeCoupon` (`user_key`)")
        // The three-column primary key allows the same coupon_id to appear once for each distinct
        // coupon_type and type pair. Inserting a row with an existing triple conflicts with the
        // current row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `landeNor` (`coupon_type` INTEGER NOT NULL, `coupon_id` TEXT NOT NULL, `type` INTEGER NOT NULL, `read` INTEGER NOT NULL, `user_key` TEXT NOT NULL, PRIMARY KEY(`coupon_type`, `coupon_id`, `type`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_landeNor_user_key` ON `landeNor` (`user_key`)")
        // The composite key allows at most one task row per product_order_no and type. Like
        // giftInfo, these rows are deleted with their coupon when foreign keys are enabled.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `couponPendingTask` (`product_order_no` TEXT NOT NULL, `type` INTEGER NOT NULL, `retry_count` INTEGER NOT NULL, `status` INTEGER NOT NULL, `user_key` TEXT NOT NULL, PRIMARY KEY(`product_order_no`, `type`), FOREIGN KEY(`product_order_no`) REFERENCES `coupon`(`product_order_no`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_couponPendingTask_user_key` ON `couponPendingTask` (`user_key`)")
        // coupon_widget is keyed by app_widget_id alone, so each widget id maps to one row. It has
        // no foreign key to coupon and no index, and its validation entry keeps both sets empty.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `coupon_widget` (`app_widget_id` INTEGER NOT NULL, `item_index` INTEGER NOT NULL, `product_order_no` TEXT NOT NULL, `brand_id` TEXT NOT NULL, `user_key` TEXT NOT NULL, PRIMARY KEY(`app_widget_id`))")
        // room_master_table stores the identity hash so a later open can compare it. dropAllTables
        // does not list this table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // id is this table's INTEGER PRIMARY KEY, so INSERT OR REPLACE with a fixed id overwrites
        // one row instead of adding a new row on every run.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2077a1edf6bcebcf03a5d4263bce0bda')")
      }

      // Drops the nine entity tables in the same order they are created. SQLite removes a table's
      // indexes along with the table, so no separate DROP INDEX is needed.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `coupon`")
        connection.execSQL("DROP TABLE IF EXISTS `brand`")
        connection.execSQL("DROP TABLE IF EXISTS `giftInfo`")
        connection.execSQL("DROP TABLE IF EXISTS `onsiteCoupon`")
        connection.execSQL("DROP TABLE IF EXISTS `giftCard`")
        connection.execSQL("DROP TABLE IF EXISTS `placeCoupon`")
        connection.execSQL("DROP TABLE IF EXISTS `landeNor`")
        connection.execSQL("DROP TABLE IF EXISTS `couponPendingTask`")
        connection.execSQL("DROP TABLE IF EXISTS `coupon_widget`")
      }

      // Left empty: there is no extra setup after the tables are created.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(connection)
      }

      // Runs before migration steps. dropFtsSyncTriggers works on the given connection, so those
      // triggers are already gone when migration statements execute.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Left empty: no extra work happens after migrations finish.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks the nine tables in creation order. For each table, it builds the expected
      // TableInfo, reads the live one with TableInfo.read, and compares them with equals. The
      // first mismatch returns a failed result naming the table and model class with both
      // descriptions, and later tables are not checked. Each TableInfo.Column takes a name, a SQL
      // type, notNull, a primary key position where 0 means not in the key, a default value (null
      // throughout here), and an origin.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsCoupon = mutableMapOf<String, TableInfo.Column>()
        // Key position 1 marks product_order_no as the first and only primary key column. notNull
        // true matches its TEXT NOT NULL declaration.
        _columnsCoupon.put("product_order_no", TableInfo.Column("product_order_no", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        // A key position of 0 means order_no is outside the primary key, even though it is NOT
        // NULL.
        _columnsCoupon.put("order_no", TableInfo.Column("order_no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoupon.put("product_order_created_date_time", TableInfo.Column("product_order_created_date_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoupon.put("product_name", TableInfo.Column("product_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // notNull false matches product_option, which is declared TEXT with no NOT NULL in the
        // CREATE statement.
        _columnsCoupon.put("product_option", TableInfo.Column("product_option", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCoupon.put("product_image_url", TableInfo.Column("product_image_url", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCoupon.put("barcode_nos", TableInfo.Column("barcode_nos", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoupon.put("barcode_display_formats", TableInfo.Column("barcode_display_formats", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoupon.put("brand_id", TableInfo.Column("brand_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoupon.put("brand_name", TableInfo.Column("brand_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoupon.put("sender_id", TableInfo.Column("sender_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoupon.put("sender_name", TableInfo.Column("sender_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoupon.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoupon.put("expiry_date", TableInfo.Column("expiry_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoupon.put("received_date_time", TableInfo.Column("received_date_time", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoupon.put("used_date_time", TableInfo.Column("used_date_time", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCoupon.put("receiving_status", TableInfo.Column("receiving_status", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCoupon.put("receiving_due_date_time", TableInfo.Column("receiving_due_date_time",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoupon.put("adult_auth_status", TableInfo.Column("adult_auth_status", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCoupon.put("player_key", TableInfo.Column("player_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoupon.put("validity_period_extension_available", TableInfo.Column("validity_period_extension_available", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCoupon.put("user_key", TableInfo.Column("user_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // coupon itself has no foreign keys, because the references point from giftInfo and
        // couponPendingTask into it. An empty set here must match an empty foreign key list in the
        // live table.
        val _foreignKeysCoupon = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesCoupon = mutableSetOf<TableInfo.Index>()
        // The Index arguments are the index name, unique set to false, the column list, and a sort
        // order per column. One "ASC" pairs with the single user_key column.
        _indicesCoupon.add(TableInfo.Index("index_coupon_user_key", false, listOf("user_key"),
            listOf("ASC")))
        val _infoCoupon = TableInfo("coupon", _columnsCoupon, _foreignKeysCoupon, _indicesCoupon)
        val _existingCoupon = TableInfo.read(connection, "coupon")
        // equals compares the expected and found schema descriptions, so any difference in
        // columns, keys or indexes fails the open. A missing index counts as a difference too.
        if (!_infoCoupon.equals(_existingCoupon)) {
          // The message joins the table name and model class, the expected description, and the
          // found description. trimMargin strips everything up to and including each leading pipe.
          return RoomOpenDelegate.ValidationResult(false,
              """
                  |coupon(com.pririnor.payapp.feature.coupon.core.data.model.CouponModel).
                  | Expected:
                  |""".trimMargin() + _infoCoupon + """
                  |
                  | Found:
                  |""".trimMargin() + _existingCoupon)
        }
        // brand has no foreign keys and no indexes, so both sets below stay empty.
        val _columnsBrand = mutableMapOf<String, TableInfo.Column>()
        _columnsBrand.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBrand.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBrand.put("color", TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBrand.put("logo_url_for_dark_theme", TableInfo.Column("logo_url_for_dark_theme", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBrand.put("logo_url_for_light_theme", TableInfo.Column("logo_url_for_light_theme", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBrand = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesBrand = mutableSetOf<TableInfo.Index>()
        // This TableInfo is built from the two empty sets above, matching the CREATE statement for
        // brand, which declares neither.
        val _infoBrand = TableInfo("brand", _columnsBrand, _foreignKeysBrand, _indicesBrand)
        val _existingBrand = TableInfo.read(connection, "brand")
        if (!_infoBrand.equals(_existingBrand)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
                  |brand(com.pririnor.payapp.feature.coupon.core.data.model.BrandModel).
                  | Expected:
                  |""".trimMargin() + _infoBrand + """
                  |
                  | Found:
                  |""".trimMargin() + _existingBrand)
        }
        // giftInfo is the first table checked with a foreign key, which is declared into
        // _foreignKeysGiftInfo below.
        val _columnsGiftInfo = mutableMapOf<String, TableInfo.Column>()
        _columnsGiftInfo.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftInfo.put("product_order_no", TableInfo.Column("product_order_no", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftInfo.put("sender_name", TableInfo.Column("sender_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftInfo.put("message", TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysGiftInfo = mutableSetOf<TableInfo.ForeignKey>()
        // The ForeignKey arguments are the referenced table, the on-delete action, the on-update
        // action, the child columns and the parent columns. "CASCADE" and "NO ACTION" must match
        // the CREATE clause, or validation fails.
        _foreignKeysGiftInfo.add(TableInfo.ForeignKey("coupon", "CASCADE", "NO ACTION", listOf("product_order_no"),
            listOf("product_order_no")))
        val _indicesGiftInfo = mutableSetOf<TableInfo.Index>()
        // This expected index mirrors index_giftInfo_product_order_no: non-unique, on
        // product_order_no, ascending.
        _indicesGiftInfo.add(TableInfo.Index("index_giftInfo_product_order_no", false,
            listOf("product_order_no"), listOf("ASC")))
        val _infoGiftInfo = TableInfo("giftInfo", _columnsGiftInfo, _foreignKeysGiftInfo,
            _indicesGiftInfo)
        val _existingGiftInfo = TableInfo.read(connection, "giftInfo")
        if (!_infoGiftInfo.equals(_existingGiftInfo)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
                  |giftInfo(com.pririnor.payapp.feature.coupon.core.data.model.CouponGiftInfoModel).
                  | Expected:
                  |""".trimMargin() + _infoGiftInfo + """
                  |
                  | Found:
                  |""".trimMargin() + _existingGiftInfo)
        }
        // onsiteCoupon is keyed by coupon_no alone and has no foreign keys. It has only the
        // user_key index.
        val _columnsOnsiteCoupon = mutableMapOf<String, TableInfo.Column>()
        _columnsOnsiteCoupon.put("coupon_no", TableInfo.Column("coupon_no", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOnsiteCoupon.put("pubt_no", TableInfo.Column("pubt_no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOnsiteCoupon.put("coupon_status", TableInfo.Column("coupon_status", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOnsiteCoupon.put("discount_method_class", TableInfo.Column("discount_method_class", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The REAL type here must stay in step with the REAL NOT NULL in the CREATE statement.
        // placeCoupon's discount_value check uses INTEGER instead.
        _columnsOnsiteCoupon.put("discount_value", TableInfo.Column("discount_value", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOnsiteCoupon.put("discount_amount", TableInfo.Column("discount_amount", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOnsiteCoupon.put("discount_basis_amount", TableInfo.Column("discount_basis_amount",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOnsiteCoupon.put("validity_period_start_date_time",
            TableInfo.Column("validity_period_start_date_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOnsiteCoupon.put("validity_period_end_date_time", TableInfo.Column("validity_period_end_date_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOnsiteCoupon.put("last_status_change_date_time", TableInfo.Column("last_status_change_date_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // newly_added is NOT NULL, as it also is in placeCoupon.
        _columnsOnsiteCoupon.put("newly_added", TableInfo.Column("newly_added", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsOnsiteCoupon.put("user_key", TableInfo.Column("user_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The prop_ columns from here on are all nullable, so each one is checked with notNull
        // false.
        _columnsOnsiteCoupon.put("prop_usage_seq", TableInfo.Column("prop_usage_seq", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOnsiteCoupon.put("prop_usage_name", TableInfo.Column("prop_usage_name", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOnsiteCoupon.put("prop_usage_category_id", TableInfo.Column("prop_usage_category_id",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOnsiteCoupon.put("prop_country_code", TableInfo.Column("prop_country_code", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOnsiteCoupon.put("prop_partner_code", TableInfo.Column("prop_partner_code", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOnsiteCoupon.put("prop_affiliation_yn", TableInfo.Column("prop_affiliation_yn", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOnsiteCoupon.put("prop_offline_only", TableInfo.Column("prop_offline_only", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOnsiteCoupon.put("prop_square_logo_image_url",
            TableInfo.Column("prop_square_logo_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOnsiteCoupon.put("prop_rectangular_logo_image_url", TableInfo.Column("prop_rectangular_logo_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOnsiteCoupon.put("prop_white_ground_rectangular_logo_image_url", TableInfo.Column("prop_white_ground_rectangular_logo_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOnsiteCoupon.put("prop_is_special", TableInfo.Column("prop_is_special", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOnsiteCoupon.put("prop_discount_type", TableInfo.Column("prop_discount_type", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOnsiteCoupon.put("prop_product_name", TableInfo.Column("prop_product_name", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOnsiteCoupon.put("prop_product_image_url", TableInfo.Column("prop_product_image_url", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOnsiteCoupon.put("prop_barcode_no", TableInfo.Column("prop_barcode_no", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOnsiteCoupon.put("prop_requirement_text", TableInfo.Column("prop_requirement_text", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOnsiteCoupon.put("prop_contact_text", TableInfo.Column("prop_contact_text", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOnsiteCoupon.put("prop_caution_text", TableInfo.Column("prop_caution_text", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysOnsiteCoupon = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesOnsiteCoupon = mutableSetOf<TableInfo.Index>()
        _indicesOnsiteCoupon.add(TableInfo.Index("index_onsiteCoupon_user_key", false, listOf("user_key"),
            listOf("ASC")))
        val _infoOnsiteCoupon = TableInfo("onsiteCoupon", _columnsOnsiteCoupon, _foreignKeysOnsiteCoupon,
            _indicesOnsiteCoupon)
        val _existingOnsiteCoupon = TableInfo.read(connection, "onsiteCoupon")
        if (!_infoOnsiteCoupon.equals(_existingOnsiteCoupon)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
                  |onsiteCoupon(com.pririnor.payapp.feature.coupon.core.data.model.OnSiteCouponModel).
                  | Expected:
                  |""".trimMargin() + _infoOnsiteCoupon + """
                  |
                  | Found:
                  |""".trimMargin() + _existingOnsiteCoupon)
        }
        // giftCard's key is the single INTEGER column gift_seq, while user_key is only indexed.
        val _columnsGiftCard = mutableMapOf<String, TableInfo.Column>()
        _columnsGiftCard.put("gift_seq", TableInfo.Column("gift_seq", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftCard.put("user_key", TableInfo.Column("user_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftCard.put("item_id", TableInfo.Column("item_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftCard.put("price", TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftCard.put("thumbnail_url", TableInfo.Column("thumbnail_url", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftCard.put("logo_url", TableInfo.Column("logo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftCard.put("plate_url", TableInfo.Column("plate_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftCard.put("squarePlateResUrl", TableInfo.Column("squarePlateResUrl", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftCard.put("item_label_color_code", TableInfo.Column("item_label_color_code", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftCard.put("item_price_color_code", TableInfo.Column("item_price_color_code", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftCard.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftCard.put("sender_id", TableInfo.Column("sender_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftCard.put("sender_name", TableInfo.Column("sender_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftCard.put("sender_nickname", TableInfo.Column("sender_nickname", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftCard.put("send_message", TableInfo.Column("send_message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftCard.put("sent_date_time", TableInfo.Column("sent_date_time", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftCard.put("last_update_date_time", TableInfo.Column("last_update_date_time", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGiftCard.put("acceptance_deadline_date_time", TableInfo.Column("acceptance_deadline_date_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysGiftCard = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesGiftCard = mutableSetOf<TableInfo.Index>()
        // Column order inside the index matters: user_key then gift_seq, each with its own "ASC".
        // Reversing the list would no longer match index_giftCard_user_key_gift_seq.
        _indicesGiftCard.add(TableInfo.Index("index_giftCard_user_key_gift_seq", false, listOf("user_key",
            "gift_seq"), listOf("ASC", "ASC")))
        val _infoGiftCard = TableInfo("giftCard", _columnsGiftCard, _foreignKeysGiftCard,
            _indicesGiftCard)
        val _existingGiftCard = TableInfo.read(connection, "giftCard")
        if (!_infoGiftCard.equals(_existingGiftCard)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
                  |giftCard(com.pririnor.payapp.feature.coupon.core.data.model.GiftCardModel).
                  | Expected:
                  |""".trimMargin() + _infoGiftCard + """
                  |
                  | Found:
                  |""".trimMargin() + _existingGiftCard)
        }
        // placeCoupon is keyed by the INTEGER coupon_seq alone and has no foreign keys.
        val _columnsPlaceCoupon = mutableMapOf<String, TableInfo.Column>()
        _columnsPlaceCoupon.put("coupon_seq", TableInfo.Column("coupon_seq", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaceCoupon.put("coupon_type", TableInfo.Column("coupon_type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaceCoupon.put("coupon_use_type", TableInfo.Column("coupon_use_type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // This nullable INTEGER discount_value differs from onsiteCoupon's REAL NOT NULL column of
        // the same name.
        _columnsPlaceCoupon.put("discount_value", TableInfo.Column("discount_value", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaceCoupon.put("gift_options", TableInfo.Column("gift_options", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaceCoupon.put("product_image_url", TableInfo.Column("product_image_url", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // The column name has_expiration_data_time is used exactly as it appears in the CREATE
        // statement. Renaming either one alone would break the match.
        _columnsPlaceCoupon.put("has_expiration_data_time", TableInfo.Column("has_expiration_data_time",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaceCoupon.put("place_seq", TableInfo.Column("place_seq", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaceCoupon.put("place_id", TableInfo.Column("place_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaceCoupon.put("user_coupon_seq", TableInfo.Column("user_coupon_seq", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaceCoupon.put("user_coupon_code", TableInfo.Column("user_coupon_code", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaceCoupon.put("user_coupon_status", TableInfo.Column("user_coupon_status", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaceCoupon.put("user_coupon_usable", TableInfo.Column("user_coupon_usable", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaceCoupon.put("business_name", TableInfo.Column("business_name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaceCoupon.put("business_place_url", TableInfo.Column("business_place_url", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaceCoupon.put("business_place_map_url", TableInfo.Column("business_place_map_url", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Latitude and longitude are both REAL NOT NULL, matching the CREATE statement.
        _columnsPlaceCoupon.put("business_latitude", TableInfo.Column("business_latitude", "REAL", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaceCoupon.put("business_longitude", TableInfo.Column("business_longitude", "REAL", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaceCoupon.put("downloaded_date_time", TableInfo.Column("downloaded_date_time", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaceCoupon.put("start_date_time", TableInfo.Column("start_date_time", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaceCoupon.put("end_date_time", TableInfo.Column("end_date_time", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // deleted_date_time is the only nullable date-time column in placeCoupon. Its other
        // date-time columns are NOT NULL.
        _columnsPlaceCoupon.put("deleted_date_time", TableInfo.Column("deleted_date_time", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaceCoupon.put("display_benefit", TableInfo.Column("display_benefit", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaceCoupon.put("display_abbr_use_condition",
            TableInfo.Column("display_abbr_use_condition", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaceCoupon.put("display_use_conditions", TableInfo.Column("display_use_conditions", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaceCoupon.put("detail_landing_url", TableInfo.Column("detail_landing_url", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaceCoupon.put("usable_landing_url", TableInfo.Column("usable_landing_url", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaceCoupon.put("newly_added", TableInfo.Column("newly_added", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPlaceCoupon.put("user_key", TableInfo.Column("user_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPlaceCoupon = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesPlaceCoupon = mutableSetOf<TableInfo.Index>()
        _indicesPlaceCoupon.add(TableInfo.Index("index_placeCoupon_user_key", false, listOf("user_key"),
            listOf("ASC")))
        val _infoPlaceCoupon = TableInfo("placeCoupon", _columnsPlaceCoupon, _foreignKeysPlaceCoupon,
            _indicesPlaceCoupon)
        val _existingPlaceCoupon = TableInfo.read(connection, "placeCoupon")
        if (!_infoPlaceCoupon.equals(_existingPlaceCoupon)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
                  |placeCoupon(com.pririnor.payapp.feature.coupon.core.data.model.PlaceCouponModel).
                  | Expected:
                  |""".trimMargin() + _infoPlaceCoupon + """
                  |
                  | Found:
                  |""".trimMargin() + _existingPlaceCoupon)
        }
        // landeNor is the only table here with a three-column primary key. It has no foreign keys
        // and one user_key index.
        val _columnsLandeNor = mutableMapOf<String, TableInfo.Column>()
        // The key positions 1, 2 and 3 must follow the PRIMARY KEY order in the landeNor
        // CREATE statement: coupon_type, coupon_id, then type.
        _columnsLandeNor.put("coupon_type", TableInfo.Column("coupon_type", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLandeNor.put("coupon_id", TableInfo.Column("coupon_id", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLandeNor.put("type", TableInfo.Column("type", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        // "read" is checked by its plain name. In the CREATE statement it is backtick-quoted like
        // every other column.
        _columnsLandeNor.put("read", TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLandeNor.put("user_key", TableInfo.Column("user_key", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLandeNor = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesLandeNor = mutableSetOf<TableInfo.Index>()
        _indicesLandeNor.add(TableInfo.Index("index_landeNor_user_key", false,
            listOf("user_key"), listOf("ASC")))
        val _infoLandeNor = TableInfo("landeNor", _columnsLandeNor,
            _foreignKeysLandeNor, _indicesLandeNor)
        val _existingLandeNor = TableInfo.read(connection, "landeNor")
        if (!_infoLandeNor.equals(_existingLandeNor)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
                  |landeNor(com.pririnor.payapp.feature.coupon.core.data.model.LandeNorModel).
                  | Expected:
                  |""".trimMargin() + _infoLandeNor + """
                  |
                  | Found:
                  |""".trimMargin() + _existingLandeNor)
        }
        // couponPendingTask uses key positions 1 and 2 for product_order_no and type, matching
        // PRIMARY KEY(product_order_no, type).
        val _columnsCouponPendingTask = mutableMapOf<String, TableInfo.Column>()
        _columnsCouponPendingTask.put("product_order_no", TableInfo.Column("product_order_no", "TEXT", true,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCouponPendingTask.put("type", TableInfo.Column("type", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCouponPendingTask.put("retry_count", TableInfo.Column("retry_count", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // status is an INTEGER here, while the status column in coupon and giftCard is TEXT. Each
        // table's check follows its own CREATE statement.
        _columnsCouponPendingTask.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCouponPendingTask.put("user_key", TableInfo.Column("user_key", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCouponPendingTask = mutableSetOf<TableInfo.ForeignKey>()
        // This mirrors the giftInfo foreign key: rows point at coupon.product_order_no, cascade on
        // delete, and take no action on update.
        _foreignKeysCouponPendingTask.add(TableInfo.ForeignKey("coupon", "CASCADE", "NO ACTION",
            listOf("product_order_no"), listOf("product_order_no")))
        val _indicesCouponPendingTask = mutableSetOf<TableInfo.Index>()
        _indicesCouponPendingTask.add(TableInfo.Index("index_couponPendingTask_user_key", false,
            listOf("user_key"), listOf("ASC")))
        val _infoCouponPendingTask = TableInfo("couponPendingTask", _columnsCouponPendingTask,
            _foreignKeysCouponPendingTask, _indicesCouponPendingTask)
        val _existingCouponPendingTask = TableInfo.read(connection, "couponPendingTask")
        if (!_infoCouponPendingTask.equals(_existingCouponPendingTask)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
                  |couponPendingTask(com.pririnor.payapp.feature.coupon.core.data.model.CouponPendingTaskModel).
                  | Expected:
                  |""".trimMargin() + _infoCouponPendingTask + """
                  |
                  | Found:
                  |""".trimMargin() + _existingCouponPendingTask)
        }
        // coupon_widget is checked with empty foreign key and index sets. Adding either to the
        // CREATE statement means adding it here too.
        val _columnsCouponWidget = mutableMapOf<String, TableInfo.Column>()
        _columnsCouponWidget.put("app_widget_id", TableInfo.Column("app_widget_id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCouponWidget.put("item_index", TableInfo.Column("item_index", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCouponWidget.put("product_order_no", TableInfo.Column("product_order_no", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCouponWidget.put("brand_id", TableInfo.Column("brand_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCouponWidget.put("user_key", TableInfo.Column("user_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCouponWidget = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesCouponWidget = mutableSetOf<TableInfo.Index>()
        val _infoCouponWidget = TableInfo("coupon_widget", _columnsCouponWidget, _foreignKeysCouponWidget,
            _indicesCouponWidget)
        val _existingCouponWidget = TableInfo.read(connection, "coupon_widget")
        if (!_infoCouponWidget.equals(_existingCouponWidget)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
                  |coupon_widget(com.pririnor.payapp.feature.coupon.core.data.local.widget.CouponAppWidgetIdModel).
                  | Expected:
                  |""".trimMargin() + _infoCouponWidget + """
                  |
                  | Found:
                  |""".trimMargin() + _existingCouponWidget)
        }
        // Reaching this line means all nine tables matched, so the result carries no message.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    // A new delegate object is built on each call. It keeps no state of its own beyond what its
    // constructor receives.
    return _openDelegate
  }

  /**
   * Passes true because giftInfo and couponPendingTask carry foreign keys into coupon. The list
   * names all nine entity tables and leaves out room_master_table.
   */
  public override fun clearAllTables() {
    super.performClear(true, "coupon", "brand", "giftInfo", "onsiteCoupon", "giftCard", "placeCoupon",
        "landeNor", "couponPendingTask", "coupon_widget")
  }

  /**
   * Returns an empty list, so schema changes across versions rely on migrations supplied
   * elsewhere.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

  /**
   * Both maps are empty: no table here has an FTS shadow table, and no view depends on these
   * tables. The nine tables listed are the ones whose changes the tracker reports, so a table left
   * out of this list would not notify observers.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap = mutableMapOf<String, String>()
    val viewTables = mutableMapOf<String, Set<String>>()
    return InvalidationTracker(this, shadowTablesMap, viewTables, "coupon", "brand", "giftInfo",
        "onsiteCoupon", "giftCard", "placeCoupon", "landeNor", "couponPendingTask",
        "coupon_widget")
  }

  /**
   * Returns the lazily built CouponDao_Impl, creating it on the first call.
   */
  public override fun couponDao(): CouponDao = couponDao.value

  /**
   * Returns the BrandDao from the brandDao field, even though the method name says widget.
   */
  public override fun widgetDao(): BrandDao = brandDao.value

  /**
   * Returns the GiftCardDao stored in the field named onsiteCouponDao.
   */
  public override fun widgetPointDao(): GiftCardDao = onsiteCouponDao.value

  /**
   * Returns the WidgetCouponDao stored in the field named giftCardDao.
   */
  public override fun widgetStateDao(): WidgetCouponDao = giftCardDao.value

  /**
   * Returns the LandeNorDao stored in the field named placeCouponDao.
   */
  public override fun benefitDao(): LandeNorDao = placeCouponDao.value

  /**
   * Returns the CouponPendingTaskDao from pendingTaskDao.
   */
  public override fun paymentDao(): CouponPendingTaskDao = pendingTaskDao.value

  /**
   * Returns the CouponWidgetDao2 instance from the field named widgetDao.
   */
  public override fun widgetCouponDao(): CouponWidgetDao = widgetDao.value
}
