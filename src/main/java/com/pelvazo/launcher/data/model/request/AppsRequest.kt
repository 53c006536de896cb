/*
 * Groups a list of AppRequest entries into a single object.
 */
package com.pelvazo.launcher.data.model.request

data class AppsRequest(val apps: List<AppRequest>)
