/*
 * Holds one Socket.IO client for the launcher, authenticated with a Token. createSocket opens a
 * new WebSocket-only connection and disconnects any previous one, and clear disconnects it and
 * drops it. Other code reads the public socket field to use the connection; that field is null
 * before the first createSocket and after clear.
 */
package com.pelvazo.launcher.data.repo

import android.util.Log
import com.pelvazo.launcher.data.model.Token
import com.pelvazo.launcher.utils.getTAG
import io.socket.client.IO
import io.socket.client.Manager
import io.socket.client.Socket
import java.util.logging.Level
import java.util.logging.Logger
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SocketRepository @Inject constructor() {
    var socket: Socket? = null

    /**
     * Synchronized so concurrent calls cannot interleave; each call disconnects the stored socket
     * and replaces it with a newly connected one.
     */
    @Synchronized
    fun createSocket(token: Token) {
        Log.d(getTAG(), "test-session-init create socket")

        // Enable verbose Socket.IO debug logging
        Logger.getLogger(Socket::class.java.name).level = Level.FINEST
        Logger.getLogger(io.socket.engineio.client.Socket::class.java.name).level = Level.FINEST
        Logger.getLogger(Manager::class.java.name).level = Level.FINEST

        val accessToken = token.token
        val opts = IO.Options().apply {
            // WebSocket transport only
            reconnection = true
            transports = arrayOf("websocket")

            // The server gets these values in the handshake auth payload: the access token
            // together with the client type launcher.
            auth = mapOf(
                "token" to accessToken,
                "type" to "launcher"
            )
            path = "/api/socket.io/"
        }

        // The old socket is disconnected before the field is replaced, so it does not keep
        // reconnecting alongside the new one when reconnection is enabled.
        socket?.disconnect()
        socket = IO.socket(System.getProperty("pelvazo.socket.url", "https://mdm.vendor.example"), opts).apply {
            connect()
        }
    }

    fun clear() {
        socket?.disconnect()
        socket = null
    }
}
