/*
 * Converts single objects, maps and lists to and from JSON strings through one Moshi instance per
 * wrapper. ProfileInstanceAdapterFactory is added ahead of the reflective Kotlin factory, so its
 * adapters are chosen first for the types it supports. Each method requests an adapter for the
 * given class, or for a parameterized type built from it.
 */
package com.pelvazo.launcher.utils

import com.pelvazo.launcher.data.adapter.ProfileInstanceAdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class MoshiWrapper {

    private val moshi = Moshi.Builder()
        .add(ProfileInstanceAdapterFactory())
        .addLast(KotlinJsonAdapterFactory())
        .build()


    fun <E> toJson(value: Class<E>, mObject: E): String {
        val adapter = moshi.adapter(value)
        return adapter.toJson(mObject)
    }

    fun <K, E> mapToJson(key: Class<K>, value: Class<E>, map: Map<K, E>): String {

        // K and E are erased at runtime, so the Map<K, E> type is assembled from the passed
        // classes.
        val type =
            Types.newParameterizedType(
                MutableMap::class.java,
                key,
                value
            )
        val adapter:JsonAdapter<Any> = moshi.adapter(type)
        return adapter.toJson(map)
    }

    fun <E> fromJson(value: Class<E>, json: String): E? {
        val adapter = moshi.adapter(value)
        return adapter.fromJson(json)
    }

    /**
     * Returns null only for a JSON null; malformed JSON makes Moshi throw.
     */
    fun <E> fromJsonArray(value: Class<E>, json: String): List<E>? {
        val type =
            Types.newParameterizedType(MutableList::class.java, value)
        val adapter = moshi.adapter<List<E>>(type)

        return adapter.fromJson(json)
    }
}
