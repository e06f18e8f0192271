/*
 * Gathers membership paging, retry, batch and cache constants. Both cache durations work out to
 * 3,600,000 ms, which is one hour.
 */
package app.resources4

/**
 * 멤버십 관련 설정값 상수
 */
object MembershipConfig {
    const val PAGE_SIZE = 10

    const val MAX_RETRIES = 5
    
    const val CACHE_EXPIRY_MS = 60 * 60 * 1000L
    
    const val MAX_ITEMS = 10
    const val BATCH_SIZE = 10

    const val MEMBERSHIP_LIST_KEY = "membershipList"

    const val RETRY_COUNT = 3

    const val CACHE_TTL_MS = 1000 * 60 * 60L

}
