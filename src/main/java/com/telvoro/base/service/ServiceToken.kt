/*
 * Handle from AudioManager.bindToService naming the wrapper whose binding unbindFromService
 * releases.
 */
package com.telvoro.base.service

import android.content.ContextWrapper

class ServiceToken(var contextWrapper: ContextWrapper)
