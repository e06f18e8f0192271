package nlogapi

/**
 * Retrofit service of the statistics log collector (NidRetrofit.NLOG_BASE_URL).
 */
interface NLogApi
