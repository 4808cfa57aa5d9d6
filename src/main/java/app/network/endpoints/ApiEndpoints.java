/*
 * Holds the HTTPS addresses the app calls, as string constants built once at class initialization
 * by joining a scheme, a host and a path. Almost all of them take the host from DOMAIN_HOST, which
 * is read from the app.domain.host system property and has a built-in default. Two take SERVER_IP
 * instead, and three point at WeChat's public OAuth API. Besides DOMAIN_HOST, the only mutable
 * state is a static enabled flag with a getter and a setter.
 */
package app.network.endpoints;

public class ApiEndpoints {
    /**
     * Class-wide switch shared by every caller. As a static boolean it starts false until
     * setEnabled is called. Within this class it is read only through getEnabled.
     */
    private static boolean enabled;

    public static boolean getEnabled() {
        return enabled;
    }

    /**
     * The parameter shadows the field, which is why the assignment names the field through the
     * class.
     */
    public static void setEnabled(boolean enabled) {
        ApiEndpoints.enabled = enabled;
    }

    public static String DOMAIN_HOST = System.getProperty("app.domain.host", "app-server.example");
    /**
     * Holds the same literal as DOMAIN_HOST's default, as does DOMAIN_HOST_SECONDARY, and no URL
     * in this class is built from either. Both are compile-time constants, so their values are
     * copied into any class that reads them, and changing them requires recompiling those classes.
     */
    public static final String DOMAIN_HOST_BACKUP = "app-server.example";
    public static final String DOMAIN_HOST_SECONDARY = "app-server.example";
    /**
     * Unlike DOMAIN_HOST, this is a compile-time constant. SYS_BKDM and IP_BKDM, which are built
     * from it, are therefore fixed when compiled and ignore the app.domain.host property.
     */
    public static final String SERVER_IP = "203.0.113.10";

    public static final String USER_BANNER = "https://"+DOMAIN_HOST+"/user/banner.php";
    public static final String USER_TOP_USERS = "https://"+DOMAIN_HOST+"/user/topusers.php";

    /**
     * Same text as USER_TOP_USERS, built separately, so the two match by equals only.
     */
    public static final String USER_TOP_USERS_ALT = "https://"+DOMAIN_HOST+"/user/topusers.php";

    public static final String USER_REGISTER = "https://"+DOMAIN_HOST+"/user/register.php";

    public static final String USER_VERIFY_CODE = "https://"+DOMAIN_HOST+"/user/verifycode.php";

    public static final String USER_LOGIN = "https://"+DOMAIN_HOST+"/user/login.php";

    public static final String USER_QUICK_LOGIN = "https://"+DOMAIN_HOST+"/user/quicklogin.php";

    public static final String USER_OPENID_LOGIN = "https://"+DOMAIN_HOST+"/user/openid_login.php";

    public static final String USER_LOGIN_RESET_PASSWORD = "https://"+DOMAIN_HOST+"/user/login/reset_passwd.php";

    public static final String USER_LOGOUT = "https://"+DOMAIN_HOST+"/user/logout.php";

    public static final String USER_UPDATE = "https://"+DOMAIN_HOST+"/user/update.php";

    public static final String USER_UPDATE_INDEX = "https://"+DOMAIN_HOST+"/user/update/index.php";

    public static final String USER_UPLOAD = "https://"+DOMAIN_HOST+"/user/upload.php";

    public static final String NEARBY_USER_INDEX = "https://"+DOMAIN_HOST+"/user/nearby/index.php";

    public static final String USER_VIEW_INFO = "https://"+DOMAIN_HOST+"/user/viewinfo.php";

    public static final String USER_VIEW_INFO_PAY_SELLER = "https://"+DOMAIN_HOST+"/user/viewinfo/pay_user_seller.php";

    public static final String USER_VIEW_RAND_ID = "https://"+DOMAIN_HOST+"/user/viewinfo/rand_userid.php";

    /**
     * These follow calls live under /user/. NEARBY_ADD_FOLLOW and NEARBY_DEL_FOLLOW further down
     * use /nearby/ and are different URLs.
     */
    public static final String USER_ADD_FOLLOW = "https://"+DOMAIN_HOST+"/user/addfollow.php";

    public static final String USER_DEL_FOLLOW = "https://"+DOMAIN_HOST+"/user/delfollow.php";

    public static final String USER_GUARD_QUERY = "https://"+DOMAIN_HOST+"/user/guardquery.php";

    /**
     * The red packet constants split between /user/getredpacket.php, /user/putpackets.php and the
     * /user/getredpacket/ directory, which holds the open and details files.
     */
    public static final String USER_GET_RED_PACKET = "https://"+DOMAIN_HOST+"/user/getredpacket.php";

