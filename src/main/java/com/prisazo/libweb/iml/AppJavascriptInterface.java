/*
 * Declares three app actions: authorization by app id, payment, element click.
 */
package com.prisazo.libweb.iml;

public interface AppJavascriptInterface {

    void reqAuth(String appId);

    void openPay(String aid);

    public void onClickElement(String elementName);
}
