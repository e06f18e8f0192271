/*
 * Includes WatchlistApiModule so that its bindings are installed in PayAppComponent; the class
 * adds no bindings itself.
 */
package com.pririnor.payapp.thirdparty.nowbrief.watchlist;

import app.component.PayAppComponent;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@Module(
    includes = WatchlistApiModule.class
)
@InstallIn(PayAppComponent.class)
@OriginatingElement(
    topLevelClass = WatchlistApiModule.class
)
public final class NowBriefWatchlistApiModule {
}
