/*
 * Supplies a Repository on demand as a Function0, so it can be handed to anything that calls a
 * provider later.
 */
package com.mitario.k9read.ui.activity

import android.content.ComponentCallbacks

import com.mitario.k9read.net.Repository

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves the Repository from the Koin scope of the given component
class SpecialRepositoryInjector(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<Repository> {
    override fun invoke(): Repository {
        // Nothing is cached here: each call asks Koin again with the stored qualifier and
        // parameters, and the definition's scope decides whether the same instance comes back.
        return componentCallbacks.getKoinScope().get(
            Repository::class,
            qualifier,
            parameters
        )
    }
}