    public static final String USER_PUT_PACKETS = "https://"+DOMAIN_HOST+"/user/putpackets.php";

    public static final String USER_OPEN_PACKET = "https://"+DOMAIN_HOST+"/user/getredpacket/openpacket.php";

    public static final String USER_PACKET_DETAILS = "https://"+DOMAIN_HOST+"/user/getredpacket/getpacketdetails.php";

    public static final String USER_GUARD_DETAIL = "https://"+DOMAIN_HOST+"/user/guarddetail.php?userid=";

    public static final String USER_GUARD_HELP = "https://"+DOMAIN_HOST+"/user/guardhelp.php";

    public static final String USER_GUARD_LIST = "https://"+DOMAIN_HOST+"/user/guardlist.php";

    public static final String USER_BLACKLIST = "https://"+DOMAIN_HOST+"/user/blacklist.php";

    public static final String USER_MEDALS = "https://"+DOMAIN_HOST+"/user/medals.php";

    public static final String USER_MEILI_DESC = "https://"+DOMAIN_HOST+"/user/meili_desc.php";

    public static final String USER_CAIFU_DESC = "https://"+DOMAIN_HOST+"/user/caifu_desc.php";

    public static final String USER_ACCOST = "https://"+DOMAIN_HOST+"/user/accost.php";

    public static final String USER_MY_GUARDIAN = "https://"+DOMAIN_HOST+"/user/myguardian.php";

    public static final String USER_FUNS_LIST = "https://"+DOMAIN_HOST+"/user/funslist.php";

    /**
     * The literal ends with a space after .php, so this string does not equal USER_FUNS_LIST. The
     * space is carried into any URL requested with it.
     */
    public static final String USER_FUNS_LIST_ALT = "https://"+DOMAIN_HOST+"/user/funslist.php ";



    public static final String USER_GROWTH = "https://"+DOMAIN_HOST+"/user/mygrowth.php";

    public static final String USER_GROWTH_INVITE_CREDIT = "https://"+DOMAIN_HOST+"/user/mygrowth/invite_user_credit.php";

    public static final String USER_UPLOAD_ERR_LOG = "https://"+DOMAIN_HOST+"/user/upload/err_log.php";

    /**
     * This path and USER_BOX_OPEN_API have no .php suffix. Neither do USER_REGISTER_RAND_NICKNAME,
     * USER_RAND_NAME, USER_SUPEI_DEAL, NEARBY_BLOG_NEW_BLOGS, NEARBY_CLUB_CANCEL_ASK or
     * HELP_POLICY. Code that builds or parses these URLs must not assume a suffix.
     */
    public static final String USER_BOX_IS_OPEN = "https://"+DOMAIN_HOST+"/user/box/boxIsOpen";

    public static final String USER_BOX_OPEN_API = "https://"+DOMAIN_HOST+"/user/box/openBoxApi";



    public static final String USER_UPLOAD_IMAGE_VIDEO = "https://"+DOMAIN_HOST+"/user/upload/image_video.php";

    public static final String USER_TASK_CENTER = "https://"+DOMAIN_HOST+"/user/task_center.php";

    /**
     * The sayhello, video and upload constants for accost all share /user/accost/. USER_ACCOST
     * itself is the single file /user/accost.php.
     */
    public static final String USER_ACCOST_SAYHELLO_LIST = "https://"+DOMAIN_HOST+"/user/accost/sayhello_list.php";

    public static final String USER_ACCOST_SAYHELLO_DELETE = "https://"+DOMAIN_HOST+"/user/accost/sayhello_delete.php";

    public static final String USER_ACCOST_SAYHELLO_ADD = "https://"+DOMAIN_HOST+"/user/accost/sayhello_add.php";

    public static final String USER_ACCOST_SAYHELLO_IMG_SAVE = "https://"+DOMAIN_HOST+"/user/accost/sayhelloimgsave.php";

    public static final String USER_ACCOST_UPDATE_VIDEO = "https://"+DOMAIN_HOST+"/user/accost/update_video.php";

    public static final String USER_ACCOST_UPLOAD = "https://"+DOMAIN_HOST+"/user/accost/upload.php";

    /**
     * Declared among the /user constants, but its path is under /nearby/daily/.
     */
    public static final String NEARBY_DAILY_IMAGE_RAND_LIST = "https://"+DOMAIN_HOST+"/nearby/daily/image_rand_list.php";

