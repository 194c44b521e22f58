/*
 * Stand-in for Aliyun mobile push (com.alibaba.sdk.android.push.noonesdk), which no registry
 * reachable here serves. Plain: there is no Aliyun push channel here, so register gives this
 * installation a device id of its own, account binding and do-not-disturb always succeed, and no
 * notification is drawn by the service. Messages reach the app as the SDK's broadcasts to its
 * MessageReceiver (see there).
 */
package com.alibaba.sdk.android.push.noonesdk;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

public class PushServiceFactory {
    private static Application sApplication;
    private static final CloudPushService SERVICE = new CloudPushService() {
        private final String deviceId = UUID.randomUUID().toString().replace("-", "");

        @Override
        public void register(Context context, CommonCallback callback) {
            if (sApplication == null) {
                callback.onFailed("-1", "PushServiceFactory.init was not called");
            } else {
                callback.onSuccess(deviceId);
            }
        }

        @Override
        public void bindAccount(String account, CommonCallback callback) {
            callback.onSuccess(account);
        }

        @Override
        public void unbindAccount(CommonCallback callback) {
            callback.onSuccess(null);
        }

        @Override
        public void setNotificationLargeIcon(Bitmap icon) {
        }

        @Override
        public void setNotificationSmallIcon(int iconId) {
        }

        @Override
        public void setDoNotDisturb(int startHour, int startMinute, int endHour, int endMinute, CommonCallback callback) {
            callback.onSuccess(null);
        }

        @Override
        public void closeDoNotDisturbMode() {
        }

        @Override
        public void clearNotifications() {
            ((NotificationManager) sApplication.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        }
    };

    public static void init(Application application, String appKey, String appSecret) {
        sApplication = application;
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
