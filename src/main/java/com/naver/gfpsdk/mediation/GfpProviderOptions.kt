package com.naver.gfpsdk.mediation

/**
 * Options a publisher gives one ad provider through the SDK properties.
 */
interface GfpProviderOptions {
    val providerType: ProviderType
}
