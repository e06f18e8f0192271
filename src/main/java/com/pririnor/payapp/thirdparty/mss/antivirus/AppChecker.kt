package com.pririnor.payapp.thirdparty.mss.antivirus

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.pririnor.payapp.core.secure.SecureSharedPreferenceFactory
import com.pririnor.payapp.thirdparty.mss.antivirus.data.AppInfo
import app.config2.FeatureFlag
import dagger.hilt.android.qualifiers.ApplicationContext
import mobilesecurity.DetectedApp
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppChecker @Inject constructor(
    @ApplicationContext appContext: Context
) {
    /**
     * If the context is gone, isInstalledApp returns false and the first prefs access throws.
     */
    private val contextRef = WeakReference(appContext)

    private val prefs: SharedPreferences by lazy {
        val context = contextRef.get()!!
        SecureSharedPreferenceFactory.getSharedPreferences(context, "AppChecker", "")
    }

    /**
     * 신뢰된 앱 리스트
     */
    private val trusted: MutableList<String> by lazy {
        loadTrustedPackages().toMutableList()
    }

    /**
     * 신뢰된 앱으로 지정, 업데이트된 리스트를 로컬에 보관한다.
     * @param[apps] 유저가 사용중인 신뢰할 수 있는 App
     */
    private fun markTrusted(apps: List<String>) {
        prefs.edit().apply {
            // Each trusted package is a key set to true; loadTrustedPackages reads back only true
            // keys.
            apps.forEach { putBoolean(it, true) }
            apply()
        }
    }

    /**
     * [FeatureFlag]가 꺼져 있으면 메모리 캐시에서도 [trusted]를 제거하고, 로컬에 저장한 값도 삭제한다.
     */
    fun resetStore() {
        // Clears only while the flag is off; with the flag on, nothing changes.
        if (!FeatureFlag.isEnabled()) {
            trusted.clear()
            prefs.edit { clear() }
        }
    }

    /**
     * 감지 결과에서 유저가 사용중이며 신뢰할 수 없는 패키지만을 추출한다.
     */
    fun collectUnsafePackages(detectList: List<DetectedApp>): List<String> {
        val distinctApps = detectList
            .filter {
                // Only WARNING or DANGER, in any case, count; other levels are dropped.
                it.level.equals("WARNING", ignoreCase = true) || it.level.equals("DANGER", ignoreCase = true)
            }
            .filterNot {
                isTrusted(packageName = it.sourceName)
            }
            .filter {
                isInstalledApp(packageName = it.sourceName)
            }
        // Repeated sourceNames in detectList stay repeated here.
        return distinctApps.map { it.sourceName }
    }


    /**
     * 현재 유저가 사용중인 App인지 체크
     */
    fun isInstalledApp(packageName: String): Boolean {
        return with(contextRef.get()) {
            this?.let {
                val target = AppInfo.fromPackage(context = it, packageName = packageName)
                // A null context, missing AppInfo or blank app name all give false.
                !target?.appName.isNullOrBlank()
            } ?: false
        }
    }

    /**
     * 신뢰된 앱인지 체크
     */
    fun isTrusted(packageName: String): Boolean {
        return trusted.contains(packageName)
    }

    /**
     * 캐싱되었던 [trusted] 리스트를 호출한다.
     */
    private fun loadTrustedPackages(): List<String> {
        return prefs.all.filter { it.value as? Boolean ?: false }.keys.toList()
    }

    /**
     * [apps] 범주 내에 있는 앱들을 신뢰할수 있는 앱으로 지정한다.
     */
    fun trustApps(apps: List<AppInfo>) {
        val packages = apps.map { it.packageName }
        addTrusted(packages)
    }

    /**
     * 신뢰된 App 리스트를 추가한다.
     */
    private fun addTrusted(apps: List<String>) {
        if (apps.isEmpty()) {
            return
        }
        // Writes the union, e.g. trusted [a] plus apps [a, b] stores a and b as true.
        markTrusted(trusted + apps)
        trusted.addAll(apps.distinct().filterNot { it in trusted })
    }
}
