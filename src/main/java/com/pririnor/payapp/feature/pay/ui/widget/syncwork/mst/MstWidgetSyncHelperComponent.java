/*
 * Hilt entry point in the singleton component that exposes the
 * MstWidgetSyncHelper.MstWidgetSyncEntryPoint bindings through the application-level graph.
 */
package com.pririnor.payapp.feature.pay.ui.widget.syncwork.mst;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = MstWidgetSyncHelper.class
)
public interface MstWidgetSyncHelperComponent extends MstWidgetSyncHelper.MstWidgetSyncEntryPoint {
}
