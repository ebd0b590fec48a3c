/*
 * Holds Android runtime permission names as public string constants, grouped the same way as the
 * class comment above, plus a default list built from six of them. The default list is a public
 * static array that getDefaultPermissions returns and setDefaultPermissions replaces. Every caller
 * in the process therefore shares one array reference. A change made through the setter, or by
 * writing into the returned array, is seen by every later reader.
 */
package com.example.appframework.permission.permissionIcon;

public class PermissionContent {
    /**
     * 日历组:
     读取日历 android.permission.READ_CALENDAR
     写入日历 android.permission.WRITE_CALENDAR
     *
     *
     语音组：
     录音 android.permission.RECORD_AUDIO


     电话组：
     读取电话状态 android.permission.READ_PHONE_STATE
     拨打电话 android.permission.CALL_PHONE
     读取通话记录 android.permission.READ_CALL_LOG
     写入通话记录 android.permission.WRITE_CALL_LOG
     添加语音邮箱 com.android.voicemail.permission.ADD_VOICEMAIL
     使用SIP android.permission.USE_SIP
     处理拨出电话 android.permission.PROCESS_OUTGOING_CALLS

     相机组：
     使用相机 android.permission.CAMERA

     传感器：android.permission.BODY_SENSORS 体感传感器
     *
     *地理位置组：
     精确定位 android.permission.ACCESS_FINE_LOCATION
     模糊定位 android.permission.ACCESS_COARSE_LOCATION
     *
     *
     *
     存储卡：
     读取存储卡 android.permission.READ_EXTERNAL_STORAGE
     写入存储卡 android.permission.WRITE_EXTERNAL_STORAGE
     短信：
     读取短信 android.permission.READ_SMS
     接收WAP推送 android.permission.RECEIVE_WAP_PUSH
     接收彩信 android.permission.RECEIVE_MMS
     接收短信 android.permission.RECEIVE_SMS
     发短信 android.permission.SEND_SMS
     联系人:
     读取联系人：
     android.permission.READ_CONTACTS
     写入联系人
     android.permission.WRITE_CONTACTS
     访问账户Gmail列表
     android.permission.GET_ACCOUNTS
     网络
     android.permission.INTERNET
     */
          public static final String writeContacts="android.permission.WRITE_CONTACTS";
    /**
     * Contact-group permissions. Each value is the exact string Android uses as the permission
     * name, so it can be passed as-is to checkSelfPermission or requestPermissions.
     */
    public static final String getAccounts="android.permission.GET_ACCOUNTS";
    public static final String readContacts="android.permission.READ_CONTACTS";

    /**
     * Phone-group permissions, from call log and phone state through SIP use and outgoing call
     * handling.
     */
    public static final String readCallLog="android.permission.READ_CALL_LOG";
    public static final String readPhoneState="android.permission.READ_PHONE_STATE";
    public static final String callPhone="android.permission.CALL_PHONE";
    public static final String writeCallLog="android.permission.WRITE_CALL_LOG";
    public static final String useSip="android.permission.USE_SIP";
    public static final String processOutgoingCalls="android.permission.PROCESS_OUTGOING_CALLS";
    /**
     * The voicemail permission has the com.android.voicemail.permission prefix, unlike the
     * android.permission prefix on the rest.
     */
    public static final String addVoicemail="com.android.voicemail.permission.ADD_VOICEMAIL";

    public static final String readCalendar="android.permission.READ_CALENDAR";
    public static final String writeCalendar="android.permission.WRITE_CALENDAR";

    public static final String camera="android.permission.CAMERA";
    /**
     * INTERNET is a normal permission that Android grants at install time, so a runtime check
     * already finds it granted.
     */
    public static final String internet="android.permission.INTERNET";
    public static final String bodySensors="android.permission.BODY_SENSORS";

    /**
     * Fine and coarse location are separate entries, so a check reports each one on its own.
     */
    public static final String accessFineLocation="android.permission.ACCESS_FINE_LOCATION";
    public static final String accessCoarseLocation="android.permission.ACCESS_COARSE_LOCATION";

    public static final String readExternalStorage="android.permission.READ_EXTERNAL_STORAGE";
    public static final String writeExternalStorage="android.permission.WRITE_EXTERNAL_STORAGE";

    public static final String recordAudio="android.permission.RECORD_AUDIO";

    /**
     * SMS-group permissions for reading, receiving and sending messages.
     */
    public static final String readSms="android.permission.READ_SMS";
    public static final String receiveWapPush="android.permission.RECEIVE_WAP_PUSH";
    public static final String receiveMms="android.permission.RECEIVE_MMS";
    public static final String receiveSms="android.permission.RECEIVE_SMS";
    public static final String sendSms="android.permission.SEND_SMS";
    /**
     * Returns the shared array itself, not a copy, so writing into its elements changes the
     * defaults for every later caller.
     */
    public static String[] getDefaultPermissions() {
        return defaultPermissions;
    }

    /**
     * 默认需要申请的权限
     */
        public static String[] defaultPermissions={internet,writeExternalStorage,accessFineLocation,accessCoarseLocation,readExternalStorage,camera};

    /**
     * Swaps in the given array reference as the new default without any check, so a null or empty
     * array is stored as given.
     */
    public static void setDefaultPermissions(String[] defaultPermissions) {
        PermissionContent.defaultPermissions = defaultPermissions;
    }
}
