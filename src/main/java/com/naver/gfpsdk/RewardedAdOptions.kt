package com.naver.gfpsdk

import androidx.annotation.IntDef
import app.device.ClickThroughHandler

/**
 * RewardedAdOptions contains options for customized Rewarded ad.
 */
class RewardedAdOptions(
    val theme: ThemeSetting?,
    @ExperienceTypeDef val experienceType: Int,
    @Deprecated(
        replaceWith = ReplaceWith("GfpRewardedAdManager.setClickHandler()"),
        message = "Please set the ClickThroughHandler via GfpRewardedAdManager",
    )
    val clickHandler: ClickThroughHandler?,
) {
    /**
     * Source-retention marker for lint only; any Int is still accepted at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(EXPERIENCE_TYPE_DEFAULT, EXPERIENCE_TYPE_FULLSCREEN)
    annotation class ExperienceTypeDef

    /**
     * Builder for [RewardedAdOptions]. It is used to configure additional settings for the Rewarded AD.
     */
    class Builder {
        /**
         * Writable only inside the module; other callers go through the set methods.
         */
        var theme: ThemeSetting? = null
            internal set
        var clickHandler: ClickThroughHandler? = null
            internal set

        /**
         * Defaults to 0, the value of EXPERIENCE_TYPE_DEFAULT.
         */
        @ExperienceTypeDef
        var experienceType: Int = 0
            private set

        /**
         * Set the theme setting.
         * @param theme theme setting
         * @return Returns the [Builder] object.
         */
        fun setTheme(theme: ThemeSetting) = apply {
            this.theme = theme
        }

        /**
         * Set the click handler.
         * @param clickHandler click handler
         * @return Returns the [Builder] object.
         */
        @Deprecated(
            replaceWith = ReplaceWith("GfpRewardedAdManager.setClickHandler()"),
            message = "Please set the ClickThroughHandler via GfpRewardedAdManager",
        )
        /**
         * Accepts null, which clears a handler set earlier.
         */
        fun setClickHandler(clickHandler: ClickThroughHandler?) = apply {
            this.clickHandler = clickHandler
        }

        /**
         * Sets the rewarded experience type, [RewardedAdOptions.EXPERIENCE_TYPE_DEFAULT] or
         * [RewardedAdOptions.EXPERIENCE_TYPE_FULLSCREEN].
         *
         * @param experienceType the type of rewarded experience
         * @return Returns the [Builder] object.
         */
        fun setExperienceType(
            @ExperienceTypeDef experienceType: Int,
        ) = apply {
            this.experienceType = experienceType
        }

        /**
         * Create a [RewardedAdOptions] from this builder with the values set on the builder.
         * @return [RewardedAdOptions] object
         */
        fun build(): RewardedAdOptions {
            // Reads the current field values, so later setter calls do not change options already
            // built.
            return RewardedAdOptions(theme, experienceType, clickHandler)
        }
    }

    companion object {
        @ExperienceTypeDef
        const val EXPERIENCE_TYPE_DEFAULT: Int = 0

        @ExperienceTypeDef
        const val EXPERIENCE_TYPE_FULLSCREEN: Int = 1
    }
}
