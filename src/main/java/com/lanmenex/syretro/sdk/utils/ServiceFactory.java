/*
 * Maps each SDK API interface to one implementation built when the factory is first used; callers
 * fetch them through getInstance().getService(interface class).
 */
package com.lanmenex.syretro.sdk.utils;

import app.device.impl.DeviceApiImpl;
import app.house.api.HouseApiImpl;
import app.house.api.RoomApiImpl;
import app.message.impl.MessageApiImpl;
import app.scene.SceneApiImpl;
import app.share.ShareApiImpl;
import app.syretro.otherapi.OtherApiImpl;
import app.syretro.productapi.ProductApiImpl;
import app.user.api.UserApiImpl;

import com.lanmenex.syretro.sdk.api.IDeviceApi;
import com.lanmenex.syretro.sdk.api.IHouseApi;
import com.lanmenex.syretro.sdk.api.IMessageApi;
import com.lanmenex.syretro.sdk.api.IOtherApi;
import com.lanmenex.syretro.sdk.api.IProductApi;
import com.lanmenex.syretro.sdk.api.IRoomApi;
import com.lanmenex.syretro.sdk.api.ISceneApi;
import com.lanmenex.syretro.sdk.api.IShareApi;
import com.lanmenex.syretro.sdk.api.IUserApi;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one implementation of each SDK API interface.
 */
public class ServiceFactory {
    private final Map<Class<?>, Object> services = new HashMap<>();

    /**
     * All nine implementations are created here in one go, on the first getInstance call.
     */
    private ServiceFactory() {
        services.put(IDeviceApi.class, new DeviceApiImpl());
        services.put(IHouseApi.class, new HouseApiImpl());
        services.put(IRoomApi.class, new RoomApiImpl());
        services.put(IMessageApi.class, new MessageApiImpl());
        services.put(IOtherApi.class, new OtherApiImpl());
        services.put(IProductApi.class, new ProductApiImpl());
        services.put(ISceneApi.class, new SceneApiImpl());
        services.put(IShareApi.class, new ShareApiImpl());
        services.put(IUserApi.class, new UserApiImpl());
    }

    /**
     * The nested holder class is initialised only on first access, and the JVM runs that once
     * across threads, so one factory exists.
     */
    private static class Holder {
        private static final ServiceFactory INSTANCE = new ServiceFactory();
    }

    public static ServiceFactory getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Looks up by exact interface class; an unregistered class gives null, and the cast cannot
     * fail because each key is stored with an instance of that interface.
     */
    public <T> T getService(Class<T> clazz) {
        return clazz.cast(services.get(clazz));
    }
}
