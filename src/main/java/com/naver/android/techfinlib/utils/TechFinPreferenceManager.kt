package com.naver.android.techfinlib.utils

import android.content.SharedPreferences
import android.util.Base64
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.naver.android.techfinlib.common.ContextProviderHolder
import com.naver.android.techfinlib.db.exception.Base64DecodeResultEmptyException
import com.naver.android.techfinlib.db.exception.Base64EncodeResultEmptyException
import logging.Logger

object TechFinPreferenceManager {

    private val TAG = TechFinPreferenceManager::class.java.simpleName

    private const val prefsName = "techfin_shared_pref"
    private const val keyUpdateAppVersion = "key_update_app_version"
    private const val keyNpayVerifyLastDtPrefix = "key_npay_verify_last_dt_prefix_"
    private const val keyCommonCodeUpdateDt = "key_common_code_update_dt"

    private const val keyHasTechfinLoginInfo = "hasTechfinLoginInfo"
    private const val keyIsCheckedTechfinLoginInfoMigration = "isCheckedTechfinLoginInfoMigration"

    private val migrationKeys = listOf(
        "techfinInstallerInfo" to String::class.java,
        "techfinDeviceIdInfo" to String::class.java
    )

    /**
     * ConfigHolder must hold a context before first access; otherwise the !! throws.
     */
    private val prefs: SharedPreferences by lazy {
        ContextProviderHolder.value?.context!!.getSharedPreferences("techfin_shared_pref", 0)
    }
    /**
     * One shared editor is used for every write; each write calls commit(), which saves
     * synchronously.
     */
    private val editor: SharedPreferences.Editor by lazy { prefs.edit() }

