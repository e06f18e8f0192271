/*
 * Stores and reads two kinds of documents, FX rate entries and watchlist entries, in one AppSearch
 * database, each kind in its own namespace, and grants other packages read visibility on both
 * schema types. Data calls get the session through getOrCreateSession, which opens one shared
 * session on first use, preferring platform storage and falling back to local storage, and applies
 * the schema before storing the session. Writes return a PutSummary of per-id outcomes, while
 * removals and clears log failures instead of throwing them. Reads page through results in
 * searchNamespace, and close drops the session so the next call opens and configures a new one.
 */
package com.pririnor.payapp.thirdparty.nowbrief

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.appsearch.app.AppSearchBatchResult
import androidx.appsearch.app.AppSearchSession
import androidx.appsearch.app.PackageIdentifier
import androidx.appsearch.app.PutDocumentsRequest
import androidx.appsearch.app.RemoveByDocumentIdRequest
import androidx.appsearch.app.SearchSpec
import androidx.appsearch.app.SetSchemaRequest
import androidx.appsearch.localstorage.LocalStorage
import androidx.appsearch.platformstorage.PlatformStorage
import app.config2.FeatureFlag
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.Closeable

/**
 * Singleton so the app shares one session and one schema setup; Closeable lets the owner release
 * that session.
 */
