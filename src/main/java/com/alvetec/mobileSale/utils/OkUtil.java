/*
 * Static helpers that send OkGo GET and POST requests, each tagged with a caller-supplied object.
 * Each request is sent only when M.isNetWorkAvilable() returns true; otherwise nothing is sent and
 * the callback is never called. A POST either sends a string map as form parameters or serializes
 * any object to a JSON body with Gson, and logs the serialized payload first. setParams wraps a
 * function id and its parameters in a BaseBean meant to be passed as such a body.
 */
package com.alvetec.mobileSale.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.qiuqi.network.callback.JsonCallback;
import com.alvetec.mobileSale.update.BaseBean;

import java.util.Map;

public class OkUtil {
    public static <T> void getRequet(String url, Object tag, JsonCallback<T> callback) {
        if (M.isNetWorkAvilable()) {
            OkGo.<T>get(url).tag(tag).execute(callback);
        }
    }

    public static <T> void getRequet(String url, Object tag, AbsCallback<T> callback) {
        if (M.isNetWorkAvilable()) {
            OkGo.<T>get(url).tag(tag).execute(callback);
        }
    }

    /**
     * Map形式传参
     *
     * @param data     保证data数据时map形式
     */
    public static <T> void postRequest(String url, Object tag, Map<String, String> data, JsonCallback<T> callback) {
        // Logging runs before the network check, so the parameters are logged even when no request
        // is sent.
        Log.i("post请求参数---------", new Gson().toJson(data));
        if (M.isNetWorkAvilable()) {
            OkGo.<T>post(url).tag(tag).params(data).execute(callback);
        }
    }

    /**
     * Map形式传参
     *
     * @param data     保证data数据时map形式
     */
    public static <T> void postRequest(String url, Object tag, Map<String, String> data, AbsCallback<T> callback) {
        Log.i("post请求参数---------", new Gson().toJson(data));
        if (M.isNetWorkAvilable()) {
            OkGo.<T>post(url).tag(tag).params(data).execute(callback);
        }
    }

    /**
     * 传入bean对象，以json形式发送请求
     */
    public static <T> void postRequest(String url, Object tag, Object body, AbsCallback<T> callback) {
        // The body is serialized twice, once for this log and once for upJson below.
        Log.i("post请求参数---------", new Gson().toJson(body));
        if (M.isNetWorkAvilable()) {
            // upJson sends the Gson string as the raw request body instead of as form fields.
            OkGo.<T>post(url).tag(tag).upJson(new Gson().toJson(body)).execute(callback);
        }
    }

    public static <T> void postRequest(String url, Object tag, Object body, JsonCallback<T> callback) {
        Log.i("post请求参数---------", new Gson().toJson(body));
        if (M.isNetWorkAvilable()) {
            OkGo.<T>post(url).tag(tag).upJson(new Gson().toJson(body)).execute(callback);
        }
    }


    private static class BehaviorBean {
        String account;
        String devicetype;
        String deviceversion;
        String ip;
        String behavior;
        String exceptionlog;
        String visitstatus;
        String remark;
        String username;
    }


    /**
     * Returns Object so the result can go straight into the Object-body postRequest overloads,
     * which send the BaseBean as JSON.
     */
    public static Object setParams(String funcId, Object params) {
        BaseBean bean = new BaseBean();
        bean.setFuncid(funcId);
        bean.setFuncparam(params);
        return bean;
    }
}
