package app.realestate

import app.validator.ApiRouterQualifier
import apiroute2.ApiRouterFacade
import javax.inject.Inject

/**
 * 부동산 관련 링크를 제공하는 클래스입니다.
 *
 * API 라우터 접근자를 통해 URL을 생성합니다.
 */
class RealEstateLinks @Inject constructor(
    @ApiRouterQualifier private val apiRouterAccessor: ApiRouterFacade
) {

    /**
     * 부동산 서비스의 홈 URL을 반환합니다.
     *
     * @return 부동산 서비스 홈 URL
     */
    fun getHomeUrl(): String {
        // Both constants are lookup keys passed to the router, group first then key; changing
        // either changes which resource URL is resolved.
        return apiRouterAccessor.buildResourceUrl(
            REAL_ESTATE_RESOURCE_GROUP,
            HOME_RESOURCE_KEY,
        )
    }

    private companion object {
        private const val REAL_ESTATE_RESOURCE_GROUP = "realEstate"
        private const val HOME_RESOURCE_KEY = "realEstateHomeWeb"
    }
}
