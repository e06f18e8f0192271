/*
 * Registers a transport permission transfer bottom sheet fragment's generated injector as a
 * FragmentComponent entry point for Hilt's aggregation step.
 */
package app.hilt.registry;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(components = {"dagger.hilt.android.components.FragmentComponent"}, entryPoints = {"com.pririnor.payapp.feature.pay.ui.transport.TransportPermissionTransferBottomSheetFragment_GeneratedInjector"})
public class TransportPermissionEntryPoint {
}
