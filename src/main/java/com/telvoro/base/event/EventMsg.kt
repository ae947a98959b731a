/*
 * Groups event message classes; only the purchase-signature event has data-class equality.
 */
package com.telvoro.base.event

object EventMsg {
    class HomePageBackgroundEvent(val url: String)
    class RefreshDataEvent
    class FinishActActivityEvent

    data class HuaweiSignEvent(var inAppPurchaseData: String,var inAppSignature: String)
}
