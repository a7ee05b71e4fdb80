/*
 * Opens a TCP connection to a classwork server and sends a join request followed by the user's
 * avatar as PNG bytes. joinToClasswork returns an Observable that does nothing until subscribed,
 * then runs on the IO scheduler and delivers on the main thread. The callable decodes the server
 * address and connects. It picks an avatar bitmap (the remote one, else the placeholder) and
 * encodes it. It writes a newline-terminated JSON header and then the raw image. It returns
 * SUCCESS with the open channel, or ERROR after closing it.
 */
package eu.weldador.mozabook.net.tasks

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build

import androidx.core.content.ContextCompat

import com.squareup.picasso.Picasso

import eu.weldador.mozabook.R
import eu.weldador.mozabook.net.states.ClassworkConnectionState
import eu.weldador.mozabook.services.classwork.ServerInfo

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.channels.SocketChannel
import java.nio.charset.StandardCharsets

import org.json.JSONObject

import timber.log.Timber

class TcpSocketJoinTask(
    private val context: Context,
    private val commandId: Int,
    private val userName: String,
    private val userSession: String,
    private val domainId: String,
    private val avatarUrl: String
) {
    /**
     * Every failure path closes the channel before returning ERROR, so only SUCCESS hands an open
     * channel to the caller, who then owns closing it.
     */
    fun joinToClasswork(info: ServerInfo): Observable<ClassworkConnectionState> {
        Timber.d("join to classwork")
        return Observable.fromCallable {
            var socketChannel: SocketChannel? = null
            try {
                // Decode server address
                val host = URLDecoder.decode(
                    info.socketAddress!!.hostName,
                    "UTF-8"
                )
                val port = info.socketAddress!!.port
                val address = InetSocketAddress(host, port)
                socketChannel = SocketChannel.open(
                    InetSocketAddress(address.hostName, address.port)
                )
                socketChannel.socket().soTimeout = 3000
                // open() connects while still blocking; after the switch to non-blocking, a write
                // may send only part of a buffer, hence the hasRemaining loops below.
                socketChannel.configureBlocking(false)

                // Get avatar bitmap
                var avatarBitmap: Bitmap? = null
                if (avatarUrl.isNotEmpty()) {
                    try {
                        // Picasso's get() loads synchronously, which works because this runs on
                        // the IO scheduler; any failure is only logged and falls through to the
                        // placeholder.
                        avatarBitmap =
                            Picasso.get().load(avatarUrl).placeholder(R.drawable.avatar_placeholder).get()
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
                if (avatarBitmap == null) {
                    val drawable = ContextCompat.getDrawable(
                        context,
                        R.drawable.avatar_placeholder
                    )
                    if (drawable != null) {
                        // The cast assumes the placeholder is a BitmapDrawable; any other drawable
                        // type throws ClassCastException, reported as ERROR by the outer catch.
                        avatarBitmap = (drawable as BitmapDrawable).bitmap
                    }
                }
                if (avatarBitmap == null) {
                    socketChannel.close()
                    return@fromCallable ClassworkConnectionState.ERROR("avatarBitmap is null")
                }

                // Get avatar bitmap bytes
                var avatarBitmapBytes: ByteArray? = null
                val stream = ByteArrayOutputStream()
                // PNG is lossless, so the quality argument is ignored; the resulting byte count is
                // announced in the header as avatar_image_size.
                avatarBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                try {
                    stream.flush()
                    avatarBitmapBytes = stream.toByteArray()
                    stream.close()
                } catch (e: IOException) {
                    socketChannel.close()
                    return@fromCallable ClassworkConnectionState.ERROR(e.message!!)
                }
                if (avatarBitmapBytes == null) {
                    socketChannel.close()
                    return@fromCallable ClassworkConnectionState.ERROR("avatarBitmapBytes is null")
                }

                // Send JOIN CLASSWORK command to classwork server
                val command = JSONObject()
                command.put("command", "join_classwork")
                command.put("command_id", commandId)
                command.put("name", userName)
                command.put("avatar_image_size", avatarBitmapBytes.size)
                command.put("os_version", "Android " + Build.VERSION.RELEASE)
                command.put("user_id", userSession)
                command.put("domain_id", domainId)
                Timber.d("command: %s", command.toString())
                try {
                    // Wire order is one UTF-8 JSON line ending in a newline, then exactly
                    // avatar_image_size raw PNG bytes, so the header must go first.
                    val commandBuffer = ByteBuffer.wrap(
                        (command.toString() + '\n').toByteArray(StandardCharsets.UTF_8)
                    )
                    while (commandBuffer.hasRemaining()) {
                        socketChannel.write(commandBuffer)
                    }
                    val avatarBuffer = ByteBuffer.wrap(avatarBitmapBytes)
                    while (avatarBuffer.hasRemaining()) {
                        socketChannel.write(avatarBuffer)
                    }
                } catch (e: IOException) {
                    Timber.e(e)
                    socketChannel.close()
                    return@fromCallable ClassworkConnectionState.ERROR(e.message!!)
                }
                // On success the channel stays open and non-blocking for the caller.
                ClassworkConnectionState.SUCCESS(socketChannel, info)
            } catch (e: Exception) {
                Timber.e(e)
                runCatching { socketChannel?.close() }
                ClassworkConnectionState.ERROR(e.message ?: e.toString())
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
