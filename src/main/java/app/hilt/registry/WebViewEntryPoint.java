package app.hilt.registry;

import hiltdeps.AggregatedDependency;

@AggregatedDependency(components = {"dagger.hilt.android.components.FragmentComponent"}, entryPoints = {"com.pririnor.payapp.feature.webview.WebViewFragment_GeneratedInjector"})
public class WebViewEntryPoint {
}
