/*
 * Ties a Socket.IO client's connection to an Android lifecycle owner. The constructor registers
 * the observer, onCreate builds the socket once, onResume connects and posts the id, and onPause
 * disconnects. The socket field is shared by every method and is assigned only in setConnection.
 * So onResume, onPause, onConnection and emit need onCreate to have run first, or their !! throws.
 * Status reaches callers as the strings connect, disconnect and reconnect_error, through callbacks
 * attached to the socket events.
 */
package com.dortetor.cupidsquest.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dortetor.cupidsquest.BuildConfig

import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Socket

import java.net.URI

import org.json.JSONObject

class SocketConnection(lifecycleOwner: LifecycleOwner,val id:String):DefaultLifecycleObserver {
   private var socket:Socket?=null
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * The handlers registered here report to an empty callback; callers that need the status
     * attach their own through onConnection.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        setConnection {
        }
    }

    /**
     * Each resume connects and then posts this instance's id to /online, so every return to the
     * foreground sends the id again.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        socket!!.connect()
        emit(id){}
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        socket!!.disconnect()
    }
    /**
     * Builds the socket only while the field is null, so repeated calls keep the first instance.
     * It sets a 2000 ms reconnection delay, a websocket-only transport and a fixed query, and
     * takes the URL from BuildConfig. An exception during setup is printed and swallowed, leaving
     * socket null.
     */
    private fun setConnection(on: (connectionStatus: String) -> Unit){
        try {
            if (socket==null) {
                val options = IO.Options()
                options.reconnectionDelay = 2000
                options.query = "__sails_io_sdk_version=1.0.2"
                options.transports = arrayOf("websocket")
                socket = IO.socket(URI.create(BuildConfig.SOCKET_URL), options)
                socket?.on(Socket.EVENT_CONNECT) { args ->
                    if (args != null) {
                        on("connect")
                        if (args.isNotEmpty()) {
                            val data: Any? = args[0]

                        }
                    }
                }
                socket?.on(Socket.EVENT_DISCONNECT) { args ->
                    if (args != null) {
                        on("disconnect")
                        if (args.isNotEmpty()) {
                            val data: Any? = args[0]

                        }
                    }
                }
                socket?.on(Socket.EVENT_CONNECT_ERROR) { args ->
                    if (args != null) {
                        on("reconnect_error")
                        if (args.isNotEmpty()) {
                            val data: Any? = args[0]

                        }
                    }
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }
    /**
     * Adds more listeners on the same three events. Socket.IO keeps every listener, so these run
     * alongside those from setConnection, and calling this twice registers duplicates.
     */
    fun onConnection(on: (connectionStatus: String) -> Unit) {
        socket!!.on(Socket.EVENT_CONNECT) { args ->
            if (args != null) {
                on("connect")
                if (args.isNotEmpty()) {
                    val data: Any? = args[0]

                }
            }
        }
        socket!!.on(Socket.EVENT_DISCONNECT) { args ->
            if (args != null) {
                on("disconnect")
                if (args.isNotEmpty()) {
                    val data: Any? = args[0]

                }
            }
        }
        socket!!.on(Socket.EVENT_CONNECT_ERROR) { args ->
            if (args != null) {
                on("reconnect_error")
                if (args.isNotEmpty()) {
                    val data: Any? = args[0]

                }
            }
        }
    }
    /**
     * The ?. makes this do nothing when the socket was never built.
     */
    fun disConnect(){
        socket?.disconnect()
    }
    /**
     * Emits a post event with payload {"url":"/online","data":{"id":id}}; onSuccess runs when the
     * server acknowledges it.
     */
    private fun emit(id:String,onSuccess: () -> Unit){
        val postData = JSONObject()
        postData.put("url", "/online")
        val obj=JSONObject()
        obj.put("id",id)
        postData.put("data", obj)
        socket!!.emit("post", postData, Ack {
            onSuccess()
        })
    }

}
