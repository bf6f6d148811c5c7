// Stand-in for OkGo's Request: builds an OkHttp request, sends it and hands the answer to an
// AbsCallback (onStart on the calling thread, the rest on the main thread).
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.RequestBody;

public class Request<T, R extends Request> {
    protected final okhttp3.Request.Builder builder;
    /** The body to send, or null for none. */
    protected RequestBody body;

    protected Request(String url) {
        builder = new okhttp3.Request.Builder().url(url);
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        builder.tag(tag);
        return (R) this;
    }

    public void execute(final AbsCallback<T> callback) {
        callback.onStart(this);
        final Handler main = new Handler(Looper.getMainLooper());
        if (body != null) {
            builder.post(body);
        }
        OkGo.CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                // Converts the body whatever the HTTP status is, while OkGo reports 404 and 5xx
                // answers through onError instead.
                try (okhttp3.Response answer = response) {
                    T result = callback.convertResponse(answer);
                    deliver(new Response<>(result, null));
                } catch (Throwable e) {
                    deliver(new Response<>(null, e));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                deliver(new Response<>(null, e));
            }

            private void deliver(Response<T> response) {
                main.post(() -> {
                    if (response.getException() == null) {
                        callback.onSuccess(response);
                    } else {
                        callback.onError(response);
                    }
                    callback.onFinish();
                });
            }
        });
    }
}
