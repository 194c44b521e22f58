/*
 * Builds view models by reflection for ViewModelProvider, and one factory is shared by the whole
 * app, holding the Application it was first created with. create looks through the public
 * constructors and takes the first that accepts the application plus a BaseModel subtype. It
 * builds that model from the model class's own (Application) constructor. Otherwise it falls back
 * to an application-only constructor. Reflection failures come back as RuntimeException.
 */
package com.lanmenex.syretro.common.mvvm.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lanmenex.syretro.common.mvvm.model.BaseModel;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Creates every view model of the app. A view model has either an (Application, Model)
 * constructor, whose model is built from the model class's (Application) constructor, or an
 * (Application) constructor.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {

    private static volatile ViewModelFactory sInstance;

    private final Application mApplication;

    private ViewModelFactory(Application application) {
        mApplication = application;
    }

    /**
     * Double-checked locking on the volatile field makes only one instance; an application passed
     * on any later call is ignored.
     */
    public static ViewModelFactory getInstance(Application application) {
        if (sInstance == null) {
            synchronized (ViewModelFactory.class) {
                if (sInstance == null) {
                    sInstance = new ViewModelFactory(application);
                }
            }
        }
        return sInstance;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            Constructor<?> withApplication = null;
            for (Constructor<?> constructor : modelClass.getConstructors()) {
                Class<?>[] params = constructor.getParameterTypes();
                // isInstance lets a first parameter typed Context pass as well as Application; a
                // no-argument constructor is skipped.
                if (params.length == 0 || !params[0].isInstance(mApplication)) {
                    continue;
                }
                // getConstructor throws NoSuchMethodException when the model class lacks a public
                // (Application) constructor; the catch below reports it.
                if (params.length == 2 && BaseModel.class.isAssignableFrom(params[1])) {
                    BaseModel model = (BaseModel) params[1].getConstructor(Application.class).newInstance(mApplication);
                    return modelClass.cast(constructor.newInstance(mApplication, model));
                }
                // Only remembered, not returned, so a two-parameter constructor later in the array
                // still wins.
                if (params.length == 1) {
                    withApplication = constructor;
                }
            }
            if (withApplication != null) {
                return modelClass.cast(withApplication.newInstance(mApplication));
            }
        } catch (InvocationTargetException e) {
            // Unwraps the wrapper so the constructor's own exception becomes the cause.
            throw new RuntimeException("Cannot create " + modelClass.getName(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create " + modelClass.getName(), e);
        }
        // Reached when no constructor matched either shape.
        throw new IllegalArgumentException(modelClass.getName()
                + " has neither an (Application, Model) nor an (Application) constructor");
    }
}
