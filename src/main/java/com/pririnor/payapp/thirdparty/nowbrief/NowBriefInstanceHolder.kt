/*
 * Hilt module installed in the singleton component that declares no bindings.
 */
package com.pririnor.payapp.thirdparty.nowbrief

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object NowBriefInstanceHolder
