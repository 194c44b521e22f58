/*
 * Bridges the app's device screens to the cloud SDK and the local device database. Most methods
 * send one SDK request and turn its success or failure into a ViewState for an
 * OnViewStateCallback; some hand the caller's WCloudHttpCallback straight to the SDK. Devices of
 * type "local_ble" have no cloud record for unbind, rename and room changes, so only the local
 * database is touched for them. Batch unbind and room moves run through RxJava, starting on an io
 * thread and reporting on the main thread. A single background HandlerThread, created per
 * instance, runs local deletes and the delayed post-unbind work.
 */
package com.lanmenex.syretro.data.repository.device.source;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.lanmenex.syretro.data.OnViewStateCallback;
import com.lanmenex.syretro.data.ViewState;
import com.lanmenex.syretro.data.database.AppDatabase;
import com.lanmenex.syretro.data.database.entity.DeviceDetail;
import com.lanmenex.syretro.data.database.entity.RoomDetail;
import com.lanmenex.syretro.data.entity.Product;
import com.lanmenex.syretro.data.event.DeviceTopicMessage;
import com.lanmenex.syretro.data.repository.SafeObserver;
import com.lanmenex.syretro.sdk.WCloudAPISDK;
import com.lanmenex.syretro.sdk.common.entity.WCloudListInfo;
import com.lanmenex.syretro.sdk.device.entity.WCloudCameraCloudBackInfo;
import com.lanmenex.syretro.sdk.device.entity.WCloudCameraCloudStatus;
import com.lanmenex.syretro.sdk.device.entity.WCloudCameraWarnDailyCount;
import com.lanmenex.syretro.sdk.device.entity.WCloudCameraWarnInfo;
import com.lanmenex.syretro.sdk.device.entity.WCloudCreateDevice;
import com.lanmenex.syretro.sdk.device.entity.WCloudDevice;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceBasicInfo;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceBindResult;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceFirmwareInfo;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceLabel;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceProperty;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceRegistration;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceRequestInfo;
import com.lanmenex.syretro.sdk.device.entity.WCloudDeviceStatus;
import com.lanmenex.syretro.sdk.device.entity.WCloudParingToken;
import com.lanmenex.syretro.sdk.device.entity.address.WCloudDevAddress;
import com.lanmenex.syretro.sdk.network.WCloudHTTPError;
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback;
import com.lanmenex.syretro.sdk.push.constant.WCloudMessageCommand;
import com.lanmenex.syretro.sdk.share.entity.WCloudDeviceShareCode;
import com.lanmenex.syretro.sdk.share.entity.WCloudStayShare;
import com.lanmenex.syretro.sdk.utils.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Each ViewState error carries the SDK's error code and message unless a method notes otherwise,
 * and every success carries the SDK result unchanged.
 */
public class DeviceDataSourceImpl implements DeviceDataSource {

  /**
   * Kept only to reach AppDatabase.getInstance for local device reads and writes.
   */
  private Application mApplication;
  /**
   * Posts to one background looper, so its tasks run one at a time in the order they were posted;
   * callbacks fired from these tasks arrive on that thread, not on the main thread.
   */
  private Handler mTaskHandler;
  public DeviceDataSourceImpl(Application application) {
    mApplication = application;
    // The thread must be started before getLooper is called, or there is no looper to build the
    // Handler on.
    HandlerThread handlerThread = new HandlerThread("DeviceDataSourceImpl");
    handlerThread.start();
    mTaskHandler = new Handler(handlerThread.getLooper());
  }

  @Override
  public void bindDevice(final WCloudCreateDevice createDevice, final OnViewStateCallback<WCloudDevice> callback) {
    WCloudAPISDK.getDeviceApi().bindDevice(createDevice, new WCloudHttpCallback<WCloudDevice>() {
      @Override
      public void httpSuccessCallback(WCloudDevice device) {
        // A local copy is considered only when the request carried device info and the response
        // carried node JSON; if either is missing the device is just returned.
        if (null != createDevice && !TextUtils.isEmpty(createDevice.getDeviceInfo()) &&
                device != null && !TextUtils.isEmpty(device.getNodeJson())) {
          DeviceDetail deviceDetail = new DeviceDetail().convert(device);
          // Only single-BLE products are stored here; other bound devices are returned but not
          // inserted.
          if (Product.isSingleBleProduct(deviceDetail.getDeviceType())) {
            // The house id is copied from the request onto the converted record before the insert.
            deviceDetail.setHouseId(createDevice.getHouseId());
            // 单品蓝牙设备存入本地数据库
            AppDatabase.getInstance(mApplication).deviceDao().insertDevice(deviceDetail);
          }
        }
        callback.onCallback(ViewState.ofSuccess(device));
      }

      @Override
      public void httpFailureCallback(WCloudHTTPError error) {
        callback.onCallback(ViewState.ofError(error.getErrorCode(), error.getErrorMsg()));
      }
    });
  }

