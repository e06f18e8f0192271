/*
 * Realm model holding one stored string per user, bucket and key. The primary key id is derived
 * from those three fields: each of their setters rebuilds it. The secondary constructor goes
 * through the setters, so a new object starts with its id filled. The column constants name the
 * fields for queries written as strings.
 */
package com.naver.android.techfinlib.appstorage.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.Required

open class AppStorageData() : RealmObject(){

    companion object {
        const val TABLE_NAME = "AppStorageData"

        const val COLUMN_ID = "id"
        const val COLUMN_USER_ID = "userId"
        const val COLUMN_BUCKET = "bucket"
        const val COLUMN_KEY = "key"
        const val COLUMN_VALUE = "value"
    }

    @PrimaryKey
    private var id: String = ""

    @Required
    private var userId: String = ""

    @Required
    private var bucket: String = ""

    @Required
    private var key: String = ""

    @Required
    private var value: String = ""

    /**
     * With userId u1, bucket b and key k, id goes from u1__ to u1_b_ and ends as u1_b_k.
     */
    constructor(userId: String, bucket: String, key: String, value: String) : this() {
        setUserId(userId)
        setBucket(bucket)
        setKey(key)
        this.value = value
    }

    // The primary key is composed of userId, bucket and key
    private fun updateId() {
        id = "${userId}_${bucket}_${key}"
    }

    fun getId() = id
    /**
     * Writes id directly; it stays as given until a later userId, bucket or key setter rebuilds
     * it.
     */
    fun setId(id: String) {
        this.id = id
    }

    fun getUserId() = userId
    fun setUserId(value: String) {
        this.userId = value
        updateId()
    }

    fun getBucket() = bucket
    fun setBucket(value: String) {
        this.bucket = value
        updateId()
    }

    fun getKey() = key
    fun setKey(value: String) {
        this.key = value
        updateId()
    }

    fun getValue() = value
    fun setValue(value: String) {
        this.value = value
    }

    override fun toString(): String {
        return "id = ${id}, bucket = ${bucket}, key = ${key}, value = ${value}, userId = ${userId}"
    }
}
