/*
 * Hilt entry point installed in the activity component. HiltWidgetConfigActivity.inject casts its
 * generated component to this interface and calls the method once to fill the activity's fields.
 */
package com.pririnor.payapp.feature.pay.ui.widget.config;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AbstractPaymentWidgetConfigActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface AbstractPaymentWidgetConfigActivityComponent {
    public void injectAbstractPaymentWidgetConfigActivity(AbstractPaymentWidgetConfigActivity activity);
}
