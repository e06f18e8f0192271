package com.naver.gfpsdk.mediation;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.RewardItem;

/**
 * Interface for rewarded ad events.
 */
public interface RewardedAdapterListener {

    void onAdLoaded(@NonNull GfpRewardedAdAdapter adapter);

    void onAdFailedToLoad(@NonNull GfpRewardedAdAdapter adapter, @NonNull GfpError error);

    void onAdStarted(@NonNull GfpRewardedAdAdapter adapter);

    /**
     * Reports a failure to show an ad that has loaded, as distinct from onAdFailedToLoad.
     */
    void onAdFailedToShow(@NonNull GfpRewardedAdAdapter adapter, @NonNull GfpError error);

    void onAdClicked(@NonNull GfpRewardedAdAdapter adapter);

    /**
     * The ad played to the end; the user earns [rewardItem].
     */
    void onAdCompleted(@NonNull GfpRewardedAdAdapter adapter, @NonNull RewardItem rewardItem);

    void onAdClosed(@NonNull GfpRewardedAdAdapter adapter);
}
