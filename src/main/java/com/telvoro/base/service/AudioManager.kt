/*
 * Binds callers to AudioPlayerService and keeps one shared AudioServiceBinder for the whole
 * process. bindToService wraps the current activity, or the given context, in a new
 * ContextWrapper. It binds with BIND_AUTO_CREATE, records the wrapper-to-ServiceBinder pair and
 * returns a ServiceToken that holds the wrapper. When the connection arrives, ServiceBinder stores
 * the binder in mBinder. unbindFromService finds the pair through the token's wrapper, unbinds it
 * and clears mBinder once no bindings remain.
 */
package com.telvoro.base.service

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.telvoro.base.utils.ActivityStackManager
import java.util.WeakHashMap

object AudioManager {

    class ServiceBinder(private val mCallback: ServiceConnection?) : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // onBind in AudioPlayerService returns an AudioServiceBinder, so this cast matches it;
            // mBinder is set before the callback runs so the callback can already use it.
            mBinder = service as AudioServiceBinder
            mCallback?.onServiceConnected(className, service)
        }

        override fun onServiceDisconnected(className: ComponentName) {
            mCallback?.onServiceDisconnected(className)
            mBinder = null
        }
    }

    /**
     * Properties
     */
    private val mConnectionMap by lazy { WeakHashMap<Context, ServiceBinder>() }

    var mBinder: AudioServiceBinder? = null


    /**
     * Public
     */
    fun bindToService(context: Context, callback: ServiceConnection): ServiceToken? {
        // The top activity from ActivityStackManager is preferred over the passed context.
        var realContext = ActivityStackManager.getCurrentActivity()
        if (realContext == null) {
            realContext = context as Activity
        }
        try {
            val contextWrapper = ContextWrapper(realContext)
            val binder = ServiceBinder(callback)
            val bindSuccess = contextWrapper.bindService(
                Intent(contextWrapper, AudioPlayerService::class.java),
                binder,
                Context.BIND_AUTO_CREATE
            )
            if (bindSuccess) {
                // Each call creates a new wrapper, so every binding has its own key; the map holds
                // keys weakly and the returned token keeps its wrapper reachable.
                mConnectionMap.put(contextWrapper, binder)
                return ServiceToken(contextWrapper)
            }
        } catch (e: Exception) {
            return null
        }
        return null
    }

    fun unbindFromService(token: ServiceToken?) {
        if (token == null) {
            return
        }
        val contextWrapper = token.contextWrapper
        // A token that is unknown or already unbound finds no entry and is ignored, so unbinding
        // the same token twice does nothing more.
        val binder = mConnectionMap.remove(contextWrapper) ?: return
        contextWrapper.unbindService(binder)
        if (mConnectionMap.isEmpty()) {
            mBinder = null
        }
    }


}
