/*
 * Queues device status reports, debounces them on a main-thread handler, and uploads them one at a
 * time through the message API. addStatus saves each status to SPUtils, then posts it as a handler
 * message delayed by 500 ms. When that message arrives, the handler adds the item to statusQueue
 * and starts an upload cycle. Each cycle sets isUploading, waits 500 ms for a what 0 message, then
 * sends the head of the queue on a pool thread. nextNode then drops or keeps the head and starts
 * the next cycle.
 */
package com.lanmenex.syretro.common.service

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.lanmenex.syretro.data.repository.data.SPUtils
import com.lanmenex.syretro.data.utils.toMap
import com.lanmenex.syretro.sdk.WCloudAPISDK
import com.lanmenex.syretro.sdk.api.IMessageApi
import com.lanmenex.syretro.sdk.network.WCloudHTTPError
import com.lanmenex.syretro.sdk.network.callback.WCloudHttpCallback
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 设备状态上报管理
 */
class DeviceStatusUploadManager private constructor() {

    companion object {
        private const val DATA_KEY = "device_status"

        /**
         * Backed by the holder object, so the single instance is built on first access to
         * instance.
         */
        val instance : DeviceStatusUploadManager
            get() = DeviceStatusUploadManagerHolder.mInstance
    }

    private object DeviceStatusUploadManagerHolder {
        val mInstance = DeviceStatusUploadManager()
    }

    /**
     * True from when a cycle starts until nextNode runs. While it is set, statuses delivered by
     * the handler are only queued and do not start a new cycle.
     */
    private val isUploading = AtomicBoolean(false)

    private val messageApi: IMessageApi by lazy {
        WCloudAPISDK.getMessageApi()
    }

    /**
     * Runs on the main looper, so queue inserts and cycle starts triggered by delayed messages
     * happen one at a time on that thread.
     */
    private val handle = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            try {
                if (msg.what == 0) {
                    startUpload()
                } else {
                    // Messages whose obj is not a Data are ignored.
                    if (msg.obj is Data) {
                        statusQueue.offer(msg.obj as Data)
                        LogUtils.d("what = ${msg.what},添加到上报列表中：${msg.obj}, 总条数${statusQueue.size}")
                        if (!isUploading.get()) {
                            startUpload()
                        }
                    }
                }
            } catch (e: Exception) {
                LogUtils.i(e)
            }
        }
    }

    data class Data(val deviceId: String, val data: String)

    /**
     * Remembers the last status posted per device under what 1, so a newer one can cancel that
     * exact pending message. Entries are never removed.
     */
    private val statusMap : ConcurrentHashMap<String, Data> by lazy {
        ConcurrentHashMap<String, Data>()
    }

    /**
     * FIFO of delivered statuses. The head stays in place while it is being sent and is removed
     * only by nextNode.
     */
    private val statusQueue : ConcurrentLinkedQueue<Data> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ConcurrentLinkedQueue<Data>()
    }

    fun addStatus(status: Data) {
        // what 0 is the upload trigger, so these go under what 1.
        addStatus(1, status)
    }

    /**
     * 不同的指令有不同的数据体，特殊处理一下
     */
    fun addStatus(what: Int, status: Data) {
        LogUtils.d("what = $what, 接收：${status}")
        //保存设备状态到本地
        try {
            // Saved before the debounce, so every call is persisted, including ones later dropped.
            SPUtils.get().putString(status.deviceId, status.data).commit()
        } catch (e: Exception) {
            LogUtils.i("保存设备状态失败", e)
        }
        // Debounce: a newer status with the same what replaces the one still waiting (for what 1,
        // only the one from the same device). Three calls with what 5 inside 500 ms queue only the last.
        if (what == 1) {
            // removeMessages matches obj by identity, so only the message still carrying the
            // previous Data is removed. If that message was already delivered, nothing is removed.
            statusMap.put(status.deviceId, status)?.let { handle.removeMessages(what, it) }
        } else if (handle.hasMessages(what)) {
            LogUtils.d("移除队列中相同what的数据：what = $what")
            handle.removeMessages(what)
        }
        handle.sendMessageDelayed(handle.obtainMessage(what, status), 500)
    }

    /**
     * Works in two phases. The first call wins the compare-and-set and only schedules what 0. That
     * message calls back here with the flag already set, so the else branch sends the head.
     */
    private fun startUpload() {
        if (isUploading.compareAndSet(false, true)) {
            handle.sendEmptyMessageDelayed(0, 500L)
        } else {
            if (handle.hasMessages(0)) {
                handle.removeMessages(0)
            }
            // peek, not poll: the head is removed only after the request completes.
            val data = statusQueue.peek()
            if (data == null) {
                LogUtils.d("没有要上报的数据")
                // Clearing the flag lets the next delivered status start a new cycle.
                isUploading.set(false)
            } else {
                ThreadUtils.getFixedPool(3).execute {
                    try {
                        messageApi.thingReport(data.data.toMap(), object : WCloudHttpCallback<Any> {
                            override fun httpSuccessCallback(result: Any) {
                                nextNode()
                            }

                            override fun httpFailureCallback(error: WCloudHTTPError) {
                                LogUtils.i("thingReport error: code = ${error.errorCode}, message = ${error.errorMsg}")
                                // Codes above 10000 drop the item. Codes of 10000 or below keep
                                // it, so it is sent again on the next cycle, 500 ms later.
                                if (error.errorCode > 10000) {
                                    nextNode(true)
                                } else {
                                    nextNode(false)
                                }
                            }
                        })
                    } catch (e: Exception) {
                        LogUtils.e("上报数据错误", e)
                        // A thrown exception drops the item, the same as a success.
                        nextNode()
                    }
                }
            }
        }
    }

    /*
     * 删除第一条，并上报下一条
     */
    private fun nextNode(removeFirst: Boolean = true) {
        LogUtils.d("准备上报下一条数据，删除第一条: ${removeFirst}")
        // Cleared before startUpload so its compare-and-set succeeds and the next send waits
        // another 500 ms.
        isUploading.set(false)
        if (removeFirst) {
            if (statusQueue.isNotEmpty()) {
                statusQueue.remove()
            }
        }
        startUpload()
    }

    fun onDestroy() {
        // Only the queue is cleared. Messages still pending in the handler can refill it.
        statusQueue.clear()
    }
}