    /**
     * The dating constants spread over several directories: /user/dating_upload.php,
     * /user/dating_verify/, /user/dating_login/, /user/dating_album_photo/, and
     * /user/dating_update/ for USER_SET_LABEL. A single prefix does not match them all.
     */
    public static final String USER_DATING_UPLOAD = "https://"+DOMAIN_HOST+"/user/dating_upload.php";

    public static final String USER_DATING_EDIT_BIND = "https://"+DOMAIN_HOST+"/user/dating_verify/edit_bind.php";

    public static final String USER_DATING_LOGIN_RESET_PASSWORD = "https://"+DOMAIN_HOST+"/user/dating_login/reset_passwd.php";

    public static final String USER_DATING_ALBUM_PHOTO_SET = "https://"+DOMAIN_HOST+"/user/dating_album_photo/set.php";

    public static final String USER_DATING_VERIFY_UPLOAD = "https://"+DOMAIN_HOST+"/user/dating_verify/upload.php";

    /**
     * This literal ends with a space, as do USER_QINGMI_DELETE, USER_QINGMI_CLEAR_UNREAD and
     * USER_FRIENDS_CLEAR_UNREAD. Code that compares these strings or appends to them must account
     * for it.
     */
    public static final String USER_QINGMI = "https://"+DOMAIN_HOST+"/user/qingmi.php ";

    public static final String USER_QINGMI_DELETE = "https://"+DOMAIN_HOST+"/user/qingmi/delete.php ";

    public static final String USER_QINGMI_CLEAR_UNREAD = "https://"+DOMAIN_HOST+"/user/qingmi/clear_unreadmsgnum.php ";

    public static final String USER_FRIENDS_MY = "https://"+DOMAIN_HOST+"/user/friends/myfriend.php";

    public static final String USER_FRIENDS_CLEAR_UNREAD = "https://"+DOMAIN_HOST+"/user/friends/clear_unreadmsgnum.php ";

    /**
     * The friend add, delete and remark calls share /user/friends/. USER_FRIENDS_MY uses
     * myfriend.php in the same directory.
     */
    public static final String USER_FRIEND_ADD = "https://"+DOMAIN_HOST+"/user/friends/add.php";

    public static final String USER_FRIEND_DELETE = "https://"+DOMAIN_HOST+"/user/friends/del.php";

    public static final String USER_FRIEND_ADD_REMARK = "https://"+DOMAIN_HOST+"/user/friends/addremarkname.php";

    public static final String USER_FRIEND_GET_REMARK = "https://"+DOMAIN_HOST+"/user/friends/getremarkname.php";

    /**
     * Four addresses start with /user/followlist: this page, the /json.php and /viewlist.php files
     * beneath it, and USER_FOLLOW_LIST_ALT. That last one repeats this text plus a trailing space.
     * NEARBY_FOLLOW_LIST is a separate page at /nearby/followlist.php.
     */
    public static final String USER_FOLLOW_LIST = "https://"+DOMAIN_HOST+"/user/followlist.php";

    public static final String USER_FOLLOW_LIST_JSON = "https://"+DOMAIN_HOST+"/user/followlist/json.php";

    public static final String USER_SET_LABEL = "https://"+DOMAIN_HOST+"/user/dating_update/set_label.php";

    public static final String USER_BIND_MOBILE = "https://"+DOMAIN_HOST+"/user/bindmobile/index.php";

    public static final String USER_FOLLOW_LIST_VIEW = "https://"+DOMAIN_HOST+"/user/followlist/viewlist.php";

    public static final String USER_FOLLOW_LIST_ALT = "https://"+DOMAIN_HOST+"/user/followlist.php ";

    public static final String USER_REGISTER_RAND_NICKNAME = "https://"+DOMAIN_HOST+"/user/register/rand_nickname";

    public static final String USER_RAND_NAME = "https://"+DOMAIN_HOST+"/user/rand/randName";

    public static final String USER_SET_YOUNG = "https://"+DOMAIN_HOST+"/user/setyoung/set.php";

    /**
     * The six supei constants share /user/supei/, and USER_SUPEI_DEAL is the only one without
     * .php.
     */
    public static final String USER_SUPEI_CREATE_ROOM = "https://"+DOMAIN_HOST+"/user/supei/createroom.php";

    public static final String USER_SUPEI = "https://"+DOMAIN_HOST+"/user/supei/supei.php";

    public static final String USER_SUPEI_INDEX = "https://"+DOMAIN_HOST+"/user/supei/index.php";

    public static final String USER_SUPEI_START = "https://"+DOMAIN_HOST+"/user/supei/start_supei.php";

    public static final String USER_SUPEI_QUIT = "https://"+DOMAIN_HOST+"/user/supei/quit_supei.php";

