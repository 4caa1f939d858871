/*
 * Holds the shared string and int constants of the push code: broadcast action strings, keys for
 * extras, preferences and uploaded events, and a few numeric flags and versions. The class has no
 * state and no methods. Every field is a static final primitive or string literal, so Java copies
 * each value into the classes that read it at compile time, and a changed value reaches them only
 * after they are rebuilt. The string value, not the field name, is what gets compared or stored,
 * so renaming a field is harmless while editing a literal changes what every sender and reader
 * must match.
 */
package cn.dradaria.neopush.commons;

/**
 * Fields are read statically as Constant.NAME. Nothing in this class needs an instance, although
 * the implicit public constructor allows one.
 */
public class Constant {

    public static final String BROADCAST_ACTION = "BROADCAST_ACTION";

    public static final String MESSAGE_ACK_QOS = "MESSAGE_ACK_QOS";

    /**
     * Dotted values like this one share the cn.dradaria.neopush prefix also held by
     * CONTROL_APP_PACKAGES_NAME, which keeps them distinct from the short unprefixed values
     * elsewhere in this class.
     */
    public static final String PING_TIMER = "cn.dradaria.neopush.PING_TIMER";

    public static final String RECONNECT = "cn.dradaria.neopush.RECONNECT";

    public static final String SHOW_TIMER = "cn.dradaria.neopush.SHOW_TIMER";

    public static final String MORNING_WAKEUP = "cn.dradaria.neopush.MORNING_WAKEUP";

    public static final String REPING_CHECK_TIMER = "cn.dradaria.neopush.REPING_CHECK_TIMER";

    /**
     * PING_ALARM_START and PING_ALARM_STOP repeat their field names as values and lack the dotted
     * prefix of PING_TIMER, so a string comparison never confuses them with it.
     */
    public static final String PING_ALARM_START = "PING_ALARM_START";

    public static final String PING_ALARM_STOP = "PING_ALARM_STOP";

    public static final String TIMER = "cn.dradaria.neopush.TIMER";

    public static final String NOTIFICATION_MESSAGE_CLICK_EVENT = "NOTIFICATION_MESSAGE_CLICK_EVENT";

    /**
     * The value repeats the field name letter for letter, so code on both sides should use this
     * constant rather than retype the text.
     */
    public static final String PASSTHTHROUGH_MESSAGE_CLICK_EVENT = "PASSTHTHROUGH_MESSAGE_CLICK_EVENT";

    public static final String PUBLISH_ACK_EVENT = "PUBLISH_ACK_EVENT";

    public static final String PUBLISH_COM_EVENT = "PUBLISH_COM_EVENT";

    public static final String PUBLISH_REC_EVENT = "PUBLISH_REC_EVENT";

    public static final String COMMAND_STOP = "COMMAND_STOP";

    public static final String PACKAGE_REMOVED = "PACKAGE_REMOVED";

    public static final String PACKAGE_ADDED = "PACKAGE_ADDED";

    public static final String PACKAGE_REPLACED = "PACKAGE_REPLACED";

    public static final String NOTIFICATION_CLICK = "NOTIFICATION_CLICK";

    public static final String PASSTHROUGH_CLICK = "PASSTHROUGH_CLICK";

    public static final String RECEVE_BROAD_CAST = "RECEVE_BROAD_CAST";

    /**
     * The field name and the value differ here, as they do for SEARCH_APP, DEVICE_ID and
     * PUSH_MESSAGE_NOTIFY. Find usages by the field name, not by the literal.
     */
    public static final String CLICK_SDK_APP = "CLICK_SDK_APP_BROADCAST";

    public static final String SEARCH_APP = "SEARCH_APP_IN_NEOSTORE";

    public static final String PACKINFO = "packinfo";

    public static final String CLICK_NORMAL_APP = "CLICK_NORMAL_APP_BROADCAST";
    /**
     * These values are lower case, in the style of the extra keys below rather than the upper-case
     * action style above.
     */
    public static final String START_DOWNLOAD = "start_download";
    public static final String CANCEL_DOWNLOAD = "cancel_download";

    public static final String SEND_COMMAND = "cn.dradaria.neopush.SEND_COMMAND";

    public static final String MESSAGE_TYPE = "message_type";

