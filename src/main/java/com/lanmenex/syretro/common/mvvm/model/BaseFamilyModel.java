package com.lanmenex.syretro.common.mvvm.model;

import android.app.Application;

/**
 * Base of the models that work inside the current house (device lists, rooms, OTA): the house id
 * they use is BaseModel's stored one.
 */
public abstract class BaseFamilyModel extends BaseModel {

    public BaseFamilyModel(Application application) {
        super(application);
    }
}
