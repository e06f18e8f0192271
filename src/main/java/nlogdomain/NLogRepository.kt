package nlogdomain

import nlogapi.NLogApi

/**
 * Statistics log collector of the login SDK, over api.
 */
class NLogRepository(val api: NLogApi)
