package app.hilt.registry;

import hiltdeps.AggregatedDependency;

@AggregatedDependency(components = {"dagger.hilt.android.components.FragmentComponent"}, entryPoints = {"com.pririnor.payapp.feature.pay.ui.transport.TransportPermissionTransferBottomSheetFragment_GeneratedInjector"})
public class TransportPermissionEntryPoint {
}
