package com.naver.gfpsdk.provider

import com.naver.gfpsdk.AdTheme
import com.naver.gfpsdk.ResolvedTheme
import com.naver.gfpsdk.internal.ProviderRegistry

/**
 * NDA Provider와 관련된 옵션을 지정합니다.
 */
class NdaProviderOptions(
    val theme: AdTheme,
    val outStreamVideoCacheSizeMb: Int,
) : ProviderOptions {

    /**
     * Fixed to NDA so the registry can look these options up by provider type.
     */
    override val providerType: ProviderType
        get() = ProviderType.NDA

    /**
     * NdaProviderOptions를 생성합니다.
     */
    class Builder {
        /**
         * NDA Provider를 위한 다크 모드 적용 방식 설정. 기본값: [ResolvedTheme.LIGHT]
         */
        private var theme: AdTheme = ResolvedTheme.LIGHT

        /**
         * 비디오 OutStream 캐시 사이즈(MB)
         *
         */
        private var outStreamVideoCacheSizeMb = -1

        /**
         * Set theme.
         *
         * @param theme [AdTheme]
         */
        fun setTheme(theme: AdTheme) = apply { this.theme = theme }

        /**
         * Disk에 저장할 OutStream 영상 캐시 사이즈를 설정합니다.
         *
         * @param cacheSizeMb 단위는 메가바이트입니다.
         */
        fun setOutStreamVideoCacheSizeMb(cacheSizeMb: Int) =
            apply { this.outStreamVideoCacheSizeMb = cacheSizeMb }

        /**
         * Build [NdaProviderOptions].
         *
         * @return [NdaProviderOptions]
         */
        fun build() = NdaProviderOptions(
            theme,
            outStreamVideoCacheSizeMb,
        )
    }

    /**
     * getInstance returns whatever options the registry holds for NDA, not a fresh Builder result.
     */
    companion object {
        /**
         * Lets Java callers write NdaProviderOptions.getInstance() without the Companion
         * qualifier.
         */
        @JvmStatic
        fun getInstance(): NdaProviderOptions {
            // The cast throws if the registry entry for NDA is null or is not an
            // NdaProviderOptions.
            return ProviderRegistry.instance.manager()
                .getProvider(ProviderType.NDA) as NdaProviderOptions
        }
    }
}
