package apiroute2

/**
 * The spec is passed to each call, so one rule can serve several specs.
 */
interface RoutingRule {

    /** Doc: RouteSpec에 정의된 Api kind중에서 BaseUrl을 반환할때 사용하는 BaseUrl을 결정한다. */
    fun resolveBaseUrl(routingSpec: ApiRoutingSpec, category: String, kind: String) : String

    /** Doc: RouteSpec에 정의된 Api kind의 기본 phase Url을 결정한다. */
    fun resolveDefaultUrl(routingSpec: ApiRoutingSpec, category: String, kind: String) : String
}
