/*
 * Builds the "coupon" API routing spec with the apiRoutingSpec/kind/phase builder DSL. Each kind
 * pairs an id and a Korean label with base URLs for deployment phases. Phases are given either as
 * ApiPhase constants or as plain strings such as "dev2". Every kind passes false as its third
 * argument. Kinds differ in which phases they list, from ten for couponAppApi down to only REAL
 * for placeWeb.
 */
package com.pririnor.payapp.feature.coupon.core.di

import com.pririnor.payapp.core.apiroute.ApiPhase
import apiroute2.ApiRoutingSpec
import com.pririnor.payapp.core.apiroute.apiRoutingSpec
import com.pririnor.payapp.core.apiroute.kind
import com.pririnor.payapp.core.apiroute.phase

object CouponApiRouteSpecModule {

    @JvmStatic
    fun provideCouponApiRoutingSpec(): ApiRoutingSpec =
        apiRoutingSpec("coupon") {
            // Hosts follow one prefix scheme: dev2-, alpha-, test- for PUBLIC_ALPHA, beta-, and no
            // prefix for REAL, all ending in /payapp-api/v1/coupon/. Every base URL here ends in a
            // slash, so any relative path joined to it needs no separator.
            kind("couponFeApi", "쿠폰 FE API", false) {
                phase("dev2") {
                    url("https://dev2-front-api.wallet.example/payapp-api/v1/coupon/")
                }
                phase(ApiPhase.ALPHA) {
                    url("https://alpha-front-api.wallet.example/payapp-api/v1/coupon/")
                }
                phase(ApiPhase.PUBLIC_ALPHA) {
                    url("https://test-front-api.wallet.example/payapp-api/v1/coupon/")
                }
                phase(ApiPhase.BETA) {
                    url("https://beta-front-api.wallet.example/payapp-api/v1/coupon/")
                }
                phase(ApiPhase.REAL) {
                    url("https://front-api.wallet.example/payapp-api/v1/coupon/")
                }
            }
            kind("couponAppApi", "쿠폰 App API", false) {
                // Dev servers dev1..dev5 share one URL pattern keyed by server name
                for (index in 1..5) {
                    val devServerName = "dev$index"
                    phase(devServerName) {
                        url("https://dev-app-api.wallet.example/$devServerName/payapp/v2/coupon/")
                    }
                }
                phase(ApiPhase.ALPHA) {
                    url("https://alpha-app-api.wallet.example/payapp/v2/coupon/")
                }
                phase(ApiPhase.PUBLIC_ALPHA) {
                    // PUBLIC_ALPHA points at the external alpha host, while ALPHA above uses the
                    // internal alpha host.
                    url("https://alpha-external-app-api.wallet.example/payapp/v2/coupon/")
                }
                phase(ApiPhase.BETA) {
                    url("https://beta-app-api.wallet.example/payapp/v2/coupon/")
                }
                phase(ApiPhase.REAL) {
                    url("https://app-api.wallet.example/payapp/v2/coupon/")
                }
            }
            // This kind lists only the dev2 phase, and its URL is the same as couponFeApi's dev2
            // entry.
            kind("couponDetailApi", "쿠폰 상세 API", false) {
                phase("dev2") {
                    url("https://dev2-front-api.wallet.example/payapp-api/v1/coupon/")
                }
            }
            // This kind lists BETA and REAL with the same hosts as giftCardWeb, which adds an
            // ALPHA host.
            kind("couponShoppingWeb", "쿠폰 웹 페이지 BASE URL", false) {
                phase(ApiPhase.BETA) {
                    url("https://beta.shopping.example/")
                }
                phase(ApiPhase.REAL) {
                    url("https://shopping.example/")
                }
            }
            kind("couponDetailWeb", "쿠폰 상세 페이지 BASE URL", false) {
                phase(ApiPhase.ALPHA) {
                    url("https://alpha-m.wallet.example/")
                }
                phase(ApiPhase.BETA) {
                    url("https://beta-m.wallet.example/")
                }
                phase(ApiPhase.REAL) {
                    url("https://m.wallet.example/")
                }
            }
            kind("couponGiftDetailWeb", "선물 받은 쿠폰 상세 페이지 BASE URL", false) {
                // "dev" is a single unnumbered string phase, unlike the numbered dev names used by
                // the other kinds.
                phase("dev") {
                    url("https://dev-gift.example/")
                }
                phase(ApiPhase.ALPHA) {
                    url("https://test-gift.example/")
                }
                phase(ApiPhase.BETA) {
                    url("https://stg-gift.example/")
                }
                phase(ApiPhase.REAL) {
                    url("https://m.gift.example/")
                }
            }
            kind("onSiteCouponWeb", "현장결제 쿠폰 웹 BASE URL", false) {
                // Only dev2 among the dev servers is listed, and every host in this kind carries
                // the new- prefix.
                phase("dev2") {
                    url("https://new-dev2-m.wallet.example/")
                }
                phase(ApiPhase.ALPHA) {
                    url("https://new-alpha-m.wallet.example/")
                }
                phase(ApiPhase.BETA) {
                    url("https://new-beta-m.wallet.example/")
                }
                phase(ApiPhase.REAL) {
                    url("https://new-m.wallet.example/")
                }
            }
            kind("giftCardWeb", "페이상품권 웹 BASE URL", false) {
                phase(ApiPhase.ALPHA) {
                    url("https://alpha.shopping.example/")
                }
                phase(ApiPhase.BETA) {
                    url("https://beta.shopping.example/")
                }
                phase(ApiPhase.REAL) {
                    url("https://shopping.example/")
                }
            }
            kind("brandApi", "쿠폰 브랜드 API", false) {
                // This kind has no BETA entry, whereas giftApi on the same apis hosts maps BETA to
                // a stg host.
                phase(ApiPhase.ALPHA) {
                    url("https://dev.apis.example/payapp/na-api/")
                }
                phase(ApiPhase.REAL) {
                    url("https://apis.example/payapp/na-api/")
                }
            }
            kind("giftApi", "쿠폰 선물하기 API", false) {
                phase(ApiPhase.ALPHA) {
                    url("https://dev.apis.example/payapp/gift-api/")
                }
                phase(ApiPhase.BETA) {
                    url("https://stg.apis.example/payapp/gift-api/")
                }
                phase(ApiPhase.REAL) {
                    url("https://apis.example/payapp/gift-api/")
                }
            }
            kind("placeWeb", "플레이스 웹 페이지 BASE URL", false) {
                // Only REAL is listed, with a path ending in place/.
                phase(ApiPhase.REAL) {
                    url("https://m.place.example/place/")
                }
            }
        }
}
