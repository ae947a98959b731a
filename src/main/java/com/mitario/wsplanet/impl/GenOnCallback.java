/*
 * Turns each callback outcome into a log line, an optional toast, and a JavaScript call through
 * the delegate. The call's name is built from "on", the action and the outcome word, with the
 * escaped message as a single-quoted argument. For example, action "Pay" and message it's give
 * onPaySuccess('it\'s'). The string constants are ready-made action values.
 */
package com.mitario.wsplanet.impl;

import com.blankj.utilcode.util.ToastUtils;
import com.prisazo.libweb.delegate.EpgLogDelegate;
import com.blankj.utilcode.util.LogUtils;
import com.mitario.wsplanet.inf.OnCallback;

public class GenOnCallback implements OnCallback {


    public final static String USER = "User";
    public final static String LOGIN = "Login";
    public final static String PAY = "Pay";
    public final static String DSL = "DSL";
    public final static String AUTH ="Auth";
    public final static String PLAY_URL ="PlayUrl";

    private String mAction;

    private String TAG ="";

    private boolean debug;

    private EpgLogDelegate mEpgLogDelegate;

    /**
     * The action is pasted unescaped into the JavaScript function name, so it must be a plain
     * identifier fragment. A null delegate reduces every callback to logging and toasting.
     */
    public GenOnCallback(String action, EpgLogDelegate delegate) {
        LogUtils.i("","GenOnCallback: " + action);
        mAction = action;
        mEpgLogDelegate = delegate;
    }

    @Override
    public void onSuccess(String msg) {
        String s = "onSuccess:mAction= " + mAction + " msg=" + msg;
        LogUtils.i(TAG, s);
        toast(s);
        // A null msg makes escapeJs return null, and String.format turns that into the text null,
        // so the page receives the string 'null'.
        if (mEpgLogDelegate != null)
            mEpgLogDelegate.webLoadJavascript(String.format("on%sSuccess('%s')", mAction, escapeJs(msg)));
    }

    @Override
    public void onFail(String msg) {
        String s = "onFail:mAction= " + mAction + " msg=" + msg;
        LogUtils.i(TAG, s);
        toast(s);

        if (mEpgLogDelegate != null)
            mEpgLogDelegate.webLoadJavascript(String.format("on%sFail('%s')", mAction, escapeJs(msg)));
    }

    @Override
    public void onInfo(String msg) {
        String s = "onInfo:mAction= " + mAction + " msg=" + msg;
        toast(s);
        LogUtils.i(TAG, s);
        if (mEpgLogDelegate != null) {
            mEpgLogDelegate.webLoadJavascript(String.format("on%sInfo('%s')", mAction, escapeJs(msg)));
        }
    }

    // Escapes a value so it stays inside a single-quoted JavaScript string literal.
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first, so the backslashes added by the later replacements are
        // not doubled again. For example, a\'b becomes a\\\'b. The line and paragraph separators
        // are escaped because JavaScript string literals cannot span them.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    private void toast(String info) {
        // Toasts appear only when debug is true; otherwise this method does nothing.
        if (debug) {
            ToastUtils.showLong(info);
        }
    }
}
