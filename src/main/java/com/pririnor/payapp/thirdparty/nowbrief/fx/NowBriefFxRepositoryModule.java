/*
 * Installs NowBriefFxBindingModule's bindings into PayAppComponent by including it; this module
 * adds nothing else.
 */
package com.pririnor.payapp.thirdparty.nowbrief.fx;

import app.component.PayAppComponent;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@Module(includes = NowBriefFxBindingModule.class)
@InstallIn(PayAppComponent.class)
@OriginatingElement(topLevelClass = NowBriefFxBindingModule.class)
public final class NowBriefFxRepositoryModule {}
