/*
 * Holds NDA provider options, a theme and an out-stream video cache size. They are built through
 * Builder and read back through instance from the options the SDK stores for ProviderType.NDA.
 */
package com.naver.gfpsdk.mediation

import annotations.PublicApi

import com.naver.gfpsdk.GfpSdk
import com.naver.gfpsdk.ResolvedTheme
import com.naver.gfpsdk.ThemeSetting

import kotlin.jvm.JvmStatic

class NdaProviderOptions(
    val theme: ThemeSetting,
    val outStreamVideoCacheSizeMb: Int
) : GfpProviderOptions {

    class Builder {
        /**
         * Theme used when setTheme is never called.
         */
        private var theme: ThemeSetting = ResolvedTheme.LIGHT
        /**
         * Stays -1 unless setOutStreamVideoCacheSizeMb is called.
         */
        private var outStreamVideoCacheSizeMb: Int = -1

        fun setTheme(theme: ThemeSetting): Builder {
            this.theme = theme
            return this
        }

        /**
         * Set the cache size to be used for out-stream video ads.
         */
        fun setOutStreamVideoCacheSizeMb(cacheSizeMb: Int): Builder {
            // No range check; any value, including zero or a negative one, is stored as given.
            this.outStreamVideoCacheSizeMb = cacheSizeMb
            return this
        }

        fun build(): NdaProviderOptions {
            return NdaProviderOptions(theme, outStreamVideoCacheSizeMb)
        }
    }

    override val providerType: ProviderType
        get() = ProviderType.NDA

    companion object {
        /**
         * The nullable cast yields null when no NDA options are stored, and throws
         * ClassCastException if options of another class are stored.
         */
        @PublicApi
        @JvmStatic
        val instance: NdaProviderOptions?
            get() = GfpSdk.getSdkProperties()
                .getProviderOptions(ProviderType.NDA) as NdaProviderOptions?
    }
}