    public static final String USER_SUPEI_DEAL = "https://"+DOMAIN_HOST+"/user/supei/deal_supei";



    public static final String USER_BUSINESS_CARD_SAVE = "https://"+DOMAIN_HOST+"/user/user_business_card/save_card.php";

    public static final String GIFT_USER = "https://"+DOMAIN_HOST+"/gift/usergift.php";

    public static final String GIFT_SHOP = "https://"+DOMAIN_HOST+"/gift/giftshop.php";

    public static final String GIFT_SHOP_GET_GIFTS = "https://"+DOMAIN_HOST+"/gift/giftshop/getGifts.php";



    /**
     * From here on the constants point under /nearby/. The subdirectory names the area: sign,
     * fullscreen, blogs, live, securitystaff, chatroom, search or club.
     */
    public static final String NEARBY_SIGN_INDEX = "https://"+DOMAIN_HOST+"/nearby/sign/index.php";

    public static final String NEARBY_SIGN_IN_AJAX = "https://"+DOMAIN_HOST+"/nearby/sign/ajax_sign_in.php";

    public static final String NEARBY_SAY_HELLO = "https://"+DOMAIN_HOST+"/nearby/fullscreen/say_hello.php";

    /**
     * Uses message_list.php with an underscore. NEARBY_FULLSCREEN_MESSAGES further down uses
     * messagelist.php, so the two are distinct URLs.
     */
    public static final String NEARBY_FULLSCREEN_MESSAGE_LIST = "https://"+DOMAIN_HOST+"/nearby/fullscreen/message_list.php";

    public static final String NEARBY_BLOG_UNLOCK = "https://"+DOMAIN_HOST+"/nearby/blogs/unlock.php";

    public static final String NEARBY_BLOG_DELETE = "https://"+DOMAIN_HOST+"/nearby/blogs/delete.php";

    public static final String NEARBY_BLOG_COMMENTS = "https://"+DOMAIN_HOST+"/nearby/blogs/comments.php";

    public static final String NEARBY_LIVE_SESSION_DATA = "https://"+DOMAIN_HOST+"/nearby/live/sessiondata.php";

    public static final String NEARBY_BLOG_ADD_COMMENTS = "https://"+DOMAIN_HOST+"/nearby/blogs/add_comments.php";

    public static final String NEARBY_BLOG_NEW_BLOGS = "https://"+DOMAIN_HOST+"/nearby/blogs/new_blogs";

    public static final String NEARBY_LIVE_CANCEL_VIDEO = "https://"+DOMAIN_HOST+"/nearby/live/cancel_video.php";

    public static final String NEARBY_BLOG_NEW_COMMENTS = "https://"+DOMAIN_HOST+"/nearby/blogs/new_comments.php";

    public static final String NEARBY_LIVE_LOCATION_LOCK = "https://"+DOMAIN_HOST+"/nearby/live/location_lock.php";

    /**
     * The freeze and unfreeze calls come as user/action file pairs under /nearby/securitystaff/.
     * More securitystaff endpoints (add, del, disabled, kickout, kickout_voice, shut_down,
     * warning) are declared further down among the club constants.
     */
    public static final String NEARBY_SECURITY_FREEZE_USER = "https://"+DOMAIN_HOST+"/nearby/securitystaff/freeze_user.php";

    public static final String NEARBY_SECURITY_FREEZE_ACTION = "https://"+DOMAIN_HOST+"/nearby/securitystaff/freeze_action.php";

    public static final String NEARBY_SECURITY_UNFREEZE_ACTION = "https://"+DOMAIN_HOST+"/nearby/securitystaff/unfreeze_action.php";

    public static final String NEARBY_SECURITY_UNFREEZE_USER = "https://"+DOMAIN_HOST+"/nearby/securitystaff/unfreeze_user.php";



    public static final String NEARBY_LIVE_ONLINE_USERS = "https://"+DOMAIN_HOST+"/nearby/live/onlineusers.php";

    /**
     * The live room calls share /nearby/live/. NEARBY_LIVE_ROOM_RECOMMEND and NEARBY_LIVE_LIST are
     * the exceptions, at /nearby/liveroomrecommend.php and /nearby/livelist.php.
     */
    public static final String NEARBY_LIVE_START = "https://"+DOMAIN_HOST+"/nearby/live/start.php";

    public static final String NEARBY_LIVE_END_BROADCAST = "https://"+DOMAIN_HOST+"/nearby/live/endbroadcast.php";

    public static final String NEARBY_LIVE_INIT_CHECK = "https://"+DOMAIN_HOST+"/nearby/live/initcheck.php";