  @Override
  public void getDevAddress(int houseId, int devType, int num, OnViewStateCallback<WCloudDevAddress> callback) {
    WCloudAPISDK.getDeviceApi().getMeshAddress(houseId, devType, num, new WCloudHttpCallback<WCloudDevAddress>() {
      @Override
      public void httpSuccessCallback(WCloudDevAddress address) {
        callback.onCallback(ViewState.ofSuccess(address));
      }

      @Override
      public void httpFailureCallback(WCloudHTTPError error) {
        callback.onCallback(ViewState.ofError(error.getErrorCode(), error.getErrorMsg()));
      }
    });
  }

  @Override
  public void unbindDevice(final DeviceDetail detail, int houseId, final OnViewStateCallback<String> callback) {
    // Uses equalsIgnoreCase, while modifyDeviceRoom and modifyDeviceName compare "local_ble" with
    // exact case.
    if ("local_ble".equalsIgnoreCase(detail.getDeviceType())) {
      // 蓝牙单品直接删除
      mTaskHandler.post(() -> {
        AppDatabase.getInstance(mApplication).deviceDao().deleteById(detail.getDeviceId());
        callback.onCallback(ViewState.ofSuccess(detail.getDeviceId()));
      });
      return;
    }
    WCloudAPISDK.getDeviceApi().unbindDevice(detail.getDeviceId(), houseId, new WCloudHttpCallback<Object>() {
      @Override
      public void httpSuccessCallback(Object o) {
        // 主设备解绑后发送事件通知
        if (detail.isMaster()) {
          // Posted as soon as the server confirms, so subscribers learn of the unbind about 800 ms
          // before the callback and the local database change.
          EventBus.getDefault().post(new DeviceTopicMessage<>(WCloudMessageCommand.Device.UNBIND, detail.getDeviceId()));
        }

        // 延迟处理回调和本地数据
        mTaskHandler.postDelayed(() -> {
          callback.onCallback(ViewState.ofSuccess(detail.getDeviceId()));
          if (Product.isBleMeshProduct(detail.getDeviceType())) {
            // mesh设备只更新本地记录
            detail.setIsVisible(1);
            AppDatabase.getInstance(mApplication).deviceDao().updateDevice(detail);
          } else {
            // 删除设备
            AppDatabase.getInstance(mApplication).deviceDao().deleteById(detail.getDeviceId());
          }
        }, 800);
      }

      @Override
      public void httpFailureCallback(WCloudHTTPError error) {
        callback.onCallback(ViewState.ofError(error.getErrorCode(), error.getErrorMsg()));
      }
    });

  }

  @Override
  public void unbindDevice(final List<DeviceDetail> detailList, int houseId, final OnViewStateCallback<DeviceDetail> callback) {
    Observable.fromIterable(detailList)
            .concatMap(new Function<DeviceDetail, ObservableSource<DeviceDetail>>() {
                         @Override
                         public ObservableSource<DeviceDetail> apply(DeviceDetail deviceDetail) throws Exception {
                           return deleteOrder(deviceDetail, houseId);
                         }
                       }
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new DisposableObserver<DeviceDetail>() {

              @Override
              public void onNext(DeviceDetail deviceDetail) {
                // 删除成功
                callback.onCallback(ViewState.ofSuccess(deviceDetail));
              }

              @Override
              public void onError(Throwable e) {
                // Only WCloudHTTPError failures reach the callback; any other Throwable ends the
                // stream with no callback.
                if (e instanceof WCloudHTTPError) {
                  WCloudHTTPError httpError = (WCloudHTTPError) e;
                  String errorMsg = httpError.getErrorMsg();
                  // The code is always 0 here. For a plain unbind failure the message is the
                  // failing device's id, set in doUnbindDevice; for a group delete failure it is
                  // the server's own message.
                  callback.onCallback(ViewState.ofError(0, errorMsg));
                }
              }

              @Override
              public void onComplete() {
                // Releases the observer once every device in the list has been unbound.
                dispose();
              }
            });
  }

