/*
 * Decodes one profile instance action from a JSON object. The _id key maps to id, order,
 * percentage and status are read as scalars, and the nested actionData value is kept as a JSON
 * string. Unknown keys are skipped, and toJson always throws.
 */
package com.pelvazo.launcher.data.adapter

import com.pelvazo.launcher.data.model.response.ProfileInstanceActionResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class ProfileInstanceActionResponseJsonAdapter(private val moshi: Moshi) :
    JsonAdapter<ProfileInstanceActionResponse>() {

    private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java)

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ProfileInstanceActionResponse {
        // These defaults apply to any key missing from the object: empty strings, order 0 and
        // percentage 0.0.
        var id = ""
        var order = 0
        var action = ""
        var actionData: String = ""
        var percentage = 0.0
        var status = ""

        reader.beginObject()

        while (reader.hasNext()) {
            val name = reader.nextName()
            // nextInt throws if order is fractional, such as 2.5, and nextString throws on a JSON
            // null.
            when (name) {
                "_id" -> id = reader.nextString()
                "order" -> order = reader.nextInt()
                "action" -> action = reader.nextString()
                "actionData" -> {
                    // actionData is stored re-serialized whatever its JSON type, so a JSON string
                    // value x keeps its quotes and is stored as "x".
                    val value = reader.readJsonValue()
                    actionData = anyAdapter.toJson(value)
                }
                "percentage" -> percentage = reader.nextDouble()
                "status" -> status = reader.nextString()
                else -> reader.skipValue()
            }
        }

        reader.endObject()

        return ProfileInstanceActionResponse(
            id = id,
            order = order,
            action = action,
            actionData = actionData,
            percentage = percentage,
            status = status
        )
    }

    override fun toJson(writer: JsonWriter, value: ProfileInstanceActionResponse?) {
        throw UnsupportedOperationException("Serialization not supported")
    }
}
