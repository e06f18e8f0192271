package com.navercorp.nid.nelo.base

import androidx.annotation.Keep

@Keep
interface LoginInfoService {
    fun id(): String?
    fun idNo(): String?
}
