/*
 * Request-side copy of PayOrderData, built field by field, so later changes to the order data do
 * not affect these params. A null argument throws NullPointerException on the first field read.
 */
package com.obrilor.sdk.internal.model.request;

import com.obrilor.sdk.api.PayOrderData;

public class PayOrderParams {
    public String accountId;
    public String appOrderCode;
    public int orderType;
    public String commodityId;
    public int commodityType;
    public int payMoney;
    public String commodityName;
    public int commodityCount;
    public String serverId;
    public String serverName;

    /**
     * A field added to PayOrderData must also be copied here, or it is dropped from the request.
     */
    public PayOrderParams(PayOrderData d) {
        accountId = d.accountId;
        appOrderCode = d.appOrderCode;
        orderType = d.orderType;
        commodityId = d.commodityId;
        commodityType = d.commodityType;
        payMoney = d.payMoney;
        commodityName = d.commodityName;
        commodityCount = d.commodityCount;
        serverId = d.serverId;
        serverName = d.serverName;
    }
}
