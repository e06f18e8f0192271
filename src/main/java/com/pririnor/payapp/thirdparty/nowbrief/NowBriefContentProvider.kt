/*
 * Serves a read-only content provider that answers queries for FX rates, watchlist items and login
 * status under one URI authority. onCreate gets the AuthSession from Hilt and starts a background
 * read of the first auth state. Most queries then check that session before doing any work. The
 * two list queries refresh on the calling thread: they fetch from an API facade, clear and
 * re-index the local store through the repository, read the data back through the search manager,
 * and copy values into a MatrixCursor by projection column name. The by-id queries only read what
 * is already stored, and every write through the provider API throws.
 */
package com.pririnor.payapp.thirdparty.nowbrief

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

import auth.session2.AuthState

import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.thirdparty.nowbrief.fx.FxRepository
import com.pririnor.payapp.thirdparty.nowbrief.watchlist.NowBriefWatchlistFacade

import dagger.hilt.components.SingletonComponent

import dagger.hilt.android.EntryPointAccessors

import dagger.hilt.InstallIn
import dagger.hilt.EntryPoint

import logging.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.first

/**
 * ContentProvider for NowBrief app
 *
 * Exposes FX rates and Watchlist data via ContentProvider API
 */
class NowBriefContentProvider : ContentProvider() {

  /**
   * Hilt entry point that lets this provider, which the framework creates without constructor
   * injection, pull the singleton AuthSession from the application component.
   */
  @InstallIn(SingletonComponent::class)
  @EntryPoint
  interface AuthSessionEntryPoint {
    fun getAuthSession(): AuthSession
  }

  /**
   * Stays null if onCreate cannot reach the Hilt graph. Each query that uses it then returns an
   * empty cursor, or isLoggedIn=0 for auth_status, instead of failing.
   */
  private var session: AuthSession? = null
  /**
   * Runs in its own IO scope that nothing cancels. Its only reader is the completion flag printed
   * in the queryAuthStatus log line.
   */
  private var warmUpJob: kotlinx.coroutines.Job? = null

  /**
   * These four lazy fields are resolved on the first query that needs them, not in onCreate. The
   * !! throws if context is null at that moment.
   */
  private val appSearchManager: NowBriefAppSearchManager by lazy {
    NowBriefLocator.getSearchManager(
      context!!,
    )
  }
  private val fxRateApi: FxRepository by lazy { NowBriefLocator.getFxRepository(context!!) }
  private val repository: NowBriefRepository by lazy { NowBriefLocator.getRepository(context!!) }
  private val watchlistApi: NowBriefWatchlistFacade by lazy {
    NowBriefLocator.getWatchlistRepository(
      context!!,
    )
  }

