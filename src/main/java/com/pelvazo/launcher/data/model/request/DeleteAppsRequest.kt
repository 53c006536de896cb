/*
 * Holds a plain list of strings under the field apps.
 */
package com.pelvazo.launcher.data.model.request

data class DeleteAppsRequest(val apps: List<String>)
