/*
 * Static entry points to the SDK's service interfaces. Each getter asks the ServiceFactory
 * singleton for the implementation of one API interface by its class object, so callers never
 * build services themselves. The class holds no state. Whether repeated calls return the same
 * object is up to ServiceFactory.
 */
package com.lanmenex.syretro.sdk;

import com.lanmenex.syretro.sdk.api.IDeviceApi;
import com.lanmenex.syretro.sdk.api.IHouseApi;
import com.lanmenex.syretro.sdk.api.IMessageApi;
import com.lanmenex.syretro.sdk.api.IOtherApi;
import com.lanmenex.syretro.sdk.api.IProductApi;
import com.lanmenex.syretro.sdk.api.IRoomApi;
import com.lanmenex.syretro.sdk.api.ISceneApi;
import com.lanmenex.syretro.sdk.api.IShareApi;
import com.lanmenex.syretro.sdk.api.IUserApi;
import com.lanmenex.syretro.sdk.utils.ServiceFactory;

/**
 * Final and made only of static methods, so it works purely as a lookup facade; callers write
 * WCloudAPISDK.getDeviceApi() and similar.
 */
public final class WCloudAPISDK {

    public static IDeviceApi getDeviceApi() {
        return ServiceFactory.getInstance().getService(IDeviceApi.class);
    }

    public static IHouseApi getHouseApi() {
        return ServiceFactory.getInstance().getService(IHouseApi.class);
    }

    public static IMessageApi getMessageApi() {
        return ServiceFactory.getInstance().getService(IMessageApi.class);
    }

    public static IOtherApi getOtherApi() {
        return ServiceFactory.getInstance().getService(IOtherApi.class);
    }

    public static IProductApi getProductApi() {
        return ServiceFactory.getInstance().getService(IProductApi.class);
    }

    public static IRoomApi getRoomApi() {
        return ServiceFactory.getInstance().getService(IRoomApi.class);
    }

    public static ISceneApi getSceneApi() {
        return ServiceFactory.getInstance().getService(ISceneApi.class);
    }

    public static IShareApi getShareApi() {
        return ServiceFactory.getInstance().getService(IShareApi.class);
    }

    public static IUserApi getUserApi() {
        return ServiceFactory.getInstance().getService(IUserApi.class);
    }
}