    public static final String NEARBY_LIVE_ROOM_RECOMMEND = "https://"+DOMAIN_HOST+"/nearby/liveroomrecommend.php";

    public static final String NEARBY_LIVE_ROOM_RANK = "https://"+DOMAIN_HOST+"/nearby/live/roomrank.php";

    public static final String NEARBY_BLOGS = "https://"+DOMAIN_HOST+"/nearby/blogs.php";

    public static final String NEARBY_LIVE_BAN_SPEAK = "https://"+DOMAIN_HOST+"/nearby/live/ban_speak.php";

    public static final String NEARBY_BLOG_PRAISE = "https://"+DOMAIN_HOST+"/nearby/blogs/praise.php";

    public static final String NEARBY_CHAT_REQUEST = "https://"+DOMAIN_HOST+"/nearby/chatrequest.php";

    public static final String NEARBY_FOLLOW_LIST = "https://"+DOMAIN_HOST+"/nearby/followlist.php";

    public static final String NEARBY_BLOG_DETAIL = "https://"+DOMAIN_HOST+"/nearby/blogs/detail.php";

    public static final String NEARBY_FULLSCREEN = "https://"+DOMAIN_HOST+"/nearby/fullscreen.php";

    public static final String NEARBY_LIVE_LIST = "https://"+DOMAIN_HOST+"/nearby/livelist.php";

    /**
     * The two send calls differ only by file name, live_send.php versus send.php, both in
     * /nearby/chatroom/.
     */
    public static final String NEARBY_CHATROOM_LIVE_SEND = "https://"+DOMAIN_HOST+"/nearby/chatroom/live_send.php";

    public static final String NEARBY_LIVE_VOICE_ROOM = "https://"+DOMAIN_HOST+"/nearby/live/live_voice_room.php";

    public static final String NEARBY_LIVE_VIDEO_ROOM = "https://"+DOMAIN_HOST+"/nearby/live/video_room.php";

    public static final String NEARBY_CHATROOM_SEND = "https://"+DOMAIN_HOST+"/nearby/chatroom/send.php";

    public static final String NEARBY_CHATROOM_INIT = "https://"+DOMAIN_HOST+"/nearby/chatroom/init.php";

    public static final String NEARBY_CHATROOM_ROOMS = "https://"+DOMAIN_HOST+"/nearby/chatroom/rooms.php";

    public static final String NEARBY_LIVE_ADD_VOICE = "https://"+DOMAIN_HOST+"/nearby/live/add_voice.php";

    public static final String NEARBY_LIVE_SAVE_VOICE = "https://"+DOMAIN_HOST+"/nearby/live/save_voice.php";

    public static final String NEARBY_LIVE_UP_JOIN_ROOM = "https://"+DOMAIN_HOST+"/nearby/live/upjoinroom.php";

    public static final String NEARBY_LIVE_JOIN_ROOM = "https://"+DOMAIN_HOST+"/nearby/live/joinroom.php";

    public static final String NEARBY_LIVE_TOGGLE = "https://"+DOMAIN_HOST+"/nearby/live/toggle.php";

    public static final String NEARBY_LIVE_CONNECT = "https://"+DOMAIN_HOST+"/nearby/live/connect.php";

    public static final String NEARBY_LIVE_REAL_NAME_AUTH = "https://"+DOMAIN_HOST+"/nearby/live/realnameauth.php";

    public static final String NEARBY_SEARCH = "https://"+DOMAIN_HOST+"/nearby/search.php";

    public static final String NEARBY_SEARCH_INDEX_TOP = "https://"+DOMAIN_HOST+"/nearby/search/index_top.php";

    public static final String NEARBY_SEARCH_FILTER = "https://"+DOMAIN_HOST+"/nearby/search/filter.php";

    /**
     * Same text as NEARBY_SEARCH_INDEX_TOP, built separately, so the two are equal by equals but
     * not by ==.
     */
    public static final String NEARBY_SEARCH_INDEX_TOP_ALT = "https://"+DOMAIN_HOST+"/nearby/search/index_top.php";



    /**
     * Every NEARBY_CLUB constant sits under /nearby/club/ except this one, which is the page
     * /nearby/club.php. NEARBY_CLUB_QUIT and NEARBY_CLUB_QUIT_2 are separate files, quit_club.php
     * and quit_club2.php.
     */
    public static final String NEARBY_CLUB = "https://"+DOMAIN_HOST+"/nearby/club.php";

    public static final String NEARBY_CLUB_LOCATION_LOCK = "https://"+DOMAIN_HOST+"/nearby/club/location_lock.php";

    public static final String NEARBY_CLUB_KICK = "https://"+DOMAIN_HOST+"/nearby/club/kick_club.php";

