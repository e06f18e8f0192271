/*
 * Declares a Dagger qualifier that is kept in class files but is not visible at runtime.
 */
package com.pririnor.payapp.thirdparty.nowbrief.fx

import javax.inject.Qualifier

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class NowBriefFxMarker
