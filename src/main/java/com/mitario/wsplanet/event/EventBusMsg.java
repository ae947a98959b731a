/*
 * Holds three mutable strings (tag, msg and data) and a set of public string constants. Instances
 * are plain holders with getters and setters and no checks, so any field may be null. The
 * constants sit beside the fields, and nothing in this class links them to the tag. A sender
 * builds an instance with one or three arguments. A receiver reads the fields back through the
 * getters.
 */
package com.mitario.wsplanet.event;

public class EventBusMsg {
    public static final String UNITY_COMPLETE_Event = "UnityCompleteEvent";
    public static final String NETWORK_DIALOG_FLASH = "network_dialog_flash";
    public static final String WXLOGIN_SUCCESS = "wxlogin_success";
    public static final String WXLOGIN_CANCEL = "wxlogin_cancel";
    public static final String WXLOGIN_DENIED = "wxlogin_denied";

    public static final String FLASH_AUDIO_LIST = "flash_audio_list";
    public static final String PHONE_RINGING = "phone_ringing";
    public static final String SET_PLAYING_STATE = "set_playing_state";
    public static final String NOTIFY_LIST = "notify_list";

    public static final String PLAYER_COMPLETE = "player_complete";
    public static final String PLAYER_NEXT_AUDIO= "player_next_audio";
    public static final String PLAYER_LAST_AUDIO= "player_last_audio";
    public static final String PLAYER_PREPAR= "player_prepar";

    public static final String VISIBLE_PLAYE_RVIEW ="visiblePlayerView";
    public static final String GONE_PLAYE_RVIEW ="gonePlayerView";


    public  static  final  String  HW_SIGN = "hw_sign";


    private String tag;

    private String msg;

    private String data;

    /**
     * Takes all three values as given, with no null or empty checks.
     */
    public EventBusMsg(String tag, String msg, String data) {
        this.tag = tag;
        this.msg = msg;
        this.data = data;
    }

    /**
     * Only tag is set here, so getMsg and getData return null until their setters are called.
     */
    public EventBusMsg(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
