/*
 * Gathers the app's shared constants: role names, integer command codes carried in instant
 * messages, and action strings that name broadcasts and screen events. Command codes fall into two
 * ranges that do not overlap. Built-in codes run from -1 for text up to 5. Custom multi-user codes
 * count up from 2048. In the custom block each enable code comes before its disable code: mic is
 * 2053 to enable and 2054 to disable, and camera is 2055 to enable and 2056 to disable. The action
 * strings spell out the package prefix literally instead of building on PACKAGE.
 */
package com.belnorex.frame;

/**
 * Holds only static final primitives and strings, so every value is a compile-time constant
 * inlined into callers, and callers must be recompiled after any change. The error codes start at
 * -99999999, and the null-pointer code is one above it at -99999998.
 */
public  class Constant {

    /**
     * Read by BaseActivity as packageName; changing it leaves the action strings below untouched.
     */
    public static final String PACKAGE = "com.belnorex.sifangtu3";

    /***
     * 错误码，应该断言，让程序崩溃
     */
    public static final int DEMO_ERROR_BASE = -99999999;
    /***
     * 错误码，应该断言，让程序崩溃
     */
    public static final int DEMO_ERROR_NULL_POINTER = DEMO_ERROR_BASE + 1;

    /** 角色属性 */
    public static final String HOST_ROLE = "Host";
    public static final String NORMAL_MEMBER_ROLE = "NormalMember";

    /** ***********IM消息类型************* **/
    // 文字消息
    public static final int AVIMCMD_Text = -1;
    // 默认消息
    public static final int AVIMCMD_None = 0;
    // 加入直播的消息
    public final static int AVIMCMD_EnterLive = AVIMCMD_None + 1;
    // 退出直播的消息
    public final static int AVIMCMD_ExitLive = AVIMCMD_None + 2;
    // 点赞消息
    public final static int AVIMCMD_Praise = AVIMCMD_None + 3;
    // 主播离开消息
    public final static int AVIMCMD_Host_Leave = AVIMCMD_None + 4;
    // 主播回来的消息
    public final static int AVIMCMD_Host_Back = AVIMCMD_None + 5;

    /**
     * At 1000, VIDEO_CLOSE sits outside both the -1 to 5 built-in block and the 2048 to 2059
     * custom block.
     */
    public final static int VIDEO_CLOSE =  1000;


    /** ***********IM自定义消息类型************* **/
    // 默认自定义消息
    public final static int AVIMCMD_MULTI = 2048;
    // 主播请求互动
    public final static int AVIMCMD_MUlTI_HOST_INVITE = AVIMCMD_MULTI + 1;
    // 主播取消邀请互动
    public final static int AVIMCMD_MULTI_CANCEL_INTERACT = AVIMCMD_MULTI + 2;
    // 观众接收邀请连麦
    public final static int AVIMCMD_MUlTI_JOIN = AVIMCMD_MULTI + 3;
    // 观众拒绝邀请连麦
    public final static int AVIMCMD_MUlTI_REFUSE = AVIMCMD_MULTI + 4;

    // 禁止互动者说话消息
    public final static int AVIMCMD_Multi_Host_DisableInteractMic = AVIMCMD_MULTI + 6;
    // 允许互动者说话的消息
    public final static int AVIMCMD_Multi_Host_EnableInteractMic = AVIMCMD_MULTI + 5;
    // 禁止互动者显示画面消息
    public final static int AVIMCMD_Multi_Host_DisableInteractCamera = AVIMCMD_MULTI + 8;
    // 允许互动者显示画面的消息
    public final static int AVIMCMD_Multi_Host_EnableInteractCamera = AVIMCMD_MULTI + 7;

    // 房主拒绝连麦者连麦
    public final static int AVIMCMD_MULTI_HOST_CANCELINVITE = AVIMCMD_MULTI + 9;

    // 主播控制连麦者画面
    public final static int AVIMCMD_MULTI_HOST_CONTROLL_CAMERA = AVIMCMD_MULTI + 10;
    // 主播控制连麦者声音
    public final static int AVIMCMD_MULTI_HOST_CONTROLL_MIC = AVIMCMD_MULTI + 11;



