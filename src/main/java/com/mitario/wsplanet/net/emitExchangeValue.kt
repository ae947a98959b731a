/*
 * Emits a plain string into the flow without unwrapping any response.
 */
package com.mitario.wsplanet.net

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<String>.emitExchangeValue(value: String) {
    emit(value)
}
