/*
 * Hilt entry point in the singleton component that makes the
 * PaymentWidgetSyncHelper.SyncHelperComponent bindings reachable from the application-level graph.
 */
package com.pririnor.payapp.feature.pay.ui.widget.syncwork;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = PaymentWidgetSyncHelper.class
)
public interface PaymentWidgetSyncHelperComponent extends PaymentWidgetSyncHelper.SyncHelperComponent {
}
