/*
 * Gives each scraping component its own logger, made by companion getters that pair a sub-tag with
 * a bit index. Every level method routes into the two-argument log. That log has an empty body, so
 * each call is discarded whatever the debug flag holds.
 */
package com.naver.android.techfinlib.scrap.util

import java.util.BitSet

class ScrapLogger private constructor(private val subTag: String, private val bitIdx: Int) {

	companion object {
		const val TAG = "FinScrap"
		/**
		 * Starts false and is only written by setDebugEnabled.
		 */
		private var debugEnabled = false
		/**
		 * setRange(SCRAPER, WEB_TO_APP_VIEW_MODEL) sets bits 0 through 8 because the end index is
		 * exclusive. Bit 9 is set on its own above, so all ten components start enabled.
		 */
		private val enabledTags = BitSet(10).apply {
			set(WEB_TO_APP_VIEW_MODEL)
			set(PAY_VIEW_MODEL)
			set(SCRAP_VIEW_MODEL)
			set(SCRAP_REPOSITORY)
			setRange(SCRAPER, WEB_TO_APP_VIEW_MODEL)
		}

		val isDebugEnabled: Boolean
			get() = debugEnabled

		fun setDebugEnabled(isEnabled: Boolean) {
			debugEnabled = isEnabled
		}

		/**
		 * Bit indexes into enabledTags, one per component, 0 through 9 to fit the BitSet size of
		 * 10.
		 */
		const val SCRAPER = 0
		const val SCRAP_SESSION = 1
		const val SCRAP_SESSION_SCHEDULER = 2
		const val SCRAP_DATA_SOURCE = 3
		const val SCRAP_JOB_DISPATCHER = 4
		const val SCRAP_SES_JOB_DISPATCHER = 5
		const val SCRAP_REPOSITORY = 6
		const val SCRAP_VIEW_MODEL = 7
		const val PAY_VIEW_MODEL = 8
		const val WEB_TO_APP_VIEW_MODEL = 9

		/**
		 * Each getter here builds a new ScrapLogger on every access rather than reusing one.
		 */
		val scraperLogger: ScrapLogger
			get() = ScrapLogger("Scraper", SCRAPER)

		val dataSourceLogger: ScrapLogger
			 get() = ScrapLogger("ScrapDataSource", SCRAP_DATA_SOURCE)

		/**
		 * The session name is embedded in the sub-tag, so sessions differ by tag while sharing the
		 * SCRAP_SESSION bit.
		 */
		fun sessionLogger(name: String): ScrapLogger =
			ScrapLogger("ScrapSession($name)", SCRAP_SESSION)

		val sessionSchedulerLogger: ScrapLogger
			get() = ScrapLogger("ScrapSessionScheduler", SCRAP_SESSION_SCHEDULER)

		val jobDispatcherLogger: ScrapLogger
			get() = ScrapLogger("ScrapJobDispatcher", SCRAP_JOB_DISPATCHER)

		val sesJobDispatcherLogger: ScrapLogger
			get() = ScrapLogger("ScrapSesJobDispatcher", SCRAP_SES_JOB_DISPATCHER)

		val repositoryLogger: ScrapLogger
			get() = ScrapLogger("ScrapRepository", SCRAP_REPOSITORY)

		val viewModelLogger: ScrapLogger
			get() = ScrapLogger("ScrapViewModel", SCRAP_VIEW_MODEL)

		val payViewModelLogger: ScrapLogger
			get() = ScrapLogger("PayViewModel", PAY_VIEW_MODEL)

		val webToAppViewModelLogger: ScrapLogger
			get() = ScrapLogger("WebToAppViewModel", WEB_TO_APP_VIEW_MODEL)
	}

	inline fun verbose(msg: String) {
		log("V", msg)
	}

	inline fun debug(msg: String) {
		log("D", msg)
	}

	inline fun info(msg: String) {
		log("I", msg)
	}

	inline fun warn(msg: String) {
		log("W", msg)
	}

	inline fun error(msg: String) {
		log("E", msg)
	}

	inline fun log(msg: String) {
		log("D", msg)
	}

	@Suppress("NOTHING_TO_INLINE")
	inline fun log(level: String, msg: String) {
		// Output is disabled; messages are discarded.
	}

}