    /**
     * 단말에 저장된 배열 형태의 json 문자열에 데이터 추가
     * @param key json 문자열을 얻을 key
     * @param value 신규 추가할 data string
     */
    fun appendToJsonArray(key: String, value: String) {
        try {
            // A missing or empty value starts a new array. A value that is not a JSON array throws
            // and is caught below, so nothing is written.
            val jsonAry = prefs.getString(key, "")?.let {
                if (it.isEmpty()) JsonArray() else GsonBuilder().create().fromJson(it, JsonArray::class.java)!!
            } ?: return
            jsonAry.add(value)
            Logger.debug(TAG, "$jsonAry")
            editor.putString(key, jsonAry.toString()).commit()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * 단말에 저장된 키가 존재하는지 판단
     * @param key preferences key
     * @return true = exist / false = not exist
     */
    fun contains(key: String): Boolean {
        return prefs.contains(key)
    }

    /**
     * 단말에 저장된 boolean 값을 리턴
     * @param key preferences key
     * @return boolean value. key에 해당하는 값이 없을 경우 false 리턴
     */
    fun getBoolean(key: String): Boolean {
        return prefs.getBoolean(key, false)
    }

    /**
     * 단말에 저장된 byte 형태의 데이터를 리턴
     * @param key preferences key
     * @return 저장된 byte 형태의 데이터. key가 없을 경우 빈 ByteArray 리턴
     */
    fun getBytes(key: String): ByteArray {
        // A key holding an empty string decodes to zero bytes and throws; only a missing key
        // returns an empty array.
        return if (contains(key)) {
            val stringValue = prefs.getString(key, "")
            Base64.decode(stringValue, Base64.DEFAULT).apply {
                if (this == null || isEmpty()) throw Base64DecodeResultEmptyException()
            }
        } else {
            ByteArray(0)
        }
    }

    /**
     * 단말에 저장된 int 값을 리턴
     * @param key preferences key
     * @return int value. key에 해당하는 값이 없을 경우 0 리턴
     */
    fun getInt(key: String): Int {
        return prefs.getInt(key, 0)
    }

    /**
     * 단말에 저장된 long 값을 리턴
     * @param key preferences key
     * @return long value. key에 해당하는 값이 없을 경우 0L 리턴
     */
    fun getLong(key: String): Long {
        return prefs.getLong(key, 0)
    }

    /**
     * 단말에 저장된 String 값을 리턴
     * @param key preferences key
     * @return String value. key에 해당하는 값이 없을 경우 "" (empty string) 리턴
     */
    fun getString(key: String): String {
        return prefs.getString(key, "") ?: ""
    }

    /**
     * 단말에 저장된 StringSet 값을 리턴
     * @param key preferences key
     * @return StringSet value. key에 해당하는 값이 없을 경우 LinkedHashSet 리턴
     */
    fun getStringSet(key: String): Set<String> {
        return prefs.getStringSet(key, LinkedHashSet()) ?: LinkedHashSet()
    }

    /**
     * 단말에 저장된 Int 값을 기준으로 1증가된 값을 저장하고 리턴
     * @param key preferences key
     * @return 1증가된 Int 값. key에 해당하는 값이 없을 경우 1 리턴
     */
    fun incrementInt(key: String): Int {
        // A missing key counts as 0, so the first call stores 1. At Int.MAX_VALUE the sum wraps to
        // Int.MIN_VALUE.
        val newValue = getInt(key) + 1
        editor.putInt(key, newValue).commit()
        return newValue
    }

    /**
     * migrationKeys에 해당하는 기존 저장 값들을 메모리에 보관해 두었다가 전체 삭제 한 후 다시 저장해 주는 함수.
     */
    fun migrateLegacyKeys() {
        // Values must be read before clear(), since clear() removes every key in this file, these
        // included.
        val oldData = mutableMapOf<String, Any>()

        // Keys that are absent are skipped, so they stay absent after the clear.
        migrationKeys.filter { contains(it.first) }
                .forEach {
                    when (it.second) {
                        // preference key에 대한 타입을 추가하는 경우 이곳에 구문 추가할 것
                        Boolean::class.java -> oldData.put(it.first, getBoolean(it.first))
                        String::class.java -> oldData.put(it.first, getString(it.first))
                    }
                }
        editor.clear().commit()

        oldData.keys.forEach {
            oldData[it]?.run {
                when (this) {
                    // preference key에 대한 타입을 추가하는 경우 이곳에 구문 추가할 것
                    is Boolean -> putBoolean(it, this)
                    is String -> putString(it, this)
                }
            }
        }
    }

    /**
     * 단말에 저장된 값을 삭제하는 함수
     * @param key 저장그룹을 판단하는 Key
     */
    fun remove(key: String) {
        editor.remove(key).commit()
    }

    /**
     * 단말에 값을 boolean 형태로 저장한다
     * @param key 저장그룹을 판단하는 Key
     * @param value 저장할 값(Boolean)
     */
    fun putBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value).commit()
    }

    /**
     * 단말에 값을 byte 형태로 저장한다.<br>
     * Base64 문자열로 변환되어 저장된다
     * @param key 저장그룹을 판단하는 Key
     * @param byteArray byte 형태의 데이터
     */
    fun putBytes(key: String, byteArray: ByteArray) {
        // An empty array encodes to an empty string and throws, so it cannot be stored.
        val base64String = Base64.encodeToString(byteArray, Base64.DEFAULT).apply {
            if (this == null || isEmpty()) throw Base64EncodeResultEmptyException()
        }

        editor.putString(key, base64String).commit()
    }

    /**
     * 단말에 값을 int 형태로 저장한다
     * @param key 저장그룹을 판단하는 Key
     * @param value 저장할 값(Int)
     */
    fun putInt(key: String, value: Int) {
        editor.putInt(key, value).commit()
    }

    /**
     * 단말에 값을 long 형태로 저장한다
     * @param key 저장그룹을 판단하는 Key
     * @param value 저장할 값(Long)
     */
    fun putLong(key: String, value: Long) {
        editor.putLong(key, value).commit()
    }

    /**
     * 단말에 값을 String 형태로 저장한다
     * @param key 저장그룹을 판단하는 Key
     * @param value the String to save.
     */
    fun putString(key: String, value: String) {
        editor.putString(key, value).commit()
    }

    /**
     * 단말에 값을 StringSet 형태로 저장한다
     * @param key 저장그룹을 판단하는 Key
     * @param set the String-Set to save.
     */
    fun putStringSet(key: String, set: MutableSet<String>) {
        editor.putStringSet(key, set).commit()
    }
}
