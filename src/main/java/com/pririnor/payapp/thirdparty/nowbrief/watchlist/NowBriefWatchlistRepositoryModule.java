/*
 * Includes WatchlistRepositoryModule so its bindings are installed in PayAppComponent; the class
 * itself declares nothing.
 */
package com.pririnor.payapp.thirdparty.nowbrief.watchlist;

import app.component.PayAppComponent;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@Module(
    includes = WatchlistRepositoryModule.class
)
@InstallIn(PayAppComponent.class)
@OriginatingElement(
    topLevelClass = WatchlistRepositoryModule.class
)
public final class NowBriefWatchlistRepositoryModule {
}
