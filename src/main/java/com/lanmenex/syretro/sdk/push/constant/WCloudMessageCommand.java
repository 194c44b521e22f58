/*
 * Integer command codes for push messages, split into device commands and system notifications
 * about houses, rooms, devices, groups, users and shares. The first three digits mark the area,
 * such as 320 for houses, 330 for rooms, 350 for devices and 360 for groups. In most pairs the
 * names and notes tie a final 0 to the current user and a final 1 to other or shared users. No
 * code repeats across both groups, so all of them can share one switch statement.
 */
package com.lanmenex.syretro.sdk.push.constant;

/**
 * Only a namespace for the two nested interfaces; it holds no state.
 */
public class WCloudMessageCommand {

    /**
     * Interface fields are implicitly public static final, so these are compile-time constants
     * usable as case labels.
     */
    public interface Device {
        /*设备状态更新通知*/
        int STATUS = 300009;

        /**
         * 用户绑定成功推送
         */
        int BIND = 300003;

        /**
         * 用户取消绑定成功推送
         */
        int UNBIND = 300004;

        /**
         * 设备上线通知
         */
        int SW_STATUS_ONLINE = 310006;
        /**
         * 设备下线通知
         */
        int SW_STATUS_OFFLINE = 310007;

        /**
         * 同步设备最新状态
         */
        int SYNC_STATUS = 300007;

        /**
         * 上报设备最新状态
         */
        int REPORT_STATUS = 300014;

        /**
         * 建立虚拟设备连接
         */
        int SWITCH = 300013;
    }

    /**
     * Source order is not numeric order: the 350040 address codes follow 350061, and the 340 user
     * codes come after the 360 group codes.
     */
    public interface SystemMessage {

        /**
         * 房屋-新建推送
         */
        int HOUSE_CREATE = 320010;

        /**
         * 房屋-修改通知-当前用户
         */
        int HOUSE_MODIFY_NOTIFY_CURRENT_USER = 320020;

        /**
         * 房屋-修改通知-其他用户
         */
        int HOUSE_MODIFY_NOTIFY_OTHER_USER = 320021;

        /**
         * 房屋-删除通知-当前用户
         */
        int HOUSE_DELETE_NOTIFY_CURRENT_USER = 320030;

        /**
         * 房屋-删除通知-其他用户
         */
        int HOUSE_DELETE_NOTIFY_OTHER_USER = 320031;

        /**
         * 房屋-共享通知-当前用户
         */
        int HOUSE_SHARE_NOTIFY_CURRENT_USER = 320040;

        /**
         * 房屋-共享通知-接收者
         */
        int HOUSE_SHARE_NOTIFY_RECEIVER = 320041;

        /**
         * 房屋-解除共享-当前用户
         */
        int HOUSE_SHARE_REMOVE_NOTIFY_CURRENT_USER = 320050;

        /**
         * 房屋-解除共享-共享用户
         */
        int HOUSE_SHARE_REMOVE_NOTIFY_SHARED_USER = 320051;

        /**
         * 房屋-共享用户删除-当前用户
         */
        int HOUSE_SHARED_USER_DELETE_NOTIFY_CURRENT_USER = 320060;

        /**
         * 房屋-共享用户删除-房屋拥有者
         */
        int HOUSE_SHARED_USER_DELETE_NOTIFY_OWNER_USER = 320061;

        /**
         * 房屋-房屋拥有者转移,通知新拥有者
         */
        int HOUSE_NOTIFY_OWNER_USER = 320070;

        /**
         * 房屋-角色修改-修改后的用户
         */
        int HOUSE_ROLE_UPDATE_NOTIFY_CURRENT_USER = 320080;

        /**
         * 房屋-角色修改-修改用户
         */
        int HOUSE_ROLE_UPDATE_NOTIFY_UPDATE_USER = 320081;

        /**
         * 房间-创建通知-当前用户
         */
        int ROOM_CREATE_NOTIFY_CURRENT_USER = 330010;

        /**
         * 房间-创建通知-其他用户
         */
        int ROOM_CREATE_NOTIFY_OTHER_USER = 330011;

        /**
         * 房间-修改通知-当前用户
         */
        int ROOM_MODIFY_NOTIFY_CURRENT_USER = 330020;

        /**
         * 房间-修改通知-其他用户
         */
        int ROOM_MODIFY_NOTIFY_OTHER_USER = 330021;

        /**
         * 房间-删除通知-当前用户
         */
        int ROOM_DELETE_NOTIFY_CURRENT_USER = 330030;

        /**
         * 房间-删除通知-其他用户
         */
        int ROOM_DELETE_NOTIFY_OTHER_USER = 330031;

        /**
         * 设备订阅成功
         */
        int DEVICE_CREATE_NOTIFY_CURRENT_USER = 350010;

        /**
         * 设备订阅成功
         */
        int DEVICE_CREATE_NOTIFY_OTHER_USER = 350011;

        /**
         * 设备订阅成功
         */
        int DEVICE_CREATE_NOTIFY_ORIGINAL_USER = 350012;