  /**
   * Wraps the unbind of one device in an Observable that emits that device once on success, so
   * concatMap can chain the devices. Nothing is sent until it is subscribed.
   */
  public Observable<DeviceDetail> deleteOrder(final DeviceDetail deviceDetail, final int houseId) {
    return Observable.create(new ObservableOnSubscribe<DeviceDetail>() {
      @Override
      public void subscribe(ObservableEmitter<DeviceDetail> emitter) throws Exception {

        doUnbindDevice(deviceDetail, houseId, emitter);
      }
    }).subscribeOn(Schedulers.io());
  }

  /**
   * Groups ("zdk_group") are removed with deleteGroup and need a numeric id; every other type goes
   * through unbindDevice. Success emits the same DeviceDetail that was passed in.
   */
  public void doUnbindDevice(final DeviceDetail detail, int houseId, ObservableEmitter<DeviceDetail> emitter) {
    if ("zdk_group".equals(detail.getDeviceType())) {
      // Integer.parseInt throws NumberFormatException on a non-numeric id; thrown inside
      // Observable.create's subscribe, it reaches the observer as a non-HTTP onError.
      WCloudAPISDK.getDeviceApi().deleteGroup(houseId, Integer.parseInt(detail.getDeviceId()), new WCloudHttpCallback<Object>() {
        @Override
        public void httpSuccessCallback(Object object) {
          emitter.onNext(detail);
          emitter.onComplete();
        }

        @Override
        public void httpFailureCallback(WCloudHTTPError error) {
          // A group failure keeps the server's code and message unchanged.
          emitter.onError(error);
          emitter.onComplete();
        }
      });
      return;
    }
    WCloudAPISDK.getDeviceApi().unbindDevice(detail.getDeviceId(), houseId, new WCloudHttpCallback<Object>() {
      @Override
      public void httpSuccessCallback(Object o) {
        emitter.onNext(detail);
        LogUtils.e("删除设备成功" + detail.getDeviceId() + "-");
        emitter.onComplete();
      }

      @Override
      public void httpFailureCallback(WCloudHTTPError error) {
        //删除失败，抛出异常,返回错误信息用于区分是哪台设备报错
        emitter.onError(new WCloudHTTPError(404, detail.getDeviceId()));
        emitter.onComplete();
      }
    });
  }

  @Override
  public void unbindDevice(String deviceId, int houseId, final OnViewStateCallback<String> callback) {
    WCloudAPISDK.getDeviceApi().unbindDevice(deviceId, houseId, new WCloudHttpCallback<Object>() {
      @Override
      public void httpSuccessCallback(Object o) {
        AppDatabase.getInstance(mApplication).deviceDao().deleteById(deviceId);
        callback.onCallback(ViewState.ofSuccess(deviceId));
      }

      @Override
      public void httpFailureCallback(WCloudHTTPError error) {
        callback.onCallback(ViewState.ofError(error.getErrorCode(), error.getErrorMsg()));
      }
    });
  }

