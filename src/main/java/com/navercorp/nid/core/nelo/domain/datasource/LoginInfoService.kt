/*
 * Supplies a login id and an idNo as strings, either possibly null.
 */
package com.navercorp.nid.core.nelo.domain.datasource

import androidx.annotation.Keep

@Keep
interface LoginInfoService {
    fun id(): String?
    fun idNo(): String?
}
