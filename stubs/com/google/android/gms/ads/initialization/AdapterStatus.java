// Stand-in for the Google Mobile Ads SDK's AdapterStatus (play-services-ads-lite, not served to this build).
// Nothing calls its members: the type is named by the tree's InitializationStatus (ads.init).
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
}