    public static final String NEARBY_CLUB_DISBAND = "https://"+DOMAIN_HOST+"/nearby/club/disband_club.php";

    public static final String NEARBY_CLUB_VIEW_NOTICE = "https://"+DOMAIN_HOST+"/nearby/club/view_notice.php";

    public static final String NEARBY_CLUB_INVITE = "https://"+DOMAIN_HOST+"/nearby/club/invite_club.php";

    public static final String NEARBY_CLUB_VIEW_INVITE = "https://"+DOMAIN_HOST+"/nearby/club/view_invite.php";

    public static final String NEARBY_SECURITY_MENU = "https://"+DOMAIN_HOST+"/nearby/securitymenu.php";

    public static final String NEARBY_CLUB_CREATE = "https://"+DOMAIN_HOST+"/nearby/club/create_club.php";

    public static final String NEARBY_CLUB_GET_PARTY = "https://"+DOMAIN_HOST+"/nearby/club/get_party.php";

    public static final String NEARBY_CLUB_CHOOSE = "https://"+DOMAIN_HOST+"/nearby/club/choose_club.php";

    public static final String NEARBY_DEL_FUNS = "https://"+DOMAIN_HOST+"/nearby/delfuns.php";

    public static final String NEARBY_FUNS = "https://"+DOMAIN_HOST+"/nearby/funs.php";

    public static final String NEARBY_CLUB_INVITE_LIST = "https://"+DOMAIN_HOST+"/nearby/club/invite_list.php";

    public static final String NEARBY_BLOG_UPLOAD = "https://"+DOMAIN_HOST+"/nearby/blogs/upload.php";

    public static final String NEARBY_BLOG_ADD = "https://"+DOMAIN_HOST+"/nearby/blogs/add.php";

    public static final String NEARBY_FULLSCREEN_MESSAGES = "https://"+DOMAIN_HOST+"/nearby/fullscreen/messagelist.php";

    public static final String NEARBY_SECURITY_STAFF = "https://"+DOMAIN_HOST+"/nearby/securitystaff.php";

    public static final String NEARBY_CLUB_MEMBER_LIST = "https://"+DOMAIN_HOST+"/nearby/club/get_member_list.php";

    public static final String NEARBY_CLUB_MEMBER_BAN = "https://"+DOMAIN_HOST+"/nearby/club/club_member_ban.php";

    public static final String NEARBY_CLUB_MEMBER_UNBIND = "https://"+DOMAIN_HOST+"/nearby/club/club_member_unbind.php";

    public static final String NEARBY_REPORT = "https://"+DOMAIN_HOST+"/nearby/report.php";

    public static final String NEARBY_CLUB_UPDATE = "https://"+DOMAIN_HOST+"/nearby/club/update_club.php";

    public static final String NEARBY_CLUB_INFO = "https://"+DOMAIN_HOST+"/nearby/club/get_club_info.php";

    public static final String NEARBY_CLUB_CONNECT = "https://"+DOMAIN_HOST+"/nearby/club/club_connect.php";

    public static final String NEARBY_CLUB_QUIT = "https://"+DOMAIN_HOST+"/nearby/club/quit_club.php";

    public static final String NEARBY_CLUB_CANCEL_ASK = "https://"+DOMAIN_HOST+"/nearby/club/cancel_ask";

    public static final String NEARBY_REPORT_UPLOAD = "https://"+DOMAIN_HOST+"/nearby/report/upload.php";

    /**
     * Repeats NEARBY_REPORT's text exactly, while NEARBY_REPORT_UPLOAD adds /upload.php beneath
     * it.
     */
    public static final String NEARBY_REPORT_ALT = "https://"+DOMAIN_HOST+"/nearby/report.php";

    public static final String NEARBY_ADD_FOLLOW = "https://"+DOMAIN_HOST+"/nearby/addfollow.php";

    public static final String NEARBY_DEL_FOLLOW = "https://"+DOMAIN_HOST+"/nearby/delfollow.php";

    public static final String NEARBY_CLUB_AV_ON_OFF = "https://"+DOMAIN_HOST+"/nearby/club/av_on_off.php";

    public static final String NEARBY_CLUB_SESSION_DATA = "https://"+DOMAIN_HOST+"/nearby/club/club_session_data.php";

    public static final String NEARBY_CLUB_QUIT_2 = "https://"+DOMAIN_HOST+"/nearby/club/quit_club2.php";

    public static final String NEARBY_CLUB_ACTIVE_USERS = "https://"+DOMAIN_HOST+"/nearby/club/active_users.php";