  @Override
  public void modifyDeviceRoom(final List<DeviceDetail> details, final int houseId, final RoomDetail roomDetail,
                               final OnViewStateCallback<Object> callback) {
    Observable.just(details)
            .map((Function<List<DeviceDetail>, List<DeviceDetail>>) deviceDetails -> {
              // 相同类型的设备对象（local_ble）直接更新本地房间ID
              List<DeviceDetail> localBles = new ArrayList<>();
              List<DeviceDetail> ohers = new ArrayList<>();
              for (DeviceDetail device : deviceDetails) {
                if (TextUtils.equals(device.getDeviceType(), "local_ble")) {
                  // The room is set on the objects in the caller's list, so the caller sees the
                  // new room on local devices even before any callback.
                  device.setRoomId(roomDetail == null ? -1 : roomDetail.getRoomId());
                  device.setRoomName(roomDetail == null ? "" : roomDetail.getName());
                  localBles.add(device);
                } else {
                  ohers.add(device);
                }
              }
              if (!localBles.isEmpty()) {
                // The write covers the whole input list, not only localBles; network devices are
                // written with their room fields as they still are at this point.
                AppDatabase.getInstance(mApplication).deviceDao().updateDevices(details);
              }

              return ohers;
            })
            .flatMap((Function<List<DeviceDetail>, ObservableSource<Object>>) ohters -> {
              return Observable.create(emitter -> {
                // With no network devices there is nothing to send, so a placeholder Object is
                // emitted and the caller still gets one success.
                if (ohters.isEmpty()) {
                  // 没有网络设备直接返回
                  emitter.onNext(new Object());
                  emitter.onComplete();
                  return;
                }
                // 拼接设备ID
                StringBuilder deviceIds = new StringBuilder();
                int size = ohters.size();
                for (int i = 0; i < size; i++) {
                  DeviceDetail detail = ohters.get(i);
                  deviceIds.append(ohters.get(i).getDeviceId());
                  if (i < size - 1) {
                    // 最后一个不加逗号
                    deviceIds.append(",");
                  }
                }
                // Passes -1 as the room id when roomDetail is null, the same value used for local
                // devices.
                WCloudAPISDK.getDeviceApi().updateDeviceRoom(deviceIds.toString(), roomDetail == null ? -1 : roomDetail.getRoomId(), houseId, new WCloudHttpCallback() {
                  @Override
                  public void httpSuccessCallback(Object o) {
                    // Loops over the full input list, so local devices get the same room again and
                    // every device is saved in one updateDevices call.
                    for (DeviceDetail detail : details) {
                      detail.setRoomId(roomDetail == null ? -1 : roomDetail.getRoomId());
                      detail.setRoomName(roomDetail == null ? "" : roomDetail.getName());
                    }
                    // 更新本地数据库
                    AppDatabase.getInstance(mApplication).deviceDao().updateDevices(details);
                    emitter.onNext(o);
                    emitter.onComplete();
                  }

                  @Override
                  public void httpFailureCallback(WCloudHTTPError error) {
                    emitter.onError(error);
                    emitter.onComplete();
                  }
                });
              });
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SafeObserver<Object>() {

              @Override
              public void onNext(Object o) {
                callback.onCallback(ViewState.ofSuccess(o));
              }

              @Override
              public void onError(Throwable e) {
                if (e instanceof WCloudHTTPError) {
                  WCloudHTTPError error = (WCloudHTTPError) e;
                  callback.onCallback(ViewState.ofError(error.getErrorCode(), error.getErrorMsg()));
                } else {
                  // Non-HTTP failures, such as an exception thrown by the database in the map
                  // step, are reported with code -1 and the exception's message.
                  callback.onCallback(ViewState.ofError(-1, e.getMessage()));
                }
              }
            });
  }

  @Override
  public void modifyDeviceName(DeviceDetail detail, int houseId, String name, OnViewStateCallback<WCloudDeviceBasicInfo> callback) {
    Observable.create((ObservableOnSubscribe<WCloudDeviceBasicInfo>) emitter -> {
      // 本地设备更新到数据库
      if (TextUtils.equals(detail.getDeviceType(), "local_ble")) {
        AppDatabase.getInstance(mApplication).deviceDao().updateDeviceName(name, detail.getDeviceId());
        emitter.onNext(new WCloudDeviceBasicInfo());
        emitter.onComplete();
        return;
      }

      WCloudDevice device = new WCloudDevice();
      device.setDeviceId(detail.getDeviceId());
      device.setHouseId(houseId);
      // Sends an empty string in the fourth argument, the position modifyDeviceVersion fills with
      // meshJson.
      WCloudAPISDK.getDeviceApi().updateDeviceInfo(houseId, detail.getDeviceId(), name, "", new WCloudHttpCallback<WCloudDeviceBasicInfo>() {
        @Override
        public void httpSuccessCallback(WCloudDeviceBasicInfo wCloudDeviceBasicInfo) {
          // 更新到数据库
          AppDatabase.getInstance(mApplication).deviceDao().updateDeviceName(name, detail.getDeviceId());
          emitter.onNext(wCloudDeviceBasicInfo);
          emitter.onComplete();
        }

        @Override
        public void httpFailureCallback(WCloudHTTPError error) {
          emitter.onError(error);
          emitter.onComplete();
        }
      });
    })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SafeObserver<WCloudDeviceBasicInfo>() {

              @Override
              public void onNext(WCloudDeviceBasicInfo basicInfo) {
                callback.onCallback(ViewState.ofSuccess(basicInfo));
              }

              @Override
              public void onError(Throwable e) {
                if (e instanceof WCloudHTTPError) {
                  WCloudHTTPError httpError = (WCloudHTTPError) e;
                  callback.onCallback(ViewState.ofError(httpError.getErrorCode(), httpError.getErrorMsg()));
                } else {
                  callback.onCallback(ViewState.ofError(-1, e.getMessage()));
                }
              }
            });
  }

