/*
 * Starts the ad modules once per process. initialize reads meta-data from the NasInitProvider
 * entry in the manifest and loads each class listed there with the initializer key as its value.
 * It then creates each one through its no-argument constructor and passes it a ModuleCallback. The
 * created modules are kept in a shared set that resolveUserAgent and collectNeloReportOptions
 * read, so before initialize runs these return the default user agent or an empty list.
 */
package ads.bootstrap

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import app.device.ClassUtils
import app.device.DefaultUserAgentFactory
import app.device.UserAgentFactory
import annotations.PublicApi
import com.naver.ads.NasInitProvider
import com.naver.ads.inspector.lifecycleevent.FragmentLifecycleState
import com.naver.ads.internal.NeloReporter
import java.util.concurrent.atomic.AtomicBoolean
import naver.ads.nelo.NeloInitializer
import naver.ads.nelo.NeloReportOptions
import telemetry.BreadcrumbSink

object AdsInitializer {

    private const val INITIALIZER_META_KEY = "com.naver.ads.nasinitializer"

    /**
     * Only the first initialize call wins compareAndSet; the flag stays true even if loading later
     * throws, so a failed start is never retried.
     */
    private val initStarted = AtomicBoolean(false)
    private val providerClasses = mutableSetOf<Class<out NeloInitializer>>()
    private val modules = mutableSetOf<NeloInitializer>()
    private var userAgentFactory: UserAgentFactory = DefaultUserAgentFactory()
    private var cachedUserAgent: String? = null

    /**
     * [DefaultUserAgentFactory] 를 기본값으로 사용하고 [NeloInitializer] 구현 모듈이 다른 [UserAgentFactory] 를
     * 반환할 경우 해당 [UserAgentFactory] 의 [UserAgentFactory.create] 결과를 사용하며, 결과는 캐시됨
     */
    @PublicApi
    @JvmStatic
    fun resolveUserAgent(context: Context): String {
        // Modules are folded in set order and any factory that is not a DefaultUserAgentFactory
        // replaces the accumulator, so the last such module wins; with no modules the result is a
        // new DefaultUserAgentFactory.
        val factory: UserAgentFactory = modules.fold<NeloInitializer, UserAgentFactory>(
            initial = DefaultUserAgentFactory(),
            operation = { acc, nes ->
                with(nes.getUserAgentFactory()) {
                    when (this) {
                        is DefaultUserAgentFactory -> acc
                        else -> this
                    }
                }
            }
        )

        // When the folded factory differs by equals from the stored one, the stored factory and
        // cached string are both replaced; otherwise the cached string is reused, or created on
        // the first call.
        return if (userAgentFactory != factory) {
            userAgentFactory = factory
            factory.create(context).also { cachedUserAgent = it }
        } else {
            cachedUserAgent ?: factory.create(context).also { cachedUserAgent = it }
        }
    }

    /**
     * 생성된 각 [NeloInitializer] 모듈이 [NeloReportOptions] 를
     * 가지고 있을 경우에 한해서 수집하여 반환
     */
    @PublicApi
    @JvmStatic
    fun collectNeloReportOptions(): List<NeloReportOptions> {
        return modules.mapNotNull { ni ->
            ni.getNeloReportOptions()
        }.toList()
    }

    /**
     * [NasInitProvider] 의 메타데이터에 지정된 모듈을 최초 호출 시 한 번만 초기화
     */
    @PublicApi
    @JvmStatic
    fun initialize(context: Context, userId: String, eventHub: BreadcrumbSink) {
        if (initStarted.compareAndSet(false, true)) {
            try {
                val nasProvider =
                    ComponentName(context.packageName, NasInitProvider::class.java.name)

                val info = context.packageManager.getProviderInfo(
                    nasProvider,
                    PackageManager.GET_META_DATA
                )

                // Load module specific-classes
                loadModuleClasses(info.metaData)

                // Create module objects
                createModules(context, userId, eventHub)
            } catch (e: PackageManager.NameNotFoundException) {
                // A missing provider entry surfaces as IllegalStateException while initStarted is
                // already true.
                throw IllegalStateException(e)
            }
        }
    }

    private fun loadModuleClasses(metadata: Bundle?) {
        metadata?.apply {
            try {
                // Meta-data keys are taken as class names; only entries whose value matches the
                // key constant ignoring case are kept, and names that findClassOrNull cannot
                // resolve are dropped.
                val clzList = keySet()
                    .filter { INITIALIZER_META_KEY.equals(getString(it), true) }
                    .mapNotNull { clz ->
                        ClassUtils.findClassOrNull(clz, NeloInitializer::class.java)
                    }
                providerClasses.addAll(clzList)
            } catch (e: ClassNotFoundException) {
                throw IllegalStateException(e)
            }
        }

    }

    private fun createModules(context: Context, userId: String, eventHub: BreadcrumbSink) {
        providerClasses.forEach { clz ->
            try {
                // A module needs a no-argument constructor; any failure here or in create is
                // rethrown and stops the remaining modules, while modules already added stay
                // registered.
                val module = clz.getDeclaredConstructor().newInstance()
                module.create(context, userId, eventHub, ModuleCallback())
                modules.add(module)
            } catch (e: Throwable) {
                throw IllegalStateException(e)
            }
        }
    }

    class ModuleCallback : NeloInitializer.InitializerListener {
        override fun onExtras(extras: Bundle) {
            // Extras sent by a module are added as runtime feature flags.
            FeatureFlags.addRuntimeFlags(extras)
        }

        override fun onIgnoredFragmentStates(
            ignoreFragmentLifecycleStates: Set<FragmentLifecycleState>
        ) {
            // Nothing is applied when NeloReporter has no fragment callbacks.
            NeloReporter.getFragmentCallbacks()?.apply {
                ignoreFragmentStates(ignoreFragmentLifecycleStates)
            }
        }

    }
}
