/*
 * Builds the routing spec for the "remit" group with a single "friends" kind. Its base URL depends
 * on the ApiPhase: ALPHA gets the dev contacts host and REAL the non-dev one, and no other phase
 * is given a base URL here.
 */
package com.pririnor.payapp.feature.webview.di

import com.pririnor.payapp.core.apiroute.ApiPhase
import apiroute2.ApiRoutingSpec
import com.pririnor.payapp.core.apiroute.apiRoutingSpec
import com.pririnor.payapp.core.apiroute.kind
import com.pririnor.payapp.core.apiroute.phase

object FriendsApiRoutePublicModule {
    fun provideFriendsApiRoutingSpec(): ApiRoutingSpec {
        return apiRoutingSpec("remit") {
            kind("friends", "", false) {
                phase(ApiPhase.ALPHA) {
                    baseUrl("https://dev.contacts-api.example/")
                }

                phase(ApiPhase.REAL) {
                    baseUrl("https://contacts-api.example/")
                }
            }
        }
    }
}