@Singleton
class NowBriefAppSearchManager @Inject constructor(
  @ApplicationContext private val context: Context,
) : Closeable {

  /**
   * Guards session creation so concurrent first callers open and configure only one session.
   */
  private val mutex = Mutex()
  /**
   * Volatile so the unlocked read in getOrCreateSession sees a session stored by another thread;
   * null before first use and after close.
   */
  @Volatile private var session: AppSearchSession? = null

  /**
   * Outcome of one batch put. With unique ids, successCount plus failureCount equals total: 5
   * entries with 2 rejected give 3 successIds and 2 failureMap entries. If the whole call throws,
   * every id maps to that one throwable.
   */
  data class PutSummary(
    val namespace: String,
    val total: Int,
    val successIds: List<String>,
    // AppSearch exposes failure info as AppSearchResult<Void>; map doc id -> throwable summary
    val failureMap: Map<String, Throwable>
  ) {
    val successCount: Int get() = successIds.size
    val failureCount: Int get() = failureMap.size
  }

  /**
   * 모든 환율(Fx) 데이터 조회
   */
  suspend fun getFxRates(limit: Int = 50): List<NowBriefFxRateEntry> {
    // The limit caps the total result; searchNamespace still fetches at most 50 documents per
    // page.
    return searchNamespace("npay_nowbrief_fx", NowBriefFxRateEntry::class.java, limit, "")
  }

  /**
   * 특정 통화코드로 환율 조회
   */
  suspend fun getFxRatesByCurrency(currencyCode: String, limit: Int = 50): List<NowBriefFxRateEntry> {
    // Restricts the match to the currencyCode property, so the entry class must index that
    // property for results to appear.
    return searchNamespace("npay_nowbrief_fx", NowBriefFxRateEntry::class.java, limit, "currencyCode:$currencyCode")
  }

  /**
   * 관심종목 전체 조회
   */
  suspend fun getWatchlistItems(limit: Int = 50): List<NowBriefWatchlistItemEntry> {
    return searchNamespace("npay_nowbrief_watchlist", NowBriefWatchlistItemEntry::class.java, limit, "")
  }

  /**
   * 특정 종목코드로 관심종목 조회
   */
  suspend fun getWatchlistItemsBySymbol(stockCode: String, limit: Int = 50): List<NowBriefWatchlistItemEntry> {
    // Takes a stock code but matches it against the symbolCode property of watchlist documents.
    return searchNamespace("npay_nowbrief_watchlist", NowBriefWatchlistItemEntry::class.java, limit, "symbolCode:$stockCode")
  }
  /**
   * An empty list returns a zero summary without opening a session. Session creation sits outside
   * runCatching, so its exceptions reach the caller; anything thrown by the batch itself marks
   * every entry as failed.
   */
  suspend fun putFx(entries: List<NowBriefFxRateEntry>): PutSummary {
    if (entries.isEmpty()) return PutSummary("npay_nowbrief_fx", 0, emptyList(), emptyMap())
    Logger.debug("\uD83D\uDCBE Storing ${entries.size} FX entries to AppSearch...")
    val s = getOrCreateSession()
    return runCatching {
      val batch = PutDocumentsRequest.Builder().apply { entries.forEach { addDocuments(it) } }.build()
      val result: AppSearchBatchResult<String, Void?> = s.putAsync(batch).await()
      // Per-document failures are keyed by document id and turned into exceptions carrying the
      // result code and message.
      val failMap = result.failures.mapValues { (_, fail) ->
        RuntimeException("code=${fail.resultCode} message=${fail.errorMessage ?: "Unknown failure"}")
      }
      // Success is found by elimination: any input id without a failure entry counts as stored,
      // kept in input order, so a duplicate id appears twice here.
      val success = entries.map { it.id }.filterNot { failMap.containsKey(it) }
      Logger.debug("✅ FX put complete: total=${entries.size} success=${success.size} fail=${failMap.size}")
      if (failMap.isNotEmpty()) Logger.warn("⚠️ FX failed IDs: ${failMap.keys.joinToString()}")
      PutSummary("npay_nowbrief_fx", entries.size, success, failMap)
    }.getOrElse { throwable ->
      Logger.error(throwable, "❌ FX put failed completely")
      // associate keeps one entry per id, so duplicate ids collapse to one key in failureMap.
      PutSummary("npay_nowbrief_fx", entries.size, emptyList(), entries.associate { it.id to throwable })
    }
  }

  /**
   * Same flow as putFx but for the watchlist namespace; the two methods must be kept in step when
   * either changes.
   */
  suspend fun putWatchlist(entries: List<NowBriefWatchlistItemEntry>): PutSummary {
    if (entries.isEmpty()) return PutSummary("npay_nowbrief_watchlist", 0, emptyList(), emptyMap())
    Logger.debug("\uD83D\uDCBE Storing ${entries.size} Watchlist entries to AppSearch...")
    val s = getOrCreateSession()
    return runCatching {
      val batch = PutDocumentsRequest.Builder().apply { entries.forEach { addDocuments(it) } }.build()
      val result: AppSearchBatchResult<String, Void?> = s.putAsync(batch).await()
      val failMap = result.failures.mapValues { (_, fail) ->
        RuntimeException("code=${fail.resultCode} message=${fail.errorMessage ?: "Unknown failure"}")
      }
      val success = entries.map { it.id }.filterNot { failMap.containsKey(it) }
      Logger.debug("✅ Watchlist put complete: total=${entries.size} success=${success.size} fail=${failMap.size}")
      if (failMap.isNotEmpty()) Logger.warn("⚠️ Watchlist failed IDs: ${failMap.keys.joinToString()}")
      PutSummary("npay_nowbrief_watchlist", entries.size, success, failMap)
    }.getOrElse { throwable ->
      Logger.error(throwable, "❌ Watchlist put failed completely")
      PutSummary("npay_nowbrief_watchlist", entries.size, emptyList(), entries.associate { it.id to throwable })
    }
  }

  /**
   * Both delegate to removeInternal, which returns before opening a session when ids is empty.
   */
  suspend fun removeFxRates(ids: List<String>) = removeInternal("npay_nowbrief_fx", ids)
  suspend fun removeWatchlist(ids: List<String>) = removeInternal("npay_nowbrief_watchlist", ids)

  /**
   * Removes documents from both namespaces with one request; a failure is only logged, so the
   * caller cannot tell whether anything was removed.
   */
  suspend fun clearAll() {
    val s = getOrCreateSession()
    runCatching {
      val spec = SearchSpec.Builder()
        .addFilterNamespaces("npay_nowbrief_fx", "npay_nowbrief_watchlist")
        .build()
      s.removeAsync("", spec).await()
      Logger.debug("NowBriefAppSearchManager: clearAll success (fx + watchlist)")
    }.onFailure { Logger.error(it, "NowBriefAppSearchManager: clearAll failed") }
  }

  /**
   * Same as clearAll, with the namespace filter limited to FX.
   */
  suspend fun clearFx() {
    val s = getOrCreateSession()
    runCatching {
      val spec = SearchSpec.Builder()
        .addFilterNamespaces("npay_nowbrief_fx")
        .build()
      s.removeAsync("", spec).await()
      Logger.debug("NowBriefAppSearchManager: clearFx success")
    }.onFailure { Logger.error(it, "NowBriefAppSearchManager: clearFx failed") }
  }

  /**
   * Same as clearAll, with the namespace filter limited to the watchlist.
   */
  suspend fun clearWatchlist() {
    val s = getOrCreateSession()
    runCatching {
      val spec = SearchSpec.Builder()
        .addFilterNamespaces("npay_nowbrief_watchlist")
        .build()
      s.removeAsync("", spec).await()
      Logger.debug("NowBriefAppSearchManager: clearWatchlist success")
    }.onFailure { Logger.error(it, "NowBriefAppSearchManager: clearWatchlist failed") }
  }

  /**
   * Counting loads every document: Int.MAX_VALUE lifts the cap while the page size stays at 50. A
   * failed page fetch inside searchNamespace yields a partial count rather than 0.
   */
  suspend fun countFx(): Int = runCatching { getFxRates(limit = Int.MAX_VALUE).size }.getOrElse { 0 }
  suspend fun countWatchlist(): Int = runCatching { getWatchlistItems(limit = Int.MAX_VALUE).size }.getOrElse { 0 }

  /**
   * Runs without the mutex; after it, the next data call opens a new session and applies the
   * schema again. Errors from closing are discarded.
   */
  override fun close() {
    runCatching { session?.close() }
    session = null
  }

  /**
   * Double-checked locking: the unlocked read serves the common case, and the second check inside
   * the lock stops a waiting caller from creating a second session.
   */
  private suspend fun getOrCreateSession(): AppSearchSession = session ?: mutex.withLock {
    session ?: run {
      createSessionInternal().also {
        // The schema is applied before the session is stored, so no other caller uses it
        // unconfigured; applySchema only logs its own failures, so the session is stored even when
        // schema setup fails.
        applySchema(it)
        session = it
      }
    }
  }

  private suspend fun removeInternal(namespace: String, ids: List<String>) {
    if (ids.isEmpty()) return
    val s = getOrCreateSession()
    runCatching {
      // All ids go into one request scoped to the given namespace.
      val req = RemoveByDocumentIdRequest.Builder(namespace).apply { ids.forEach(::addIds) }.build()
      s.removeAsync(req).await()
      Logger.debug("NowBriefAppSearchManager: remove success ns=$namespace size=${ids.size}")
    }.onFailure { Logger.error(it, "NowBriefAppSearchManager: remove failed ns=$namespace") }
  }

  /**
   * Builds one request for both document classes, marks both types displayed by system, adds
   * per-package visibility, then sets it; any exception is logged and not rethrown.
   */
  private suspend fun applySchema(s: AppSearchSession) {
    runCatching {
      Logger.debug("📋 Applying AppSearch schema with cross-app visibility...")


      // The visibility calls name schema types by these strings, so they must equal the type names
      // the document classes register.
      val fxSchema = NowBriefFxRateEntry::class.java.simpleName
      val watchlistSchema = NowBriefWatchlistItemEntry::class.java.simpleName

      // Force override lets the new schema replace an incompatible stored one; AppSearch then
      // deletes documents that no longer fit.
      val requestBuilder = SetSchemaRequest.Builder()
        .addDocumentClasses(NowBriefFxRateEntry::class.java, NowBriefWatchlistItemEntry::class.java)
        .setForceOverride(true)

      // 스키마 공개 (시스템 전체 노출)
      requestBuilder
        .setSchemaTypeDisplayedBySystem(fxSchema, true)
        .setSchemaTypeDisplayedBySystem(watchlistSchema, true)
      Logger.debug("📋 DisplayedBySystem: ${ true}")
      // 패키지 가시성 추가 (동적 인증서 조회)
      var visibilityCount = 0

      // A listed package is granted access only if its signing certificate can be read here, which
      // needs it installed and visible to this app.
      val targetPackages = listOf(demoPackage, systemUiPackage, samsungSuggestionsPackage)

      for (pkg in targetPackages) {
        val cert = getCertificateSha256(pkg)
        if (cert != null) {
          val id = PackageIdentifier(pkg, cert)
          requestBuilder
            .setSchemaTypeVisibilityForPackage(fxSchema, true, id)
            .setSchemaTypeVisibilityForPackage(watchlistSchema, true, id)
          visibilityCount++
          Logger.debug("📋 ✅ Added visibility for $pkg (dynamic cert)")
        } else {
          // The warning is logged only when FeatureFlag.isEnabled() returns false.
          if(!FeatureFlag.isEnabled()) Logger.warn("⚠️ Could not get certificate for $pkg (not installed)")
        }
      }

      // 하드코딩된 인증서로 smartsuggestions 가시성 추가
      val hardcodedCerts = listOf(
        samsungCertHashPrimary,
        samsungCertHashSecondary,
      )
      // These grants use fixed certificate digests, so the suggestions package is granted even
      // when it is not installed; an error on one digest skips only that digest.
      for (certHash in hardcodedCerts) {
        try {
          val certBytes = hexToBytes(certHash)
          val id = PackageIdentifier(samsungSuggestionsPackage, certBytes)
          requestBuilder
            .setSchemaTypeVisibilityForPackage(fxSchema, true, id)
            .setSchemaTypeVisibilityForPackage(watchlistSchema, true, id)
          // visibilityCount counts package and certificate pairs, each pair covering both schema
          // types.
          visibilityCount++
          Logger.debug("📋 ✅ Added visibility for $samsungSuggestionsPackage (hardcoded cert: ${certHash.take(16)}...)")
        } catch (e: Exception) {
          Logger.warn(e, "⚠️ Failed to add hardcoded signature: ${certHash.take(16)}...")
        }
      }

      val request = requestBuilder.build()

      Logger.debug("📋 Schema types: $fxSchema, $watchlistSchema")
      Logger.debug("📋 Total visibility grants: $visibilityCount packages/signatures")

      // Set last so every grant added above is part of the same request.
      s.setSchemaAsync(request).await()

      Logger.debug("✅ Schema applied successfully - data is now searchable by authorized apps!")
    }.onFailure {
      Logger.error(it, "❌ Schema apply failed - cross-app data sharing will NOT work!")
    }
  }

  /**
   * Runs on Dispatchers.IO. Platform storage is tried first; local storage keeps data private to
   * this app, so visibility grants do nothing there. Errors from local storage reach the caller.
   */
  private suspend fun createSessionInternal(): AppSearchSession = withContext(Dispatchers.IO) {
    tryCreatePlatformSession(DB_NAME)?.let {
      Logger.debug("✅ Using PlatformStorage for DB_NAME=$DB_NAME (can share data with other apps)")
      return@withContext it
    }
    Logger.warn("⚠️ Using LocalStorage for DB_NAME=$DB_NAME (data is app-sandboxed, cannot share)")
    return@withContext LocalStorage.createSearchSessionAsync(
      LocalStorage.SearchContext.Builder(context, DB_NAME).build()
    ).await()
  }

  private suspend fun tryCreatePlatformSession(dbName: String): AppSearchSession? {
    // Platform storage needs API 31 (S) or later, so older devices go straight to local storage.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return null
    return try {
      PlatformStorage.createSearchSessionAsync(
        PlatformStorage.SearchContext.Builder(context, dbName).build()
      ).await()
    } catch (e: Throwable) {
      // Linkage errors and every other throwable both yield null; only the log line differs.
      if (e is NoClassDefFoundError || e is IncompatibleClassChangeError) {
        Logger.warn(e, "PlatformStorage linkage error. Falling back to LocalStorage.")
        null
      } else {
        Logger.warn(e, "PlatformStorage not available; fallback to LocalStorage (api=${Build.VERSION.SDK_INT})")
        null
      }
    }
  }

  /**
   * Get SHA-256 certificate fingerprint for a package
   */
  private fun getCertificateSha256(packageName: String): ByteArray? {
    return try {
      // API 33 added the PackageInfoFlags overload; older levels use the int flag form.
      val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        context.packageManager.getPackageInfo(
          packageName,
          PackageManager.PackageInfoFlags.of(PackageManager.GET_SIGNING_CERTIFICATES.toLong())
        )
      } else {
        @Suppress("DEPRECATION")
        context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
      }

      val signatures = packageInfo.signingInfo?.apkContentsSigners
      // Only the first current signer is hashed; a missing signingInfo or an empty signer array
      // gives null.
      val signature = signatures?.firstOrNull() ?: return null
      // SHA-256 over the encoded certificate gives 32 bytes, the form PackageIdentifier takes.
      java.security.MessageDigest.getInstance("SHA-256").digest(signature.toByteArray())
    } catch (e: Exception) {
      // A package that is not installed throws here and is logged and returned as null.
      Logger.error(e, "Failed to get certificate SHA-256 for $packageName")
      null
    }
  }

  /**
   * Convert hex string to byte array
   */
  private fun hexToBytes(hex: String): ByteArray {
    // Reads two characters per byte, high nibble first: "0A" gives 0*16+10=10, and "FF" gives
    // 15*16+15=255, stored as -1 after toByte. An odd length makes hex[i+1] throw on the last
    // character, which the caller's catch turns into a skipped grant.
    val len = hex.length
    val data = ByteArray(len / 2)
    var i = 0
    while (i < len) {
      data[i / 2] = ((Character.digit(hex[i], 16) shl 4) + Character.digit(hex[i + 1], 16)).toByte()
      i += 2
    }
    return data
  }

  /**
   * Page size is min(limit, 50). The loop stops when a page fetch fails (keeping what was already
   * read), when a page is empty, when the limit is reached, or when a page is shorter than the
   * page size. Documents that fail conversion are logged and skipped.
   */
  private suspend fun <T> searchNamespace(namespace: String, clazz: Class<T>, limit: Int, query: String): List<T> {
    val s = getOrCreateSession()
    val spec = SearchSpec.Builder()
      .addFilterNamespaces(namespace)
      .setResultCountPerPage(minOf(limit, 50))
      .build()
    val results = s.search(query, spec)
    val docs = mutableListOf<T>()
    try {
    while (true) {
      val page = runCatching { results.nextPageAsync.await() }
        .onFailure { Logger.error(it, "NowBriefAppSearchManager: search page failed ns=$namespace") }
        .getOrNull() ?: break
      // If page is empty, stop
      if (page.isEmpty()) break
      page.forEach { result ->
        runCatching { result.getDocument(clazz) }
          .onSuccess { docs.add(it) }
          .onFailure { Logger.warn(it, "NowBriefAppSearchManager: toDocument failed ns=$namespace") }
      }
      // If we already reached limit or page smaller than requested size, break
      if (docs.size >= limit || page.size < spec.resultCountPerPage) break
    }
    } finally {
      // Closing in finally releases the search results even when the loop exits by exception.
      results.close()
    }
    Logger.debug("NowBriefAppSearchManager: search ns=$namespace size=${docs.size} q='$query'")
    // Pages can overshoot the limit: with limit 60 the page size is 50, two full pages give 100
    // documents, and the result is trimmed to 60.
    return if (docs.size > limit) docs.take(limit) else docs
  }

  companion object {
    const val logTag = "NowBriefAppSearchManager"
    /**
     * The same database name is used for platform and local sessions.
     */
    const val DB_NAME = "payapp-nowbrief-db"
    /**
     * These package names are the grant targets in applySchema.
     */
    const val systemUiPackage = "com.android.systemui"
    const val samsungSuggestionsPackage = "com.samsung.android.smartsuggestions"
    const val demoPackage = "com.pririnor.npaynowbriefdemo"
    /**
     * Hex digests that hexToBytes turns into bytes for the fixed grants to the suggestions
     * package.
     */
    const val samsungCertHashPrimary = "34DF0E7A9F1CF1892E45C056B4973CD81CCF148A4050D11AEA4AC5A65F900A42"
    const val samsungCertHashSecondary = "C8A2E9BCCF597C2FB6DC66BEE293FC13F2FC47EC77BC6B2B0D52C11F51192AB8"
  }
}
