/*
 * The three states a Resource can carry: success, error or loading.
 */
package com.pelvazo.launcher.data.remote

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