  @Override
  public void modifyDeviceVersion(int houseId, String deviceId, String deviceName, String meshJson, OnViewStateCallback<WCloudDeviceBasicInfo> callback) {
    WCloudDevice device = new WCloudDevice();
    device.setDeviceId(deviceId);
    device.setHouseId(houseId);
    WCloudAPISDK.getDeviceApi().updateDeviceInfo(houseId, deviceId, deviceName, meshJson, new WCloudHttpCallback<WCloudDeviceBasicInfo>() {
      @Override
      public void httpSuccessCallback(WCloudDeviceBasicInfo wCloudDeviceBasicInfo) {
        callback.onCallback(ViewState.ofSuccess(wCloudDeviceBasicInfo));
      }

      @Override
      public void httpFailureCallback(WCloudHTTPError error) {
        callback.onCallback(ViewState.ofError(error.getErrorCode(), error.getErrorMsg()));
      }
    });
  }

  @Override
  public void shareDeviceByAccount(String deviceId, String username, final OnViewStateCallback<Object> callback) {
    WCloudAPISDK.getShareApi().shareDevice(deviceId, username, new WCloudHttpCallback<Object>() {
      @Override
      public void httpSuccessCallback(Object s) {
        callback.onCallback(ViewState.ofSuccess(s));
      }

      @Override
      public void httpFailureCallback(WCloudHTTPError error) {
        callback.onCallback(ViewState.ofError(error.getErrorCode(), error.getErrorMsg()));
      }
    });
  }

  @Override
  public void fetchDeviceShareCode(int houseId, String deviceId, final OnViewStateCallback<String> callback) {
    WCloudAPISDK.getShareApi().getDeviceShareCode(houseId, deviceId, new WCloudHttpCallback<WCloudDeviceShareCode>() {
      @Override
      public void httpSuccessCallback(WCloudDeviceShareCode wCloudDeviceShareCode) {
        callback.onCallback(ViewState.ofSuccess(wCloudDeviceShareCode.getShareCode()));
      }

      @Override
      public void httpFailureCallback(WCloudHTTPError error) {
        callback.onCallback(ViewState.ofError(error.getErrorCode(), error.getErrorMsg()));
      }
    });
  }

  @Override
  public void fetchHouseShareCode(int houseId, final OnViewStateCallback<String> callback) {
    WCloudAPISDK.getShareApi().getHouseShareCode(houseId, new WCloudHttpCallback<WCloudDeviceShareCode>() {
      @Override
      public void httpSuccessCallback(WCloudDeviceShareCode wCloudDeviceShareCode) {
        callback.onCallback(ViewState.ofSuccess(wCloudDeviceShareCode.getShareCode()));
      }

      @Override
      public void httpFailureCallback(WCloudHTTPError error) {
        callback.onCallback(ViewState.ofError(error.getErrorCode(), error.getErrorMsg()));
      }
    });
  }


  @Override
  public void shareDeviceByShareCode(String deviceShareByCode, WCloudHttpCallback<WCloudStayShare> shareCodeInfoCallback) {
    WCloudAPISDK.getShareApi().getShareCodeInfo(deviceShareByCode, shareCodeInfoCallback);
  }

  @Override
  public void addVirtualDeviceByShareCode(String deviceShareByCode, WCloudHttpCallback<WCloudDevice> callback) {
    WCloudAPISDK.getDeviceApi().addVirtualDevice(deviceShareByCode, new WCloudHttpCallback<WCloudDevice>() {
      @Override
      public void httpSuccessCallback(WCloudDevice wCloudDevice) {
        callback.httpSuccessCallback(wCloudDevice);
      }

      @Override
      public void httpFailureCallback(WCloudHTTPError error) {
        callback.httpFailureCallback(error);
      }
    });
  }

  @Override
  public void fetchDeviceBasicInfo(int houseId, String nodeId, final OnViewStateCallback<WCloudDeviceBasicInfo> callback) {
    WCloudAPISDK.getDeviceApi().getDeviceBasicInfo(houseId, nodeId, new WCloudHttpCallback<WCloudDeviceBasicInfo>() {
      @Override
      public void httpSuccessCallback(WCloudDeviceBasicInfo basicInfo) {
        callback.onCallback(ViewState.ofSuccess(basicInfo));
      }

      @Override
      public void httpFailureCallback(WCloudHTTPError error) {
        callback.onCallback(ViewState.ofError(error.getErrorCode(), error.getErrorMsg()));
      }
    });
  }


