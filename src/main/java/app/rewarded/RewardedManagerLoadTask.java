/*
 * Runnable with the same flow as RewardedLoadTask, but for a ManagerLoadRequest. run builds an
 * fm0_2 from the stored context and ad unit id and calls t with the converted request and the
 * callback. An IllegalStateException goes to jj0_2.c(context).b with the tag
 * "RewardedAd.loadAdManager".
 */
package app.rewarded;

import android.content.Context;

import com.google.android.gms.internal.ads.fm0_2;
import com.google.android.gms.internal.ads.jj0_2;

import adload.LoadRequest;
import managerload.ManagerLoadRequest;

/**
 * Loads a rewarded ad for a manager request and reports an {@link IllegalStateException} raised
 * while loading.
 */
public final class RewardedManagerLoadTask implements Runnable {
  public final Context context;
  public final String adUnitId;
  public final RewardedLoadCallback callback;
  public final ManagerLoadRequest loaderParams;

  public RewardedManagerLoadTask(
      Context context,
      String adUnitId,
      ManagerLoadRequest loaderParams,
      RewardedLoadCallback callback) {
    this.context = context;
    this.adUnitId = adUnitId;
    this.loaderParams = loaderParams;
    this.callback = callback;
  }

  @Override
  public final void run() {
    RewardedLoadCallback callback = this.callback;
    // This assignment requires ManagerLoadRequest to be a LoadRequest subtype, and
    // toInternalRequest is called through that type.
    LoadRequest params = loaderParams;
    Context context = this.context;
    String adUnitId = this.adUnitId;
    try {
      fm0_2 adManager = new fm0_2(context, adUnitId);
      adManager.t(params.toInternalRequest(), callback);
    } catch (IllegalStateException e) {
     jj0_2.c(context).b(e, "RewardedAd.loadAdManager");
    }
  }

}