    /**
     * MESSAGE_ID and UPLOAD_MESSAGE_ID hold the same string "message_id". A bundle or map written
     * with one can be read with the other, and the two overwrite each other in the same container.
     */
    public static final String MESSAGE_ID = "message_id";
    public static final String ZTE_MESSAGE_ID = "zte_message_id";
    public static final String PUSH_MSG_ID = "push_message_id";
    public static final String PUSH_DEVICE_INFO = "push_device_info";
    public static final String PUSH_MESSAGE_SHOW = "push_message_show";
    public static final String PUSH_MESSAGE_NOTIFY = "push_message_begin_show";
    public static final String PUSH_MESSAGE_ACK = "push_message_ack";
    public static final String PUSH_MESSAGE_CLICK = "push_message_click";
    public static final String PUSH_MSG_QOS = "push_message_qos";
    public static final String PUSH_MSG_RETCODE = "push_message_retcode";

    public static final String MESSAGE_NUM = "message_num";

    public static final String APPID = "appId";
    public static final String APPKEY = "appKey";

    public static final String REQUEST_ID = "requestId";

    public static final String RESULT_CODE = "result_code";

    public static final String REASON = "reason";

    public static final String DESCRIPTION = "description";

    public static final String ALIAS = "alias";
    public static final String ALIAS_SET_TIME = "alias_set_time";

    public static final String REGISTER_SET_TIME = "register_set_time";

    public static final String EXTRA = "extra";

    public static final String MESSAGE_OBJ = "MESSAGE_OBJ";

    /**
     * The stored key is "relate_id", not a string derived from the field name, so lookups must go
     * through this constant.
     */
    public static final String DEVICE_ID = "relate_id";

    /**
     * Upper-camel names such as SetDeviceTime, SaveReg, SaveDeviceID, SaveSDK and SaveCrashLog
     * break the upper-case field style. Their values match their names except SaveSDK, whose value
     * is "SaveSdkVersion".
     */
    public static final String SetDeviceTime = "SetDeviceTime";

    public static final String COMMAND = "command";
    public static final String USE_COMMON_CONTROL = "use_common_control";

    public static final String NOTIFY_ID = "notify_id";

    public static final String NOTIFY_TYPE = "notify_type";

    public static final String NOTIFY_TIME = "notify_time";

    public static final String SaveReg = "SaveReg";

    public static final String REG_ID = "reg_id";
    public static final String REG_FILE_NAME = "reg_apps";
    public static final String UNREG_FLAG = "unreg_flag";

    public static final String SaveDeviceID = "SaveDeviceID";

    public static final String SaveSDK = "SaveSdkVersion";

    public static final String SaveCrashLog = "SaveCrashLog";

    public static final String OVERDATE_TIME = "overdate_time";

    public static final String IS_ON_OPEN = "is_on_open";

    public static final String DOWNLOAD_ID = "download_id";

    public static final String APP_PACKAGE = "app_package";

    public static final String APP_VERSION = "app_version";
    public static final String MESSAGE_PACKAGENAME_ARRAY = "MESSAGE_PACKAGENAME_ARRAY";
    public static final String MESSAGE_ID_ARRAY = "MESSAGE_ID_ARRAY";

    /**
     * This is a compile-time int, so each class that compares against it keeps the value from its
     * own build. Change it and recompile every user together.
     */
    public static final int PROTOCOL_VERSION = 24;

    public static final String LONGITUDE = "longitude";

    public static final String LATITUDE = "latitude";

    public static final String BEAT_HEART_NORMAL = "BEAT_HEART_NORMAL";

    public static final String CAN_NOT_CONNECT_COUNT = "can_not_connect_count";

    public static final String SEND_PING = "send_ping";

    public static final String LAST_TOPIC_GET_TIME = "topic_get_time";
    public static final String LAST_CONFIGURATION_GET_TIME = "last_configuration_get_time";
    public static final String LAST_CONFIGURATION_CACHE_TIME = "last_configuration_cache_time";
    public static final String NOTIFICATION = "notification";
    public static final String TOPICS = "topics";
    public static final String CONTENT = "content";
    public static final String TITLE = "title";

    public static final String IMEI = "imei";

    public static final String CRASH_FILE_NAME_HEAD = "neoPushCrash";