    public static final String NEARBY_SECURITY_KICKOUT_VOICE = "https://"+DOMAIN_HOST+"/nearby/securitystaff/kickout_voice.php";

    public static final String NEARBY_CLUB_DISCONNECT = "https://"+DOMAIN_HOST+"/nearby/club/club_disconnect.php";

    public static final String NEARBY_SECURITY_STAFF_ADD = "https://"+DOMAIN_HOST+"/nearby/securitystaff/add.php";

    public static final String NEARBY_BLOCKED = "https://"+DOMAIN_HOST+"/nearby/blocked.php";

    public static final String NEARBY_SECURITY_STAFF_DELETE = "https://"+DOMAIN_HOST+"/nearby/securitystaff/del.php";

    public static final String NEARBY_CLUB_RANK = "https://"+DOMAIN_HOST+"/nearby/club/club_rank.php";

    public static final String NEARBY_SECURITY_STAFF_DISABLE = "https://"+DOMAIN_HOST+"/nearby/securitystaff/disabled.php";

    public static final String NEARBY_CLUB_SEND = "https://"+DOMAIN_HOST+"/nearby/club/club_send.php";

    public static final String NEARBY_UNBLOCK = "https://"+DOMAIN_HOST+"/nearby/unblock.php";

    public static final String NEARBY_SECURITY_STAFF_KICKOUT = "https://"+DOMAIN_HOST+"/nearby/securitystaff/kickout.php";

    public static final String NEARBY_CLUB_LIST = "https://"+DOMAIN_HOST+"/nearby/club/club_list.php";

    public static final String NEARBY_DISTANCE_SEARCH = "https://"+DOMAIN_HOST+"/nearby/distance_search/index.php";

    public static final String NEARBY_SECURITY_STAFF_SHUT_DOWN = "https://"+DOMAIN_HOST+"/nearby/securitystaff/shut_down.php";

    public static final String NEARBY_CLUB_UPDATE_NOTICE = "https://"+DOMAIN_HOST+"/nearby/club/update_notice.php";

    public static final String NEARBY_SECURITY_STAFF_WARNING = "https://"+DOMAIN_HOST+"/nearby/securitystaff/warning.php";

    /**
     * The club connect request calls are connect_ask.php, connect_applys.php, deal_ask.php and the
     * suffixless cancel_ask. Code matching on file names must keep those spellings.
     */
    public static final String NEARBY_CLUB_CONNECT_ASK = "https://"+DOMAIN_HOST+"/nearby/club/connect_ask.php";

    public static final String NEARBY_CLUB_CONNECT_APPLYS = "https://"+DOMAIN_HOST+"/nearby/club/connect_applys.php";

    public static final String NEARBY_CLUB_DEAL_ASK = "https://"+DOMAIN_HOST+"/nearby/club/deal_ask.php";

    public static final String VIDEO_SESSION = "https://"+DOMAIN_HOST+"/video/session.php";

    public static final String VIDEO_SESSION_ALT = "https://"+DOMAIN_HOST+"/session.php";

    public static final String VIDEO_CDR = "https://"+DOMAIN_HOST+"/video/cdr.php";

    public static final String VIDEO_STREAM = "https://"+DOMAIN_HOST+"/video/stream.php";

    public static final String VIDEO_CREATE_ROOM = "https://"+DOMAIN_HOST+"/video/createroom.php";

    public static final String VIDEO_JOIN = "https://"+DOMAIN_HOST+"/video/join.php";

    public static final String VIDEO_VERIFY = "https://"+DOMAIN_HOST+"/video/videoverify.php";

    public static final String VIDEO_JOIN_AUDIO = "https://"+DOMAIN_HOST+"/video/joinaudio.php";

    /**
     * Nested under /video/session/, one level below VIDEO_SESSION. VIDEO_CDR_HISTORY likewise sits
     * under /video/cdr/.
     */
    public static final String VIDEO_SESSION_CDR_VERIFY = "https://"+DOMAIN_HOST+"/video/session/cdr_verify.php";

    public static final String VIDEO_CDR_HISTORY = "https://"+DOMAIN_HOST+"/video/cdr/history.php";

    public static final String PAY_SHARE = "https://"+DOMAIN_HOST+"/pay/share.php";

    public static final String PAY_SHARE_DESCRIPTION = "https://"+DOMAIN_HOST+"/pay/share/description.php";

    public static final String PAY_INCOME = "https://"+DOMAIN_HOST+"/pay/income.php";

    public static final String PAY_VIP_SHOP = "https://"+DOMAIN_HOST+"/pay/vipshop.php";

    public static final String PAY_PREPAY_REQUEST = "https://"+DOMAIN_HOST+"/pay/web_order/prepay_request.php";

