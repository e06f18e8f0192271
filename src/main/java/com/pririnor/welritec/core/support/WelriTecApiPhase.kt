package com.pririnor.welritec.core.support

import java.io.Serializable

/**
 * Server phase of the payments library: the app API base, the pay web (mobile page) base and the
 * trace log base. Custom carries URLs resolved at run time (dev servers, a local stand-in).
 */
sealed class WelriTecApiPhase(
    val name: WelriTecApiPhaseName,
    val baseAppApiUrl: String,
    val basePayWebUrl: String,
    val baseDradaRelApiUrl: String,
) : Serializable {

    data object Alpha : WelriTecApiPhase(
        WelriTecApiPhaseName.ALPHA,
        "https://alpha-app-api.pay.example/",
        "https://new-alpha-m.pay.example/",
        "https://tr-dev.pay.example/",
    )

    data object PublicAlpha : WelriTecApiPhase(
        WelriTecApiPhaseName.PUBLIC_ALPHA,
        "https://alpha-external-app-api.pay.example/",
        "https://new-test-m.pay.example/",
        "https://tr-dev.pay.example/",
    )

    data object Beta : WelriTecApiPhase(
        WelriTecApiPhaseName.BETA,
        "https://beta-app-api.pay.example/",
        "https://new-beta-m.pay.example/",
        "https://tr-stage.pay.example/",
    )

    data object PublicBeta : WelriTecApiPhase(
        WelriTecApiPhaseName.PUBLIC_BETA,
        "https://beta-external-app-api.pay.example/",
        "https://new-beta-m.pay.example/",
        "https://tr-stage.pay.example/",
    )

    data object Real : WelriTecApiPhase(
        WelriTecApiPhaseName.REAL,
        "https://app-api.pay.example/",
        "https://new-m.pay.example/",
        "https://tr.pay.example/",
    )

    class Custom(
        name: WelriTecApiPhaseName,
        appApi: String,
        htmlApi: String,
        logApi: String,
    ) : WelriTecApiPhase(name, appApi, htmlApi, logApi)
}