    public static final String SP_FILE_NAME = "nubiapush_extra";

    public static final String TICKET_CONTENT = "ticket_content";
    public static final String TICKET_TIME = "ticket_time";
    public static final String SAVE_TICKET_INFO = "save_ticket_info";
    public static final String EXTRA_DOWNLOAD_URI = "download_uri";
    public static final String EXTRA_INTENT_URI = "intent_uri";
    public static final String EXTRA_WEB_URI = "web_uri";
    public static final String EXTRA_DOWNLOAD_PKG = "download_package";

    public static final String MESSAGE_RETURN_CODE = "message_return_code";

    public static final String TOPIC_SET_TIME = "topic_set_time";

    public static final String NUBIA_ACCOUNT_FIELD_USER_ID = "userId";

    public static final String NUBIA_ACCOUNT_APP_NAME = "cn.dradaria.accounts";

    public static final String CLIENT_APPID = "client_appid";
    public static final String CLIENT_APPKEY = "client_appkey";
    public static final String CLIENT_PACKNAME = "client_packname";

    public static final String SET_ISDEBUG = "SET_ISDEBUG";

    public static final String RECEIVE_MESSAGE_ACTION = "cn.dradaria.neopush.RECEIVE_MESSAGE";

    /**
     * The value begins with a dot, so it is a suffix to be joined after a package-name string to
     * form a full permission name. On its own it is not complete.
     */
    public static final String RECEIVE_MESSAGE_PERMISSION = ".permission.NUBIAPUSH_RECEIVE";
    public static final String INSTALL_AUTO = "install_auto";

    public static final String ISNUBIAPUSH_SHOW = "isnubiapush_show";

    public static final String IS_DEBUG = "IS_DEBUG";

    public static final String CONTROL_APP_PACKAGES_NAME = "cn.dradaria.neopush";

    /**
     * The four TYPE_ values are distinct powers of two (1, 2, 4, 8), so they can be OR-ed into one
     * int and tested with a mask. For example, 2 | 8 = 10; then 10 & TYPE_CLICKED is 8, which is
     * non-zero, and 10 & TYPE_PASS_THROUGH is 0.
     */
    public static final int TYPE_PASS_THROUGH = 1;
    public static final int TYPE_UNNOTIFIED = 2;
    public static final int TYPE_NOTIFIED_BUT_NOT_CLICKED = 4;
    public static final int TYPE_CLICKED = 8;

    public static final String UNKNOWN = "unknown";

    public static final String QUERY_DATABASE_FLAG_TIME = "QUERY_DATABASE_FLAG_TIME";
    public static final String QUERY_DATABASE_NORMAL_TIME = "QUERY_DATABASE_NORMAL_TIME";

    public static final String UPDATE_VIEW = "update_view";
    public static final String CHECK_UPGRADE_TIME = "check_upgrade_time";

    /**
     * "ifdebug", "IS_DEBUG" and "SET_ISDEBUG" are three different strings; pick the constant that
     * matches the key actually written.
     */
    public static final String IFDEBUG = "ifdebug";

    public static final String MARKET_APP_ID = "market_app_id";

    public static final String SHOW_ON_NOTIFICATION_BAR = "show_on_notification_bar";

    public static final String DEST_PACKAGE = "dest_package";

    public static final String PACKAGE_NAME = "package_name";

    public static final String DWNL_PACKAGE_NAME = "dwnl_package_name";

    public static final String DWNL_LABLE_NAME = "dwnl_lable_name";

    /**
     * The COMMON_ keys all share the "common_" prefix, which keeps them apart from the similarly
     * named keys above.
     */
    public static final String COMMON_ACTION = "common_action";
    public static final String COMMON_CLASSNAME = "common_classname";
    public static final String COMMON_TYPE = "common_type";
    public static final String COMMON_URI = "common_uri";
    public static final String COMMON_EXTRA = "common_extra";

    public static final String WAKEUP_CONFIGURATION = "wakeup_configuration";

    public static final String UPDATE_PATH = "Upgrade";

    public static final String PUSH_UNREGISTER_REASON = "push_unregister_reason";

    public static final String PUSH_APP_START = "push_app_start";

    public static final String PUSH_APP_ACTIVE = "push_app_active";

