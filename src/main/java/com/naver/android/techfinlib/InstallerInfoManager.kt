/*
 * Keeps a history of which installer package delivered the app, as a list of (versionCode,
 * installerName) entries stored as JSON in TechFinPreferenceManager under INSTALLER_INFO_KEY.
 * updateInstallerInfo resolves the current installer. When nothing is stored it seeds a one-entry
 * list; otherwise it parses the stored list and appends an entry if the installer or version
 * changed, then writes the JSON back. installerName and installerInfoList start empty and are only
 * filled by updateInstallerInfo, so it must run before they are read.
 */
package com.naver.android.techfinlib

import android.annotation.SuppressLint
import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.naver.android.techfinlib.common.AppInfo2Holder
import com.naver.android.techfinlib.utils.TechFinPreferenceManager
import logging.Logger
import com.google.gson.reflect.TypeToken

object InstallerInfoManager {

	private const val TAG = "TechfinInstallerManager"

	const val UNKNOWN_INSTALLER = "Unknown"
	const val INSTALLER_INFO_KEY = "techfinInstallerInfo"

	var installerName: String = ""

	var installerInfoList = listOf<AppInstallerInfo>()

	fun updateInstallerInfo(context: Context) {
		val techfinConfig = AppInfo2Holder.value
		// With no AppInfo2Holder value the version falls back to 1, and resolveInstallerName then
		// yields UNKNOWN_INSTALLER.
		val newVersionCode = techfinConfig?.versionCode ?: 1
		val newInstallerName = resolveInstallerName(context)
		installerName = newInstallerName

		val storage = TechFinPreferenceManager
		val prefInstallerInfoList = storage.getString(INSTALLER_INFO_KEY)
		val newInstanceList = if (prefInstallerInfoList.isEmpty()) {
			ArrayList<AppInstallerInfo>().apply {
				add(AppInstallerInfo(newVersionCode, newInstallerName))
				Logger.log(TAG, "installer정보 신규로 추가됨. version=$newVersionCode installer=$newInstallerName")
			}.also {
				try {
					val jsonStr = Gson().toJson(it)
					storage.putString(INSTALLER_INFO_KEY, jsonStr)
					logInstallerInfo()
				} catch (e: Throwable) {
					Logger.logError(TAG, "", e)
					Logger.logException(e, "", "")
				}
			}
		} else {
			val listType = object : TypeToken<List<AppInstallerInfo>>() {}.type
			// keeps the parsed list even if a later step fails
			var installerList: MutableList<AppInstallerInfo> = ArrayList()
			try {
				installerList = Gson().fromJson<MutableList<AppInstallerInfo>>(prefInstallerInfoList, listType)
				// Appends only when the last entry differs. If the last entry is (5, A) and the
				// current is (5, A), nothing is stored, while (6, A) or (5, B) adds an entry. A
				// lower current version with the same installer adds nothing.
				if (installerList.last().installerName != newInstallerName || installerList.last().versionCode < newVersionCode) {
					installerList.add(AppInstallerInfo(newVersionCode, newInstallerName))
					Logger.log(TAG, "installer정보 신규로 추가됨. version=$newVersionCode installer=$newInstallerName")
					val jsonStr = Gson().toJson(installerList)
					storage.putString(INSTALLER_INFO_KEY, jsonStr)
					logInstallerInfo()
				}
			} catch (e: JsonSyntaxException) {
				Logger.logError(TAG, "", e)
				Logger.logException(e, "", "")
			} catch (e: JsonIOException) {
				Logger.logError(TAG, "", e)
				Logger.logException(e, "", "")
			} catch (e: Throwable) {
				Logger.logError(TAG, "", e)
				Logger.logException(e, "", "")
			}
			// After a caught failure this is the list as it stood when the failure hit, so
			// installerInfoList may not match the stored JSON.
			installerList
		}
		Logger.log(TAG, "installer정보 ${TechFinPreferenceManager.getString(INSTALLER_INFO_KEY)}")
		installerInfoList = newInstanceList
	}

	const val DEBUG_INSTALLER_NAME_KEY = "techfinDebugInstallerName"

	@SuppressLint("PackageManagerGetInstallerPackage")
	private fun resolveInstallerName(context: Context): String {
		val packageName = AppInfo2Holder.value?.applicationId
		// Only this package id may override the result with a non-empty DEBUG_INSTALLER_NAME_KEY
		// preference. Otherwise a null id, a null installer or an exception all give
		// UNKNOWN_INSTALLER.
		if (packageName == "com.nhn.android.search.techfin.demo") {
			val storage = TechFinPreferenceManager
			if (storage.getString(DEBUG_INSTALLER_NAME_KEY).isNotEmpty()) {
				return storage.getString(DEBUG_INSTALLER_NAME_KEY)
			}
		}
		if (packageName == null) {
			return UNKNOWN_INSTALLER
		}
		return try {
			context.packageManager.getInstallerPackageName(packageName) ?: UNKNOWN_INSTALLER
		} catch (e: Throwable) {
			Logger.logError(TAG, "", e)
			Logger.logException(e, "", "")
			UNKNOWN_INSTALLER
		}
	}

	private fun logInstallerInfo() {
		Logger.logWarning("INSTALLER_INFO ${TechFinPreferenceManager.getString(INSTALLER_INFO_KEY)}")
	}
}