  /**
   * The match codes only need to differ from each other and from UriMatcher.NO_MATCH (-1), which
   * is what match returns for an unregistered URI.
   */
  private companion object {
    private const val MATCH_FX_RATES: Int = 1
    private const val MATCH_FX_RATE_BY_ID: Int = 2
    private const val MATCH_WATCHLIST: Int = 3
    private const val MATCH_WATCHLIST_BY_ID: Int = 4
    private const val MATCH_AUTH_STATUS: Int = 5

    /**
     * Each "*" matches exactly one path segment of any text. For example, fx_rate/USD maps to
     * MATCH_FX_RATE_BY_ID with lastPathSegment "USD", while fx_rate/a/b matches nothing, so query
     * returns null and getType throws.
     */
    val URI_MATCHER: UriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
      addURI("com.pririnor.payapp.nowbrief", "fx_rate", MATCH_FX_RATES)
      addURI("com.pririnor.payapp.nowbrief", "fx_rate/*", MATCH_FX_RATE_BY_ID)
      addURI("com.pririnor.payapp.nowbrief", "watchlist", MATCH_WATCHLIST)
      addURI("com.pririnor.payapp.nowbrief", "watchlist/*", MATCH_WATCHLIST_BY_ID)
      addURI("com.pririnor.payapp.nowbrief", "auth_status", MATCH_AUTH_STATUS)
    }
  }

  /**
   * Always returns true, so the provider is published even when the session lookup fails and
   * session stays null.
   */
  override fun onCreate(): Boolean {
    Logger.info("✅ NowBriefContentProvider onCreate() called - context: ${context?.packageName}")
    context?.let { ctx ->
      runCatching {
        // Goes through the application context because the Hilt entry point is installed in
        // SingletonComponent.
        EntryPointAccessors.fromApplication(
          ctx.applicationContext,
          AuthSessionEntryPoint::class.java,
        ).getAuthSession()
      }.onFailure { Logger.severe(it, "❌ Failed to obtain AuthSession in NowBriefContentProvider") }
        .getOrNull()
        ?.also { session ->
          this.session = session
          // Starts reading the first auth state early. A later bounded wait in
          // ensureAuthStateLoadedSynchronously can then find it already Authenticated and return
          // without blocking. Failures are only logged.
          warmUpJob = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
            runCatching { session.authStateFlow().first() }.onFailure { Logger.error(it) }
          }
        }
    }
    return true
  }

  /**
   * Blocks the calling thread for at most maxWaitMillis and never throws. It returns at once when
   * there is no session or the user is already Authenticated. Callers must read currentAuthState()
   * themselves afterwards, because the awaited value is thrown away.
   */
  private fun ensureAuthStateLoadedSynchronously(maxWaitMillis: Long) {
    val session = session ?: return

    // A throwing currentAuthState() becomes null here, so it falls through to the bounded wait
    // instead of aborting.
    val current = runCatching { session.currentAuthState() }.getOrNull()
    if (current is AuthState.Authenticated) return

    // Wait (bounded) for the first auth state to be emitted
    runCatching {
      runBlocking {
        // When the flow emits nothing within the limit, withTimeout throws a
        // TimeoutCancellationException. The outer runCatching turns that into a warning log.
        withTimeout(maxWaitMillis) {
          withContext(Dispatchers.IO) {
            session.authStateFlow().first()
          }
        }
      }
    }.onFailure { Logger.warn(it, "ensureAuthStateLoadedSynchronously failed") }
  }

  /**
   * Routes on the URI match code alone. selection, selectionArgs and sortOrder are ignored, and
   * projection is passed on as the set of columns to fill. An unmatched URI yields null instead of
   * an exception.
   */
  override fun query(
    uri: Uri,
    projection: Array<out String>?,
    selection: String?,
    selectionArgs: Array<out String>?,
    sortOrder: String?,
  ): Cursor? {
    Logger.info("🔍 query() called - uri=$uri projection=${projection?.joinToString()}")
    val matchResult = URI_MATCHER.match(uri)
    Logger.info("📌 URI matcher result: $matchResult (FX_RATE=${MATCH_FX_RATES}, WATCHLIST=${MATCH_WATCHLIST})")
    return when (matchResult) {
      MATCH_FX_RATES -> {
        Logger.info("➡️ Routing to queryFxRates()")
        queryFxRates(projection)
      }
      MATCH_FX_RATE_BY_ID -> {
        Logger.info("➡️ Routing to queryFxRateById()")
        queryFxRateById(uri.lastPathSegment, projection)
      }
      MATCH_WATCHLIST -> {
        Logger.info("➡️ Routing to queryWatchlist()")
        queryWatchlist(projection)
      }
      MATCH_WATCHLIST_BY_ID -> {
        Logger.info("➡️ Routing to queryWatchlistById()")
        queryWatchlistById(uri.lastPathSegment, projection)
      }
      MATCH_AUTH_STATUS -> {
        Logger.info("➡️ Routing to queryAuthStatus()")
        queryAuthStatus(projection)
      }
      else -> {
        Logger.warn("❌ Unknown URI: $uri (match result: $matchResult)")
        null
      }
    }
  }

  /**
   * The only query that waits for auth state, with a bound of 400 ms, before answering. It always
   * returns exactly one row.
   */
  private fun queryAuthStatus(projection: Array<out String>?): Cursor {
    val projectionStr = projection?.joinToString() ?: "ALL"
    Logger.info("🔐 queryAuthStatus() - projection: $projectionStr")
    ensureAuthStateLoadedSynchronously(400L)
    // A null projection falls back to the contract's default columns. A caller-chosen projection
    // can include any names, and unknown names get null cells.
    val columns = projection ?: NowBriefContract.AuthStatus.projection
    // The second argument is only an initial capacity of one row, matching the single row added
    // below.
    val cursor = MatrixCursor(columns, 1)

    val s = session
    // Without a session the row is built and returned before setNotificationUri, so this cursor is
    // not registered for change notifications.
    if (s == null) {
      Logger.warn("⚠️ AuthSession is null, returning isLoggedIn=0")
      val row = columns.map { column ->
        if (column == "_id" || column == "is_logged_in") 0 else null
      }.toTypedArray()
      cursor.addRow(row)
      return cursor
    }

    // Only AuthState.Authenticated counts as logged in. Any other state, or an exception from
    // currentAuthState(), gives 0.
    val isLoggedIn =
      if (runCatching { s.currentAuthState() }.getOrNull() is AuthState.Authenticated) 1 else 0
    // Values are placed by column name, not by position. For example, projection ["is_logged_in",
    // "x"] for an authenticated user yields the row [1, null].
    val row = columns.map { column ->
      when (column) {
        "_id" -> 0
        "is_logged_in" -> isLoggedIn
        else -> null
      }
    }.toTypedArray()
    cursor.addRow(row)

    Logger.info("✅ queryAuthStatus() -> isLoggedIn=$isLoggedIn (warmUpDone=${warmUpJob?.isCompleted})")
    // Registers the cursor on the contract URI, so a notifyChange on that URI tells readers to
    // re-query.
    cursor.setNotificationUri(context?.contentResolver, NowBriefContract.AuthStatus.contentUri)
    return cursor
  }

  /**
   * Refreshes FX data on every call, and runBlocking holds the caller's thread for the fetch,
   * re-index and read-back. With no session or no Authenticated state it returns an empty cursor
   * before any network work.
   */
  private fun queryFxRates(projection: Array<out String>?): Cursor {
    val projectionStr = projection?.joinToString() ?: "ALL"
    Logger.info("📊 queryFxRates() - projection: $projectionStr")
    val columns = projection ?: NowBriefContract.FxRate.projection
    val cursor = MatrixCursor(columns)
    Logger.info("📊 Created MatrixCursor with ${columns.size} columns")

    val s = session
    // Returns without setNotificationUri. Only the authenticated paths below register for
    // notifications.
    if (s == null) {
      Logger.warn("⚠️ AuthSession is null, skipping FX rates fetch")
      return cursor
    }

    val isLoggedIn =
      runCatching { s.currentAuthState() }.getOrNull() is AuthState.Authenticated
    if (!isLoggedIn) {
      Logger.info("🔒 User not authenticated, skipping FX rates fetch")
      return cursor
    }

    // 네트워크에서 새로운 FX 요율을 가져와서 저장 후 조회
    runBlocking {
      try {
        Logger.info("📡 Fetching latest FX rates from API...")
        // 1. API에서 최신 FX 요율 가져오기
        val dtos = fxRateApi.getRatesDto()
        Logger.info("✅ Fetched ${dtos.size} FX rates from API")
        if (dtos.isEmpty()) {
          Logger.warn("⚠️ FX rates is empty from API")
        }

        // 2. DTO → AppSearch Entry 변환
        val fxRateEntries = dtos.mapNotNull { dto ->
          dto.toFxRateEntry()
        }
        Logger.info("🔄 Converted ${fxRateEntries.size} DTOs to Entries")

        // 3. 기존 데이터 삭제 후 새로운 데이터 저장
        Logger.info("🗑️ Clearing old FX data...")
        // The clear runs before the index step. If getRatesDto throws, the old data stay in place.
        // An empty API result still clears the store, leaving it empty, because the empty warning
        // above only logs. If indexFx throws after clearFx, the store is left empty.
        repository.clearFx()
        Logger.info("💾 Saving ${fxRateEntries.size} entries to AppSearch...")
        repository.indexFx(fxRateEntries)
        Logger.info("✅ Saved FX rates to AppSearch")

        // 4. 저장된 데이터를 AppSearch에서 읽어서 Cursor에 추가
        Logger.info("📊 Reading FX rates from AppSearch...")
        // Rows come from this read-back, not from the fetched DTOs, so the cursor reflects
        // whatever getFxRates(100) returns from the store.
        val allFxRates = appSearchManager.getFxRates(100)
        if (allFxRates.isEmpty()) {
          Logger.warn("⚠️ FX rates is empty from AppSearch")
        }
        Logger.info("✅ Found ${allFxRates.size} FX rates from AppSearch")
        // Column names the when below does not list produce null cells rather than errors.
        allFxRates.forEach { fxRate ->
          val row = columns.map { column ->
            when (column) {
              "id" -> fxRate.id
              "cash_buying_rate" -> fxRate.cashBuyingRate
              "cash_selling_rate" -> fxRate.cashSellingRate
              "change_rate" -> fxRate.changeRate
              "change_val" -> fxRate.changeVal
              "currency_basis" -> fxRate.currencyBasis
              "currency_code" -> fxRate.currencyCode
              "currency_english_name" -> fxRate.currencyEnglishName
              "currency_korean_name" -> fxRate.currencyKoreanName
              "end_url" -> fxRate.endUrl
              "nation_english_name" -> fxRate.nationEnglishName
              "nation_korean_name" -> fxRate.nationKoreanName
              "notice_date" -> fxRate.noticeDate
              "notice_times" -> fxRate.noticeTimes
              "provider_korean_name" -> fxRate.providerKoreanName
              "sale_base_rate" -> fxRate.saleBaseRate
              "tt_buying_rate" -> fxRate.ttBuyingRate
              "tt_selling_rate" -> fxRate.ttSellingRate
              "tt_selling_rate_one_basis" -> fxRate.ttSellingRateOneBasis
              "usd_converting_rate" -> fxRate.usdConvertingRate
              "indexed_at" -> fxRate.indexedAt
              else -> null
            }
          }.toTypedArray()

          cursor.addRow(row)
        }
        Logger.info("✅ Added ${allFxRates.size} rows to cursor")
      } catch (e: Exception) {
        // Any failure is logged and swallowed, so the caller still gets a cursor. Rows are only
        // added in the loop above, so a failure before it leaves the cursor empty, and a failure
        // inside it leaves only the rows added so far.
        Logger.error(e, "❌ Failed to query FX rates")
      }
    }

    Logger.info("📊 Returning cursor with ${cursor.count} rows")
    cursor.setNotificationUri(context?.contentResolver, NowBriefContract.FxRate.contentUri)
    return cursor
  }

  /**
   * Reads only what the last list refresh stored, with no network call. An id absent from the
   * getFxRates(100) result gives an empty cursor. Only id, sale_base_rate and currency_code are
   * filled, so the other default-projection columns come back null.
   */
  private fun queryFxRateById(id: String?, projection: Array<out String>?): Cursor {
    val columns = projection ?: NowBriefContract.FxRate.projection
    val cursor = MatrixCursor(columns)

    // A null id returns an empty cursor with the requested columns instead of null.
    if (id == null) return cursor

    // AppSearchManager를 사용하여 AppSearch에서 FX rate 조회
    runBlocking {
      try {
        val allFxRates = appSearchManager.getFxRates(100)
        // Matches by exact string equality on id, and the first match wins.
        val fxRate = allFxRates.find { it.id == id }

        if (fxRate != null) {
          val row = columns.map { column ->
            when (column) {
              "id" -> fxRate.id
              "sale_base_rate" -> fxRate.saleBaseRate
              "currency_code" -> fxRate.currencyCode
              else -> null
            }
          }.toTypedArray()

          cursor.addRow(row)
        }
      } catch (e: Exception) {
        // An error is logged and an empty cursor returned. Unlike the list queries, this method
        // sets no notification URI.
        Logger.error(e, "Failed to query FX rate by id: $id")
      }
    }

    return cursor
  }

  /**
   * Has the same refresh-then-read shape as queryFxRates: a session and auth gate, then fetch,
   * convert, clear, index and read back, all inside runBlocking on the caller's thread.
   */
  private fun queryWatchlist(projection: Array<out String>?): Cursor {
    val projectionStr = projection?.joinToString() ?: "ALL"
    Logger.info("📊 queryWatchlist() - projection: $projectionStr")
    val columns = projection ?: NowBriefContract.Watchlist.projection
    val cursor = MatrixCursor(columns)
    Logger.info("📊 Created MatrixCursor with ${columns.size} columns")

    val s = session
    if (s == null) {
      Logger.warn("⚠️ AuthSession is null, skipping watchlist fetch")
      return cursor
    }

    val isLoggedIn =
      runCatching { s.currentAuthState() }.getOrNull() is AuthState.Authenticated
    if (!isLoggedIn) {
      Logger.info("🔒 User not authenticated, skipping watchlist fetch")
      return cursor
    }

    // 네트워크에서 새로운 Watchlist 데이터를 가져와서 저장 후 조회
    runBlocking {
      try {
        Logger.info("📡 Fetching latest watchlist from API...")
        // 1. API에서 최신 Watchlist Raw Items 가져오기
        val dtos = watchlistApi.fetchRawItems()
        Logger.info("✅ Fetched ${dtos.size} watchlist items from API")
        if (dtos.isEmpty()) {
          Logger.warn("⚠️ watchlist items is empty from API")
        }

        // 2. DTO → AppSearch Entry 변환
        val watchlistItemEntries = dtos.mapNotNull { dto ->
          dto.toWatchlistItemEntry()
        }
        Logger.info("🔄 Converted ${watchlistItemEntries.size} DTOs to Entries")

        // 3. 기존 데이터 삭제 후 새로운 데이터 저장
        Logger.info("🗑️ Clearing old Watchlist data...")
        // As with FX, clearing happens before indexing. An empty fetch clears the stored
        // watchlist, while a failing fetch leaves the previous items in place.
        repository.clearWatchlist()
        Logger.info("💾 Saving ${watchlistItemEntries.size} entries to AppSearch...")
        repository.indexWatchlist(watchlistItemEntries)
        Logger.info("✅ Saved watchlist to AppSearch")

        // 4. 저장된 데이터를 AppSearch에서 읽어서 Cursor에 추가
        Logger.info("📊 Reading watchlist from AppSearch...")
        // Rows come from this read-back of the store, not directly from the fetched items.
        val allWatchlists = appSearchManager.getWatchlistItems(100)
        if (allWatchlists.isEmpty()) {
          Logger.warn("⚠️ watchlist is empty from AppSearch")
        }
        Logger.info("✅ Found ${allWatchlists.size} watchlist items from AppSearch")
        allWatchlists.forEach { watchlist ->
          val row = columns.map { column ->
            when (column) {
              "accumulated_trading_value_krw_hangeul" -> watchlist.accumulatedTradingValueKrwHangeul
              "accumulated_trading_volume" -> watchlist.accumulatedTradingVolume
              "accumulated_trading_value" -> watchlist.accumulatedTradingValue
              "close_price" -> watchlist.closePrice
              "compare_to_previous_price_code" -> watchlist.compareToPreviousPriceCode
              "compare_to_previous_price_name" -> watchlist.compareToPreviousPriceName
              "compare_to_previous_price_text" -> watchlist.compareToPreviousPriceText
              "compare_to_previous_close_price" -> watchlist.compareToPreviousClosePrice
              "end_url" -> watchlist.endUrl
              "fluctuations_ratio" -> watchlist.fluctuationsRatio
              "is_delisting" -> if (watchlist.isDelisting == true) 1 else 0
              "item_code" -> watchlist.itemCode
              "item_logo_url" -> watchlist.itemLogoUrl
              "id" -> watchlist.id
              "indexed_at" -> watchlist.indexedAt
              "local_traded_at" -> watchlist.localTradedAt
              "market_status" -> watchlist.marketStatus
              "market_value_hangeul" -> watchlist.marketValueHangeul
              "nation_type" -> watchlist.nationType
              "order_num" -> watchlist.orderNum
              "over_compare_to_previous_close_price" -> watchlist.overCompareToPreviousClosePrice
              "over_compare_to_previous_price_code" -> watchlist.overCompareToPreviousPriceCode
              "over_compare_to_previous_price_name" -> watchlist.overCompareToPreviousPriceName
              "over_compare_to_previous_price_text" -> watchlist.overCompareToPreviousPriceText
              "over_fluctuations_ratio" -> watchlist.overFluctuationsRatio
              "over_local_traded_at" -> watchlist.overLocalTradedAt
              "over_market_status" -> watchlist.overMarketStatus
              "over_price" -> watchlist.overPrice
              "over_trade_stop_type_code" -> watchlist.overTradeStopTypeCode
              "over_trade_stop_type_name" -> watchlist.overTradeStopTypeName
              "over_trade_stop_type_text" -> watchlist.overTradeStopTypeText
              "over_trading_session_type" -> watchlist.overTradingSessionType
              "reuters_code" -> watchlist.reutersCode
              "sosok" -> watchlist.sosok
              "stock_end_type" -> watchlist.stockEndType
              "stock_exchange_close_price_send_time" -> watchlist.stockExchangeClosePriceSendTime
              "stock_exchange_code" -> watchlist.stockExchangeCode
              "stock_exchange_delay_time" -> watchlist.stockExchangeDelayTime
              "stock_exchange_end_time" -> watchlist.stockExchangeEndTime
              "stock_exchange_name_eng" -> watchlist.stockExchangeNameEng
              "stock_exchange_name_kor" -> watchlist.stockExchangeNameKor
              "stock_exchange_name_simple" -> watchlist.stockExchangeNameSimple
              "stock_exchange_name" -> watchlist.stockExchangeName
              "stock_exchange_nation_code" -> watchlist.stockExchangeNationCode
              "stock_exchange_nation_name" -> watchlist.stockExchangeNationName
              "stock_exchange_nation_type" -> watchlist.stockExchangeNationType
              "stock_exchange_start_time" -> watchlist.stockExchangeStartTime
              "stock_exchange_zone_id" -> watchlist.stockExchangeZoneId
              "stock_main_url" -> watchlist.stockMainUrl
              "stock_name" -> watchlist.stockName
              "stock_type" -> watchlist.stockType
              "symbol_code" -> watchlist.symbolCode
              "trade_stop_type_code" -> watchlist.tradeStopTypeCode
              "trade_stop_type_name" -> watchlist.tradeStopTypeName
              "trade_stop_type_text" -> watchlist.tradeStopTypeText
              else -> null
            }
          }.toTypedArray()

          cursor.addRow(row)
        }
        Logger.info("✅ Added ${allWatchlists.size} rows to cursor")
      } catch (e: Exception) {
        // Any failure is logged and swallowed. The cursor keeps only the rows added before it,
        // which is none if the failure came before the row loop.
        Logger.error(e, "❌ Failed to query watchlist")
      }
    }

    Logger.info("📊 Returning cursor with ${cursor.count} rows")
    cursor.setNotificationUri(context?.contentResolver, NowBriefContract.Watchlist.contentUri)
    return cursor
  }

  /**
   * Unlike queryFxRateById, this requires a session and an Authenticated state before reading. It
   * never refreshes, and it fills only id, stock_name and close_price.
   */
  private fun queryWatchlistById(id: String?, projection: Array<out String>?): Cursor {
    val columns = projection ?: NowBriefContract.Watchlist.projection
    val cursor = MatrixCursor(columns)

    if (id == null) return cursor

    // With no session, it returns an empty cursor without logging.
    val s = session ?: return cursor
    if (runCatching { s.currentAuthState() }.getOrNull() !is AuthState.Authenticated) {
      Logger.info("🔒 User not authenticated, skipping watchlist item lookup")
      return cursor
    }

    // AppSearchManager를 사용하여 AppSearch에서 Watchlist 조회
    runBlocking {
      try {
        val allWatchlists = appSearchManager.getWatchlistItems(100)
        // Searches only the items returned by getWatchlistItems(100), so an id outside that result
        // gives an empty cursor.
        val watchlist = allWatchlists.find { it.id == id }

        if (watchlist != null) {
          val row = columns.map { column ->
            when (column) {
              "id" -> watchlist.id
              "stock_name" -> watchlist.stockName
              "close_price" -> watchlist.closePrice
              else -> null
            }
          }.toTypedArray()

          cursor.addRow(row)
        }
      } catch (e: Exception) {
        Logger.error(e, "Failed to query watchlist item by id: $id")
      }
    }

    return cursor
  }

  /**
   * Single-id paths report cursor.item types and collection paths report cursor.dir. auth_status
   * is an item because it always has one row. An unknown URI throws here, where query would return
   * null for the same URI.
   */
  override fun getType(uri: Uri): String {
    return when (URI_MATCHER.match(uri)) {
      MATCH_FX_RATES -> "vnd.android.cursor.dir/vnd.com.pririnor.payapp.nowbrief.fx_rate"
      MATCH_FX_RATE_BY_ID -> "vnd.android.cursor.item/vnd.com.pririnor.payapp.nowbrief.fx_rate"
      MATCH_WATCHLIST -> "vnd.android.cursor.dir/vnd.com.pririnor.payapp.nowbrief.watchlist"
      MATCH_WATCHLIST_BY_ID -> "vnd.android.cursor.item/vnd.com.pririnor.payapp.nowbrief.watchlist"
      MATCH_AUTH_STATUS -> "vnd.android.cursor.item/vnd.com.pririnor.payapp.nowbrief.auth_status"
      else -> throw IllegalArgumentException("Unknown URI: $uri")
    }
  }

  /**
   * Writes through the provider API are refused. The store changes only inside queryFxRates and
   * queryWatchlist.
   */
  override fun insert(uri: Uri, values: ContentValues?): Uri? {
    throw UnsupportedOperationException("Insert not supported - read-only provider")
  }

  /**
   * Refused for the same reason as insert. Callers cannot remove stored rows through this
   * provider.
   */
  override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
    throw UnsupportedOperationException("Delete not supported - read-only provider")
  }

  /**
   * Refused for the same reason as insert. Callers cannot change stored rows through this
   * provider.
   */
  override fun update(
    uri: Uri,
    values: ContentValues?,
    selection: String?,
    selectionArgs: Array<out String>?,
  ): Int {
    throw UnsupportedOperationException("Update not supported - read-only provider")
  }
}
