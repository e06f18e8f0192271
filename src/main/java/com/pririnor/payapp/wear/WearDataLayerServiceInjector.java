/*
 * Service-component entry point. WearInjectingService casts its generated component to this type
 * and calls inject to fill the service's injected fields.
 */
package com.pririnor.payapp.wear;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ServiceComponent.class)
@OriginatingElement(
    topLevelClass = WearDataLayerService.class
)
@GeneratedEntryPoint
public interface WearDataLayerServiceInjector {
  void inject(WearDataLayerService service);
}
