/*
 * Hilt entry point that exposes NowBriefWatchlistFacade.WatchlistComponent's accessors from
 * PayAppComponent to code that is not injected.
 */
package com.pririnor.payapp.thirdparty.nowbrief.watchlist;

import app.component.PayAppComponent;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@EntryPoint
@InstallIn(PayAppComponent.class)
@OriginatingElement(
    topLevelClass = NowBriefWatchlistFacade.class
)
public interface NowBriefWatchlistSubcomponentBuilderModule extends NowBriefWatchlistFacade.WatchlistComponent {
}
