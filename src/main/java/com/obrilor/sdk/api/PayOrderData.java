/*
 * Public fields filled in by the app. BaseActivity reads this object from the "data" extra and
 * copies every field into PayOrderParams.
 */
package com.obrilor.sdk.api;

import java.io.Serializable;

/**
 * 应用传给支付界面的订单信息（放在 Intent extra 里，所以可序列化）。
 */
public class PayOrderData implements Serializable {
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
}
