package com.pririnor.payapp.feature.membership.ui.widget.syncwork;

/**
 * EntryPoint for [MembershipWidgetSyncHelper]
 */
@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = MembershipWidgetSyncHelper.class)
public interface MembershipWidgetSyncComponent extends MembershipWidgetSyncHelper.Component {
}
