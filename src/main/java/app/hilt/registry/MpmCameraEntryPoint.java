package app.hilt.registry;

import hiltdeps.AggregatedDependency;

@AggregatedDependency(components = {"dagger.hilt.android.components.FragmentComponent"}, entryPoints = {"com.pririnor.payapp.feature.lens.ui.MpmCameraFragment_GeneratedInjector"})
public class MpmCameraEntryPoint {
}