  @Override
  public void checkDevFirmwareVersion(String deviceId, String productKey, final OnViewStateCallback<WCloudDeviceFirmwareInfo> callback) {
    WCloudAPISDK.getMessageApi().getDeviceFirmwareInfo(productKey, deviceId, new WCloudHttpCallback<WCloudDeviceFirmwareInfo>() {
      @Override
      public void httpSuccessCallback(WCloudDeviceFirmwareInfo firmwareInfo) {
        callback.onCallback(ViewState.ofSuccess(firmwareInfo));
      }

      @Override
      public void httpFailureCallback(WCloudHTTPError error) {
        callback.onCallback(ViewState.ofError(error.getErrorCode(), error.getErrorMsg()));
      }
    });
  }

  @Override
  public void checkDevLabel(String productKey, final OnViewStateCallback<List<WCloudDeviceLabel>> callback) {
    // Requests the product's labels under the fixed key "ota_type" and returns the list unchanged.
    WCloudAPISDK.getProductApi().checkDeviceOTAType(productKey, "ota_type", new WCloudHttpCallback<List<WCloudDeviceLabel>>() {
      @Override
      public void httpSuccessCallback(List<WCloudDeviceLabel> labels) {
        callback.onCallback(ViewState.ofSuccess(labels));
      }

      @Override
      public void httpFailureCallback(WCloudHTTPError error) {
        callback.onCallback(ViewState.ofError(error.getErrorCode(), error.getErrorMsg()));
      }
    });
  }

  @Override
  public void startDeviceFirmwareUpgrade(String deviceId, int firmwareId, int timeout, final OnViewStateCallback<Object> callback) {
    WCloudAPISDK.getMessageApi().startDeviceFirmwareUpgrade(deviceId, firmwareId, timeout, new WCloudHttpCallback<Object>() {
      @Override
      public void httpSuccessCallback(Object o) {
        callback.onCallback(ViewState.ofSuccess(o));
      }

      @Override
      public void httpFailureCallback(WCloudHTTPError error) {
        callback.onCallback(ViewState.ofError(error.getErrorCode(), error.getErrorMsg()));
      }
    });
  }

  @Override
  public void fetchDevFirmwareVersion(String productKey, String deviceId, final OnViewStateCallback<WCloudDeviceFirmwareInfo> callback) {
    WCloudAPISDK.getMessageApi().getDeviceFirmwareInfo(productKey, deviceId, new WCloudHttpCallback<WCloudDeviceFirmwareInfo>() {
      @Override
      public void httpSuccessCallback(WCloudDeviceFirmwareInfo firmwareInfo) {
        callback.onCallback(ViewState.ofSuccess(firmwareInfo));
      }

      @Override
      public void httpFailureCallback(WCloudHTTPError error) {
        callback.onCallback(ViewState.ofError(error.getErrorCode(), error.getErrorMsg()));
      }
    });
  }

  @Override
  public void loadDevFirmware(String firmUrl, OnViewStateCallback<ResponseBody> callback) {
    WCloudAPISDK.getDeviceApi().downloadFirmware(firmUrl, new WCloudHttpCallback<ResponseBody>() {
      @Override
      public void httpSuccessCallback(ResponseBody responseBody) {
        callback.onCallback(ViewState.ofSuccess(responseBody));
      }

      @Override
      public void httpFailureCallback(WCloudHTTPError error) {
        callback.onCallback(ViewState.ofError(error.getErrorCode(), error.getErrorMsg()));
      }
    });
  }

  @Override
  public void fetchDeviceProperties(List<WCloudDeviceRequestInfo> deviceStatusInfoList, OnViewStateCallback<WCloudListInfo<WCloudDeviceProperty>> callback) {
    deviceStatusInfoList = deviceStatusInfoList == null ? Collections.<WCloudDeviceRequestInfo>emptyList() : deviceStatusInfoList;
    WCloudAPISDK.getDeviceApi().getDevicesStatus(deviceStatusInfoList, new WCloudHttpCallback<WCloudListInfo<WCloudDeviceProperty>>() {
      @Override
      public void httpSuccessCallback(WCloudListInfo<WCloudDeviceProperty> properties) {
        callback.onCallback(ViewState.ofSuccess(properties));
      }

      @Override
      public void httpFailureCallback(WCloudHTTPError error) {
        callback.onCallback(ViewState.ofError(error.getErrorCode(), error.getErrorMsg()));
      }
    });
  }

