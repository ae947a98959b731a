/*
 * Process-wide Application reference; reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package com.mitario.wsplanet.ext

import android.app.Application

lateinit var application: Application
