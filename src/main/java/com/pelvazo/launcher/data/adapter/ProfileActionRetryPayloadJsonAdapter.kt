/*
 * Reads a retry payload object from JSON key by key. Keys that are absent stay as empty strings,
 * and unknown keys are skipped. The nested actionData value can be any JSON type and is turned
 * back into a JSON string. Writing is not supported.
 */
package com.pelvazo.launcher.data.adapter

import com.pelvazo.launcher.data.model.response.ProfileActionRetryPayload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class ProfileActionRetryPayloadJsonAdapter(private val moshi: Moshi) : JsonAdapter<ProfileActionRetryPayload>() {

    /**
     * A generic adapter used only to turn the tree read from actionData back into JSON text.
     */
    private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java)

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ProfileActionRetryPayload {
        var profileInstanceId = ""
        var actionId = ""
        var action = ""
        var actionData: String = ""

        reader.beginObject()

        while (reader.hasNext()) {
            val name = reader.nextName()
            when (name) {
                "profileInstanceId" -> profileInstanceId = reader.nextString()
                "actionId" -> actionId = reader.nextString()
                "action" -> action = reader.nextString()
                "actionData" -> {
                    // readJsonValue returns maps, lists, strings, Double numbers, booleans or
                    // null. Because numbers come back as Double, {"a":1} is stored as the string
                    // {"a":1.0}.
                    val value = reader.readJsonValue()
                    actionData = anyAdapter.toJson(value)
                }
                else -> reader.skipValue()
            }
        }

        reader.endObject()

        return ProfileActionRetryPayload(
            profileInstanceId = profileInstanceId,
            actionId = actionId,
            action = action,
            actionData = actionData
        )
    }

    override fun toJson(writer: JsonWriter, value: ProfileActionRetryPayload?) {
        throw UnsupportedOperationException("Serialization not supported")
    }
}