  @Override
  public void sendCommand(WCloudDeviceRegistration.CommandParams commandParams, WCloudHttpCallback<Object> status) {
    WCloudAPISDK.getDeviceApi().sendDeviceCommand(commandParams, status);
  }

  @Override
  public void fetchCameraWarnInfo(String deviceId, Map<String, Object> warnInfo, OnViewStateCallback<WCloudCameraWarnInfo> callback) {
    WCloudAPISDK.getDeviceApi().getCameraWarnInfo(deviceId, warnInfo, new WCloudHttpCallback<WCloudCameraWarnInfo>() {
      @Override
      public void httpSuccessCallback(WCloudCameraWarnInfo wCloudCameraWarnInfo) {
        callback.onCallback(ViewState.ofSuccess(wCloudCameraWarnInfo));
      }

      @Override
      public void httpFailureCallback(WCloudHTTPError error) {
        callback.onCallback(ViewState.ofError(error.getErrorCode(), error.getErrorMsg()));
      }
    });
  }

  @Override
  public void fetchCameraCloudBackInfo(Map<String, Object> warnInfo, OnViewStateCallback<WCloudCameraCloudBackInfo> callback) {
    WCloudAPISDK.getDeviceApi().getCloudReplayData(warnInfo, new WCloudHttpCallback<WCloudCameraCloudBackInfo>() {
      @Override
      public void httpSuccessCallback(WCloudCameraCloudBackInfo backInfo) {
        callback.onCallback(ViewState.ofSuccess(backInfo));
      }

      @Override
      public void httpFailureCallback(WCloudHTTPError error) {
        callback.onCallback(ViewState.ofError(error.getErrorCode(), error.getErrorMsg()));
      }
    });
  }

  @Override
  public void getCameraWarnDailyNum(String deviceId, Map<String, Object> dailyInfo, WCloudHttpCallback<WCloudCameraWarnDailyCount> httpCallback) {
    WCloudAPISDK.getDeviceApi().getCameraWarnDailyNum(deviceId, dailyInfo, new WCloudHttpCallback<WCloudCameraWarnDailyCount>() {
      @Override
      public void httpSuccessCallback(WCloudCameraWarnDailyCount counts) {
        httpCallback.httpSuccessCallback(counts);
      }

      @Override
      public void httpFailureCallback(WCloudHTTPError error) {
        httpCallback.httpFailureCallback(error);
      }
    });
  }

  @Override
  public void getCameraCloudStatus(String deviceId, OnViewStateCallback<WCloudCameraCloudStatus> callback) {
    WCloudAPISDK.getDeviceApi().getCameraCloudStatus(deviceId, new WCloudHttpCallback<WCloudCameraCloudStatus>() {
      @Override
      public void httpSuccessCallback(WCloudCameraCloudStatus status) {
        callback.onCallback(ViewState.ofSuccess(status));
      }

      @Override
      public void httpFailureCallback(WCloudHTTPError error) {
        callback.onCallback(ViewState.ofError(error.getErrorCode(), error.getErrorMsg()));
      }
    });
  }

  @Override
  public void openCameraCloud(Map<String, Object> params, OnViewStateCallback<Object> callback) {
    WCloudAPISDK.getDeviceApi().openCameraCloud(params, new WCloudHttpCallback<Object>() {
      @Override
      public void httpSuccessCallback(Object o) {
        callback.onCallback(ViewState.ofSuccess(o));
      }

      @Override
      public void httpFailureCallback(WCloudHTTPError error) {
        callback.onCallback(ViewState.ofError(error.getErrorCode(), error.getErrorMsg()));
      }
    });
  }

  @Override
  public void handleTimer(String params, OnViewStateCallback<Object> callback) {
    WCloudAPISDK.getMessageApi().handleTimer(params, new WCloudHttpCallback<Object>() {
      @Override
      public void httpSuccessCallback(Object object) {
        callback.onCallback(ViewState.ofSuccess(object));
      }

      @Override
      public void httpFailureCallback(WCloudHTTPError error) {
        callback.onCallback(ViewState.ofError(error.getErrorCode(), error.getErrorMsg()));

      }
    });
  }

  @Override
  public void fetchTimerList(String deviceId, OnViewStateCallback<Object> callback) {
    WCloudAPISDK.getMessageApi().getTimerList(deviceId, new WCloudHttpCallback<Object>() {
      @Override
      public void httpSuccessCallback(Object object) {
        callback.onCallback(ViewState.ofSuccess(object));
      }

      @Override
      public void httpFailureCallback(WCloudHTTPError error) {
        callback.onCallback(ViewState.ofError(error.getErrorCode(), error.getErrorMsg()));

      }
    });
  }

