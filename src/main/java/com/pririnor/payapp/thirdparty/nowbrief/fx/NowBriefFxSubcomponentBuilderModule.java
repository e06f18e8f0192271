package com.pririnor.payapp.thirdparty.nowbrief.fx;

import app.component.PayAppComponent;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Entry point that exposes FxRepository.FxEntryPoint's accessors from PayAppComponent to code that
 * is not injected.
 */
@EntryPoint
@InstallIn(PayAppComponent.class)
@OriginatingElement(topLevelClass = FxRepository.class)
public interface NowBriefFxSubcomponentBuilderModule extends FxRepository.FxEntryPoint {}
