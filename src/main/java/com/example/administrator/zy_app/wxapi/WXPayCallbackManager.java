/*
 * Keeps one process-wide registry of WeChat pay result listeners, keyed by a tag that the caller
 * chooses. WXPayEntryActivity.onResp calls notifyCallbacks with the response code and message, and
 * every registered callback receives them along with its own tag. Entries stay until
 * unregisterCallback or removeCallback takes them out; a notification removes nothing.
 */
package com.example.administrator.zy_app.wxapi;

import android.support.annotation.NonNull;

import com.example.appframework.util.LogUtils;
import com.example.appframework.util.MiscUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WXPayCallbackManager {

    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_ERROR = -1;
    public static final int RESULT_CANCEL = -2;

    /**
     * Maps tag to callback; each callback instance sits under at most one tag, because
     * registerCallback skips instances already present.
     */
    private HashMap<String,WXPayCallback> callbackMap;


    private WXPayCallbackManager() {
        this.callbackMap = new HashMap<>();
    }

    /**
     * The holder class is initialised on the first getInstance call, and class initialisation
     * creates INSTANCE exactly once.
     */
    private static class WXPayCallbackManagerBuilder {
        private static final WXPayCallbackManager INSTANCE = new WXPayCallbackManager();
    }

    public static final WXPayCallbackManager getInstance() {
        return WXPayCallbackManagerBuilder.INSTANCE;
    }


    /**
     * Walks the live map, so a callback that registers or removes an entry inside onWXPay makes
     * the HashMap iterator throw ConcurrentModificationException. Callbacks run in HashMap order,
     * not registration order.
     */
    public void notifyCallbacks(int result, String errMsg) {
        if (callbackMap != null){
            for (Map.Entry<String, WXPayCallback> entry : callbackMap.entrySet()) {
                entry.getValue().onWXPay(entry.getKey(),result,errMsg);
            }
        }
    }

    public void registerCallback(@NonNull String tag,WXPayCallback callback) {
        if (callback == null) {
            return;
        }
        if (callbackMap == null) {
            callbackMap = new HashMap<>();
        }
        // An instance already stored under another tag is not added again, while a new instance
        // under an existing tag replaces the old one.
        if (!callbackMap.containsValue(callback)) {
            callbackMap.put(tag,callback);
        }
    }

    public boolean containsCallback(WXPayCallback callback){
        if (callbackMap == null){
            return false;
        }
        LogUtils.logDebug("contains",callback.hashCode()+" mCallbackMap.containsValue(callback)：" + callbackMap.containsValue(callback));
        return callbackMap.containsValue(callback);
    }

    public boolean containsCallbackKey(String tag){
        if (callbackMap == null){
            return false;
        }
        LogUtils.logDebug("contains",tag);
        return callbackMap.containsKey(tag);
    }

    /**
     * Removes by tag alone: the callback only has to be non-null and need not match the stored
     * one.
     */
    public void unregisterCallback(@NonNull String tag,WXPayCallback callback) {
        if (callback == null) {
            return;
        }
        if (callbackMap == null) {
            callbackMap = new HashMap<>();
        }
        if (callbackMap.containsKey(tag)){
            callbackMap.remove(tag);
        }
    }

    public void removeCallback(WXPayCallback callback) {
        if (callback == null) {
            return;
        }
        if (callbackMap == null) {
            callbackMap = new HashMap<>();
        }
        if (callbackMap.containsValue(callback)){
            List<Object> keys = findKeysByValue(callbackMap, callback);
            if (!MiscUtils.isEmpty(keys)) {
                for (Object obj : keys) {
                    callbackMap.remove(obj);
                }
            }
        }

    }

    /**
     * The tag passed to onWXPay is the key this callback was registered under.
     */
    public interface WXPayCallback{

        /**
         *observer result of pay
         * @param errCode 0 = RESULT_SUCCESS
         *                -1 = RESULT_ERROR
         *                -2 = RESULT_CANCEL
         * @param errMsg message
         */
        void onWXPay(String tag,int errCode,String errMsg);
    }

    /**
     * Keys are collected first and removed by the caller afterwards, so the key set is not changed
     * while it is iterated; values are matched with equals.
     */
    private List<Object> findKeysByValue(Map map, Object value){
        List<Object> keys = new ArrayList<>();
        for(Object key : map.keySet()){
            if(map.get(key).equals(value)){
                keys.add(key);
            }
        }
        return keys;
    }
}