    public static final String PUSH_APP_REGISTER = "push_app_register";

    public static final String PUSH_APP_UNREGISTER = "push_app_unregister";

    public static final String PUSH_APP_PROFILE = "push_app_profile";

    public static final String PUSH_APP_TOPIC = "push_app_topic";

    public static final String PUSH_APP_ALIAS = "push_app_alias";

    public static final String PUSH_APP_REGID = "push_app_regid";

    public static final String NUBIA_ACCOUNT_TYPE = "com.ztemt";

    /**
     * The UPLOAD_ group mixes styles: UPLOAD_EVENT_NAME's value "breathicon" bears no relation to
     * its field name.
     */
    public static final String UPLOAD_NOTIFI_PACKAGE_INSTALL = "package_install";
    public static final String UPLOAD_END_TIME = "end_time";
    public static final String UPLOAD_NOTIFI_EVENT = "msg_event_name";
    public static final String UPLOAD_MESSAGE_ID = "message_id";
    public static final String UPLOAD_MESSAGE_PACKAGE_NAME = "message_package_name";

    public static final String UPLOAD_ICON_SHOW_TYPE = "icon_show_type";

    public static final String UPLOAD_EVENT_NAME = "breathicon";

    public static final String RESTART_PUSH_SERVICE = "cn.dradaria.neopush.RESTART_PUSH_SERVICE";

    /**
     * The BEAT_HEART_ values, together with BEAT_HEART_NORMAL above, each equal their field name,
     * so they are compared as plain upper-case strings.
     */
    public static final String BEAT_HEART_RECONNECT = "BEAT_HEART_RECONNECT";
    public static final String BEAT_HEART_BY_TIMER = "BEAT_HEART_BY_TIMER";
    public static final String BEAT_HEART_STOP = "BEAT_HEART_STOP";
    public static final String BEAT_HEART_BY_ALARM = "BEAT_HEART_BY_ALARM";
    public static final String IS_CLICK = "isclick";
    public static final String SHOULD_QUERY_DATABASE = "SHOULD_QUERY_DATABASE";

    /**
     * Every DEVICE_INFO_ key starts with "device_info_", followed by the part of its field name
     * after DEVICE_INFO_, in lower case.
     */
    public static final String DEVICE_INFO_IMEI = "device_info_imei";
    public static final String DEVICE_INFO_DEVICE_BRAND = "device_info_device_brand";
    public static final String DEVICE_INFO_MODEL = "device_info_model";
    public static final String DEVICE_INFO_SOFTWARE = "device_info_software";
    public static final String DEVICE_INFO_OS_VERSION = "device_info_os_version";
    public static final String DEVICE_INFO_UI_VERSION = "device_info_ui_version";
    /**
     * This is a compile-time int like PROTOCOL_VERSION. It is inlined into callers, so a new value
     * needs a rebuild of every class that reads it.
     */
    public static final int SDK_VERSION = 218;

    public static final String NOTIFICATION_CHANNEL_ID = "channel_nubiapush";
    /**
     * This non-ASCII literal only survives if the source is compiled as UTF-8; any other encoding
     * garbles the text.
     */
    public static final String NOTIFICATION_CHANNEL_NAME = "消息中心";
    public static final String NOTIFICATION_ID = "notification_id";

    public static final String CHECK_UPDATE_ACTION = "cn.dradaria.neopush.CHECK_UPDATE";

    public static final String MESSAGE_SUB_TYPE = "message_sub_type";

    /**
     * This is an inner class with only constant fields. Its members are read as
     * Constant.ClientMessageType.NAME without any enclosing instance.
     */
    public class ClientMessageType {
        public static final String SHOW = "show";
        public static final String DOWN = "down";
        public static final String ACTIVE = "active";
        public static final String DELETE = "delete";
        public static final String SET_ALIAS = "set_alias";
        public static final String SET_TOPIC = "set_topic";
        public static final String UNSET_TOPIC = "unset_topic";
        /**
         * This is the only camelCase value in the group; the exact string, case included, is what
         * must match.
         */
        public static final String GET_TOPICS = "getTopics";
        public static final String SEND_CLECK = "send_click";
        public static final String REGISTER_APP = "register_app";
        public static final String UNREGISTER_APP = "unregister_app";
    }

}
