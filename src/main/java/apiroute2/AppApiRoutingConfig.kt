package apiroute2

/**
 * DefaultApiRoutingRule returns baseUrl unchanged for every category and kind.
 */
interface AppApiRoutingConfig {
    /**
     * ApiRouteSpec recipe에서 BaseUrl 결정시 사용되는 interface
     *
     */
    val baseUrl: String
}
