package com.naver.gfpsdk

/**
 * Represents different types of ad mute options supported by the SDK.
 */
sealed interface AdMuteOption {
    /**
     * An ad mute option that only offers ad mute feedbacks.
     * @property adMuteFeedbacks The list of ad mute feedback the user can select from.
     */
    data class AdMute(
        override val adMuteFeedbacks: List<AdMuteReason>,
    ) : AdMuteOption, AdMuteFeedbackProvider

    /**
     * An ad mute option that only contains a privacy URL.
     * @property privacyUrl The privacy policy URL associated with this ad mute option.
     */
    data class Privacy(
        override val privacyUrl: String,
    ) : AdMuteOption, Identifiable

    /**
     * Provides access to the ad mute feedback options.
     * @property adMuteFeedbacks The list of ad mute feedback the user can select from.
     * @property privacyUrl The privacy policy URL associated with this ad mute option.
     */
    data class OptOut(
        override val privacyUrl: String,
        override val adMuteFeedbacks: List<AdMuteReason>,
    ) : AdMuteOption, Identifiable, AdMuteFeedbackProvider
}
