/*
 * Pairs a value with a SUCCESS, ERROR or LOADING status; the companion factories never set
 * message, so it stays null.
 */
package com.pelvazo.launcher.data.remote

data class Resource<T>(val status: Status, val data: T?, val message: String?){
    companion object {
        fun<T> success(data:T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }
        fun<T> error(data:T?): Resource<T> {
            return Resource(Status.ERROR, data, null)
        }
        fun<T> loading(data:T?): Resource<T> {
            return Resource(Status.LOADING, data, null)
        }
    }
}
