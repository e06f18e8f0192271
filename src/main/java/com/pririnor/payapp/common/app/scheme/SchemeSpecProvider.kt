package com.pririnor.payapp.common.app.scheme

import apiroute2.ApiRouter
import app.component.a_2
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn

@EntryPoint
@InstallIn(a_2::class)
interface SchemeSpecProvider {
    @SchemeEntryPoint
    fun getSchemeSpec(): ApiRouter
}