    public static final String PAY_HUIYUAN = "https://"+DOMAIN_HOST+"/pay/huiyuan.php?level=";

    /**
     * Carries a fixed type=gold query, and the literal ends with a space. PAY_HISTORY_POINTS does
     * the same with type=jifen, while PAY_HISTORY is the same file with no query.
     */
    public static final String PAY_HISTORY_GOLD = "https://"+DOMAIN_HOST+"/pay/history.php?type=gold ";

    public static final String PAY_HISTORY_POINTS = "https://"+DOMAIN_HOST+"/pay/history.php?type=jifen ";

    public static final String PAY_MY_ACCOUNT = "https://"+DOMAIN_HOST+"/pay/myaccount.php";

    public static final String PAY_HISTORY = "https://"+DOMAIN_HOST+"/pay/history.php";

    public static final String PAY_SHOP = "https://"+DOMAIN_HOST+"/pay/shop.php";

    public static final String PAY_SHOP_OPEN_GOODS = "https://"+DOMAIN_HOST+"/pay/shop/opengoods.php";

    public static final String PAY_ORDER = "https://"+DOMAIN_HOST+"/pay/order.php";

    public static final String PAY_WEB_ORDER = "https://"+DOMAIN_HOST+"/pay/web_order.php";

    public static final String PAY_NOTIFY = "https://"+DOMAIN_HOST+"/pay/notify.php";

    public static final String PAY_WITHDRAW = "https://"+DOMAIN_HOST+"/pay/withdraw.php";

    public static final String PAY_QUICKLIST = "https://"+DOMAIN_HOST+"/pay/quicklist.php";

    /**
     * The settings calls share /setting/. The audio and video fee calls come as pairs:
     * audiofeerate/setaudiofee and videofeerate/setvideofee.
     */
    public static final String SETTING_GET = "https://"+DOMAIN_HOST+"/setting/get.php";

    public static final String SETTING_SET = "https://"+DOMAIN_HOST+"/setting/set.php";

    public static final String SETTING_FEEDBACK = "https://"+DOMAIN_HOST+"/setting/feedback.php";

    public static final String SETTING_AUDIO_FEE_RATE = "https://"+DOMAIN_HOST+"/setting/audiofeerate.php";

    public static final String SETTING_VIDEO_FEE_RATE = "https://"+DOMAIN_HOST+"/setting/videofeerate.php";

    public static final String SETTING_SET_VIDEO_FEE = "https://"+DOMAIN_HOST+"/setting/setvideofee.php";

    public static final String SETTING_SET_AUDIO_FEE = "https://"+DOMAIN_HOST+"/setting/setaudiofee.php";

    public static final String SETTING_PRIVACY = "https://"+DOMAIN_HOST+"/setting/setprivacy.php";

    /**
     * SYS_INIT and the two constants after it use DOMAIN_HOST. SYS_BKDM uses SERVER_IP, so it
     * keeps its fixed address when app.domain.host is overridden.
     */
    public static final String SYS_INIT = "https://"+DOMAIN_HOST+"/sys/init.php";

    public static final String SYS_INIT_ABC = "https://"+DOMAIN_HOST+"/sys/init/abc.php";

    public static final String SYS_EXT_GET_NEW = "https://"+DOMAIN_HOST+"/sys/ext/get_new.php";

    public static final String SYS_BKDM = "https://"+SERVER_IP+"/sys/bkdm.php";

    public static final String HELP_POLICY = "https://"+DOMAIN_HOST+"/help/policy";

    public static final String HELP_PRIVACY = "https://"+DOMAIN_HOST+"/help/privacy.php";

    /**
     * This literal also ends with a space after .php.
     */
    public static final String HELP_NEW_GUIDE = "https://"+DOMAIN_HOST+"/help/new_guide.php ";

    public static final String AD_TASK_REWARD = "https://"+DOMAIN_HOST+"/ad/task/adreward.php";

    public static final String AD_CSJ_REWARD = "https://"+DOMAIN_HOST+"/ad/csj/getreward.php";

    public static final String IP_BKDM = "https://"+SERVER_IP+"/bkdm.php";

    /**
     * The three WeChat constants are full addresses on api.weixin.qq.com and ignore DOMAIN_HOST.
     * They hold no query string, so any parameters must be added where they are used.
     */
    public static final String WECHAT_USER_INFO = "https://api.weixin.qq.com/sns/userinfo";

    public static final String WECHAT_OAUTH_ACCESS_TOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token";

    public static final String WECHAT_OAUTH_REFRESH_TOKEN = "https://api.weixin.qq.com/sns/oauth2/refresh_token";

}