        /**
         * 设备删除通知
         */
        int DEVICE_DELETE_NOTIFY_CURRENT_USER = 350020;
        /**
         * 设备删除通知
         */
        int DEVICE_DELETE_NOTIFY_OTHER_USER = 350021;

        /**
         * 设备修改通知
         */
        int DEVICE_MODIFY_NOTIFY_CURRENT_USER = 350030;
        /**
         * 设备修改通知
         */
        int DEVICE_MODIFY_NOTIFY_OTHER_USER = 350031;

        /**
         * 设备分享-当前用户
         */
        int DEVICE_SHARE_NOTIFY_OWNER = 350050;
        /**
         * 设备分享-被分享用户
         */
        int DEVICE_SHARE_NOTIFY_OTHER_USER = 350051;

        /**
         * 设备分享-解除或拒绝分享
         */
        int DEVICE_SHARE_REMOVE_NOTIFY_OWNER = 350060;

        /**
         * 主用户取消分享
         */
        int DEVICE_SHARE_REMOVE_NOTIFY_SHARED_USER = 350061;

        /**
         * 设置-地址修改通知-当前用户
         */
        int DEVICE_ADDRESS_MODIFY_NOTIFY_CURRENT_USER = 350040;

        /**
         * 设置-地址修改通知-其他用户
         */
        int DEVICE_ADDRESS_MODIFY_NOTIFY_OTHER_USER = 350041;

        /**
         * 创建组通知
         */
        int GROUP_CREATE_NOTIFY_CURRENT_USER = 360010;
        /**
         * Other-user counterpart of 360010, following the 0 and 1 suffix pairing.
         */
        int GROUP_CREATE_NOTIFY_OTHER_USER = 360011;

        /**
         * 组修改通知
         */
        int GROUP_MODIFY_NOTIFY_CURRENT_USER = 360020;
        /**
         * Other-user counterpart of 360020 for group modification.
         */
        int GROUP_MODIFY_NOTIFY_OTHER_USER = 360021;

        /**
         * 解散组通知
         */
        int GROUP_DELETE_NOTIFY_CURRENT_USER = 360030;
        /**
         * Other-user counterpart of 360030 for dissolving a group.
         */
        int GROUP_DELETE_NOTIFY_OTHER_USER = 360031;

        /**
         * 组内设备修改通知
         * （组内设备新增/修改/删除）
         */
        int GROUP_DEVICE_LIST_MODIFY_NOTIFY_CURRENT_USER = 360040;
        /**
         * Other-user counterpart of 360040, covering the same added, changed or removed group
         * devices.
         */
        int GROUP_DEVICE_LIST_MODIFY_NOTIFY_OTHER_USER = 360041;

        /**
         * 退出组通知
         */
        int GROUP_DEVICE_QUIT_NOTIFY_CURRENT_USER = 360050;
        /**
         * Other-user counterpart of 360050 for leaving a group.
         */
        int GROUP_DEVICE_QUIT_NOTIFY_OTHER_USER = 360051;

        /**
         * 组共享
         */
        int GROUP_SHARE_NOTIFY_CURRENT_USER = 360060;
        /**
         * Shared-user counterpart of 360060 for group sharing.
         */
        int GROUP_SHARE_NOTIFY_SHARED_USER = 360061;

        /**
         * 组解除共享
         */
        int GROUP_SHARE_REMOVE_NOTIFY_CURRENT_USER = 360070;
        /**
         * Shared-user counterpart of 360070 for removing a group share.
         */
        int GROUP_SHARE_REMOVE_NOTIFY_SHARED_USER = 360071;

        /**
         * 组内（设备）开关变化
         */
        int GROUP_POWER_SWITCH_NOTIFY_CURRENT_USER = 360080;
        /**
         * Other-user counterpart of 360080 for power switches of devices in a group.
         */
        int GROUP_POWER_SWITCH_NOTIFY_OTHER_USER = 360081;

        /**
         * 组合并删除完成推送
         */
        int GROUP_MULTI_DELETE_NOTIFY_USER = 360090;

        /**
         * 用户修改信息推送
         */
        int USER_INFO_MODIFY_NOTIFY_CURRENT_USER = 340010;

        /**
         * 用户修改密码推送
         */
        int USER_PWD_MODIFY_NOTIFY_CURRENT_USER = 340020;

        /**
         * 收件人创建分享，给自己推送
         */
        int CREATE_THING_SHARE_CURRENT_USER = 370010;

        /**
         * 收件人创建分享，给收件人推送
         */
        int CREATE_THING_SHARE_CURRENT_SHARED = 370011;

        /**
         * 收件人移除分享，给发件人推送
         */
        int REMOVE_THING_SHARE_CURRENT_USER = 370020;

        /**
         * Shared-side counterpart of 370020, the removal code for a thing share.
         */
        int REMOVE_THING_SHARE_CURRENT_SHARED = 370021;

        /**
         * Current-user side of the 370030 and 370031 refusal pair; 370031 is the one noted as
         * pushed to the sender.
         */
        int REFUSE_THING_SHARE_CURRENT_USER = 370030;

        /**
         * 收件人拒绝分享，给发件人推送
         */
        int REFUSE_THING_SHARE_CURRENT_SHRED = 370031;

    }
}
