/*
 * Adds NowBriefFxApiModule2's bindings to PayAppComponent by including that module; it declares no
 * bindings of its own.
 */
package com.pririnor.payapp.thirdparty.nowbrief.fx;

import app.component.PayAppComponent;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@Module(includes = NowBriefFxApiModule2.class)
@InstallIn(PayAppComponent.class)
@OriginatingElement(topLevelClass = NowBriefFxApiModule2.class)
public final class NowBriefFxApiModule {}
