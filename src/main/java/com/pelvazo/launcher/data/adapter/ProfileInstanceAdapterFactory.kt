package com.pelvazo.launcher.data.adapter

import com.pelvazo.launcher.data.model.response.ProfileActionRetryPayload
import com.pelvazo.launcher.data.model.response.ProfileInstanceActionResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Hands Moshi the two hand-written adapters for their types and leaves every other type to the
 * factories after it.
 */
class ProfileInstanceAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? =
        when (type) {
            ProfileInstanceActionResponse::class.java -> ProfileInstanceActionResponseJsonAdapter(moshi)
            ProfileActionRetryPayload::class.java -> ProfileActionRetryPayloadJsonAdapter(moshi)
            else -> null
        }
}
