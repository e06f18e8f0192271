package apiroute2

/**
 * Router는 Resolver를 사용하여 RoutingSpec에 요청된 정보를 기반으로 Url을 생성한다.
 */
class ApiRouter(private val routingSpec: ApiRoutingSpec, private val routingRule: RoutingRule) {

    /**
     * Uses the routingSpec passed in, not the one this router was built with.
     */
    fun resolveBaseUrl(routingSpec: ApiRoutingSpec, category: String, kind: String) = routingRule.resolveBaseUrl(routingSpec, category, kind)

    fun buildUrl(category: String, kind: String) = routingRule.resolveDefaultUrl(routingSpec, category, kind)

    /**
     * [resourceName] Path를 기본 Url에 append해서 string을 반환한다.
     * @param category RoutingSpec에 정의된 Category name(category has APIs(kinds)))
     * @param kind Category에 정의된 API kind name
     * @param resourceName 요청할 kind에 마지막에 추가할 Path(/foo/bar/{resourceName})
     */
    fun buildResourceUrl(category: String, kind: String, resourceName: String? = null, trimTrailingPathSeparator: Boolean = true) : String{
        // Without resourceName the default url is used as is; with one, e.g. "api/v1/" and "users"
        // give "api/v1/users".
        val url = resourceName?.let { appendPath(buildUrl(category, kind), it) } ?: buildUrl(category, kind)
        // trimEnd strips every trailing slash, so "api/v1//" becomes "api/v1".
        return if(trimTrailingPathSeparator) trimTrailingSlash(url) else url
    }

    /** 두 string을 '/'(path separator)로 연결한다. */
    fun appendPath(url: String, path: String?) = path?.let { "${trimTrailingSlash(url)}/$it" } ?: url

    /**
     * Path를 join할 수 있도록 base url의 trailing path-separator를 제거한다.
     * @param url base-url
     */
    fun trimTrailingSlash(url: String) = url.trimEnd('/')
}
