/*
 * Runnable that starts a load for one ad unit. run builds an fm0_2 from the stored context and ad
 * unit id, then calls t with the request converted by toInternalRequest and with the callback. An
 * IllegalStateException is passed to jj0_2.c(context).b with the tag "RewardedAd.load", while
 * other exceptions leave run.
 */
package app.rewarded;

import android.content.Context;

import com.google.android.gms.internal.ads.fm0_2;
import com.google.android.gms.internal.ads.jj0_2;

import adload.LoadRequest;

/** Loads a rewarded ad and reports an {@link IllegalStateException} raised while loading. */
public final class RewardedLoadTask implements Runnable {
  public final Context context;
  public final String adUnitId;
  public final RewardedLoadCallback callback;
  public final LoadRequest loaderParams;

  public RewardedLoadTask(
      Context context,
      String adUnitId,
      LoadRequest loaderParams,
      RewardedLoadCallback callback) {
    this.context = context;
    this.adUnitId = adUnitId;
    this.loaderParams = loaderParams;
    this.callback = callback;
  }

  @Override
  public final void run() {
    RewardedLoadCallback callback = this.callback;
    LoadRequest params = loaderParams;
    Context context = this.context;
    String adUnitId = this.adUnitId;
    try {
      fm0_2 adManager = new fm0_2(context, adUnitId);
      adManager.t(params.toInternalRequest(), callback);
    } catch (IllegalStateException e) {
     jj0_2.c(context).b(e, "RewardedAd.load");
    }
  }

}
