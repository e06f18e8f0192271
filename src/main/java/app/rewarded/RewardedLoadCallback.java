package app.rewarded;

import adload.Advertiser;

/** Load callback for a rewarded ad. */
public abstract class RewardedLoadCallback extends Advertiser<ResponseParser> {}