    /**
     * Broadcast-style action strings are matched on their exact full text, so sender and receiver
     * must use the identical value.
     */
    public static final String USERSIGEXPIRED = "com.belnorex.sifangtu3.USERSIGEXPIRED";
    public static final String FORCEOFFLINE = "com.belnorex.sifangtu3.FORCEOFFLINE";



    public static final String LOGIN_SUCCES = "com.belnorex.sifangtu3.LOGIN_SUCCES";
    public static final String LOGIN_FAIL = "com.belnorex.sifangtu3.LOGIN_FAIL";
    public static final String LOGOUT_SUCCES = "com.belnorex.sifangtu3.LOGOUT_SUCCES";

    public static final String ENTER_ROOM_SUCCES = "com.belnorex.sifangtu3.ENTER_ROOM_SUCCES";
    public static final String ENTER_ROOM_FAIL= "com.belnorex.sifangtu3.ENTER_ROOM_FAIL";
    //房间被销毁
    public static final String ROOM_DISCONNECT = "com.belnorex.sifangtu3.ROOM_DISCONNECT";
    public static final String QUITE_ROOM_SUCCES= "com.belnorex.sifangtu3.QUITE_ROOM_SUCCES";

    public static final String RECEIVE_PRIVATE_MESSAGE = "com.belnorex.sifangtu3.RECEIVE_PRIVATE_MESSAGE";
    public static final String RECEIVE_GROUP_MESSAGE_KICK= "com.belnorex.sifangtu3.RECEIVE_GROUP_MESSAGE_KICK";
    public static final String RECEIVE_GROUP_MESSAGE = "com.belnorex.sifangtu3.RECEIVE_GROUP_MESSAGE";
    /**
     * Its value ends in RECEIVE_MESSAGE, which differs from RECEIVE_PRIVATE_MESSAGE above, so a
     * listener registered for one never receives the other.
     */
    public static final String REFRESH_PRIVATE_MESSAGE= "com.belnorex.sifangtu3.RECEIVE_MESSAGE";
    public static final String  REFRESH_SEAT_HOLD   = "com.belnorex.sifangtu3.REFRESH_SEAT_HOLD";

    public static final String LOAD_APK_SQITE="com.belnorex.sifangtu3.LOAD_APK_SQITE";
    public static final String  RELOAD_LAYOUT= "com.belnorex.sifangtu3.RELOAD_LAYOUT";


    /**
     * The values read CHANGE_LOGIN_LAYOUT and CHANGE_UNLOGIN_LAYOUT without the RE prefix, and
     * matching uses the value rather than the field name.
     */
    public static final String  RECHANGE_LOGIN_LAYOUT= "com.belnorex.sifangtu3.CHANGE_LOGIN_LAYOUT";
    public static final String  RECHANGE_UNLOGIN_LAYOUT= "com.belnorex.sifangtu3.CHANGE_UNLOGIN_LAYOUT";
    public static final String WEALTH_REFRESH="com.belnorex.sifangtu3.WEALTH_REFRESH";
    public static final String  RECHARGE_SUCCESS= "com.belnorex.sifangtu3.RECHARGE_SUCCESS";
    public static final String  FRIST_REGISTER= "com.belnorex.sifangtu3.FRIST_REGISTER";

    public static final String ATTEN_SUCCESS= "com.belnorex.sifangtu3.ATTEN_SUCCESS";

    //推流时：要打开连麦
    public static final String ACTION_CAMERA_OPEN_IN_LIVE = "com.belnorex.sifangtu3.ACTION_CAMERA_OPEN_IN_LIVE";
    public static final String ACTION_CAMERA_CLOSE_IN_LIVE = "com.belnorex.sifangtu3.ACTION_CAMERA_CLOSE_IN_LIVE";
    public static final String ACTION_SCREEN_SHARE_IN_LIVE = "com.belnorex.sifangtu3.ACTION_SCREEN_SHARE_IN_LIVE";

    //有人禁声
    public static final String  SOMEONE_SILENCE=   "com.belnorex.sifangtu3.SOMEONE_SILENCE";
    public static final String  SOMEONE_VOICE=   "com.belnorex.sifangtu3.SOMEONE_VOICE";

}