  @Override
  public void fetchDeviceStatus(int houseId, String deviceId, String productKey, String token, WCloudHttpCallback<WCloudDeviceStatus> wCloudDeviceStatusWCloudHttpCallback) {
      WCloudAPISDK.getDeviceApi().getDeviceStatusWithProductKey(houseId, deviceId, productKey, token, wCloudDeviceStatusWCloudHttpCallback);
  }

  @Override
  public void fetchDeviceParingToken(String productKey, String paringType, String region, WCloudHttpCallback<WCloudParingToken> callback) {
    // Passes a fixed 5 as the first argument and the device's short time zone id from TimeUtils.
    WCloudAPISDK.getDeviceApi().fetchDeviceParingToken(5,productKey, paringType, region, TimeUtils.getShortTimeZoneId(), callback);
  }

  @Override
  public void checkDeviceInCloud(String paringToken, WCloudHttpCallback<WCloudDeviceBindResult> bindResult) {
    // Queries by the pairing token alone and hands the bind result straight to the caller's
    // callback.
    WCloudAPISDK.getDeviceApi().queryDeviceOnCloudWithToken(paringToken, bindResult);
  }

  @Override
  public void shareGroupByAccount(int groupId, String username, WCloudHttpCallback<Object> callback) {
    // The int group id is sent as a decimal string, for example 12 becomes "12".
    WCloudAPISDK.getShareApi().shareGroup(groupId + "", username, callback);
  }

  @Override
  public void fetchMultiDeviceParingToken(int houseId, int expiredTime, String paringType, String region, WCloudHttpCallback<WCloudParingToken> callback) {
    // houseId is sent twice, once as an int and once as a string, for example 7 and "7", alongside
    // the short time zone id.
    WCloudAPISDK.getDeviceApi().getParingToken(houseId, expiredTime, houseId + "", paringType, region, TimeUtils.getShortTimeZoneId(), callback);
  }

  @Override
  public void thingReport(Map<String, Object> map, WCloudHttpCallback<Object> objectWCloudHttpCallback) {
    // This and the thing-config methods below hand the caller's map, id and callback to the
    // message API unchanged.
    WCloudAPISDK.getMessageApi().thingReport(map, objectWCloudHttpCallback);
  }

  @Override
  public void getThingBaseConfig(Map<String, Object> map, WCloudHttpCallback<Object> objectWCloudHttpCallback) {
    WCloudAPISDK.getMessageApi().getThingBaseConfigWithObject(map, objectWCloudHttpCallback);
  }

  @Override
  public void createThingBaseConfig(Map<String, Object> map, WCloudHttpCallback<Object> objectWCloudHttpCallback) {
    WCloudAPISDK.getMessageApi().createThingBaseConfig(map, objectWCloudHttpCallback);
  }

  @Override
  public void updateThingBaseConfigById(String selectId, Map<String, Object> map, WCloudHttpCallback<Object> objectWCloudHttpCallback) {
    WCloudAPISDK.getMessageApi().updateThingBaseConfigById(selectId, map, objectWCloudHttpCallback);
  }

  @Override
  public void deleteThingBaseConfig(String selectId, WCloudHttpCallback<Object> objectWCloudHttpCallback) {
    WCloudAPISDK.getMessageApi().deleteThingBaseConfig(selectId, objectWCloudHttpCallback);
  }

  @Override
  public void deviceReportHistoryLogList(String nodeId, Map<String, Object> map, WCloudHttpCallback<Object> objectWCloudHttpCallback) {
    WCloudAPISDK.getMessageApi().deviceReportHistoryLogList(nodeId, map, objectWCloudHttpCallback);
  }

  @Override
  public void fetchHouseThing(String houseId, Map<String, Object> objectMap, WCloudHttpCallback<Object> objectWCloudHttpCallback) {
    // This and addOrUpdateHouseThing below forward to the device API; methodType is passed on
    // unchanged.
    WCloudAPISDK.getDeviceApi().fetchHouseThing(houseId, objectMap, objectWCloudHttpCallback);
  }

  @Override
  public void addOrUpdateHouseThing(String houseId, int methodType, Map<String, Object> objectMap, WCloudHttpCallback<Object> objectWCloudHttpCallback) {
    WCloudAPISDK.getDeviceApi().addOrUpdateHouseThing(houseId, methodType, objectMap, objectWCloudHttpCallback);
  }
}
