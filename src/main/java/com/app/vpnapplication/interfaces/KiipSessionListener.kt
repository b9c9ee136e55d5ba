/*
 * Receives a session's start, each saved moment and its end, with any error.
 */
package com.app.vpnapplication.interfaces

import me.kiip.sdk.Poptart

interface KiipSessionListener {
    fun onStartSession(poptart: Poptart?, exception: Exception?)

    fun onSaveMoment(poptart: Poptart?, momentId: String?)

    fun onEndSession(exception: Exception?)
}
