package com.pririnor.payapp.core.apiroute

import apiroute2.ApiKind
import apiroute2.ApiPhaseSpec
import apiroute2.ApiRoutingSpec
import apiroute2.addApiKind
import apiroute2.addNamedPhase
import apiroute2.addPhase
import apiroute2.addPhasesInRange
import apiroute2.buildApiRoutingSpec

/**
 * The routing-spec recipe in the words the feature modules use:
 * apiRoutingSpec(name) { kind(name, desc) { phase(ApiPhase.X) { url(..) } } }.
 * Each builds the apiroute2 spec through its recipe functions, so the spec is validated when built.
 */
fun apiRoutingSpec(path: String, block: ApiRoutingSpec.() -> Unit) = buildApiRoutingSpec(path, block)

fun ApiRoutingSpec.kind(name: String, desc: String, useDynamicPhase: Boolean = false, block: ApiKind.() -> Unit) =
    addApiKind(name, desc, useDynamicPhase, block)

fun ApiRoutingSpec.apiKind(name: String, description: String, useDynamicPhase: Boolean = false, block: ApiKind.() -> Unit) =
    addApiKind(name, description, useDynamicPhase, block)

/** The same for a spec passed in, with the kind's phases added by builderAction. */
@JvmName("apiKindOf")
fun apiKind(
    spec: ApiRoutingSpec,
    identifier: String,
    displayName: String,
    invokeOkHttp: Boolean = false,
    builderAction: ApiKind.() -> Unit,
) = spec.addApiKind(identifier, displayName, invokeOkHttp, builderAction)

fun ApiKind.phase(phase: ApiPhase, block: ApiPhaseSpec.() -> Unit) = addPhase(phase, block)

/** A phase outside ApiPhase, such as a numbered dev server. */
fun ApiKind.phase(name: String, block: ApiPhaseSpec.() -> Unit) = addNamedPhase(name, block)

fun ApiKind.forApiPhase(phase: ApiPhase, block: ApiPhaseSpec.() -> Unit) = addPhase(phase, block)

fun ApiKind.apiPhase(phase: ApiPhase, block: ApiPhaseSpec.() -> Unit) = addPhase(phase, block)

@JvmName("apiPhaseOf")
fun apiPhase(kind: ApiKind, phase: ApiPhase, builderAction: ApiPhaseSpec.() -> Unit) = kind.addPhase(phase, builderAction)

fun ApiKind.apiServer(server: String, block: ApiPhaseSpec.() -> Unit) = addNamedPhase(server, block)

fun ApiKind.apiEnvironment(name: String, block: ApiPhaseSpec.() -> Unit) = addNamedPhase(name, block)

/**
 * Numbered phases: phase + each number in range, with the name put for {phase} in url, e.g. "dev",
 * 2..3 and "https://{phase}-api/" give dev2 and dev3.
 */
fun ApiKind.environment(phase: String, range: IntRange, url: String) = addPhasesInRange(phase, range, url)

fun ApiKind.dev(phase: String, range: IntRange, url: String) = addPhasesInRange(phase, range, url)

fun ApiKind.versionPhase(phase: String, version: IntRange, url: String) = addPhasesInRange(phase, version, url)

fun ApiKind.versionedUrl(phase: String, appVersion: IntRange, url: String) = addPhasesInRange(phase, appVersion, url)
