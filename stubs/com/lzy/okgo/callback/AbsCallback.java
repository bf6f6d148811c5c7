// Stand-in for OkGo's AbsCallback: what a request hands its answer to.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.Request;

public abstract class AbsCallback<T> {
    /** Before the request is sent, on the calling thread. */
    public void onStart(Request<T, ? extends Request> request) {
    }

    /** Turns the answer into T, off the main thread. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    /** The call or convertResponse failed; getException() tells why. */
    public void onError(Response<T> response) {
    }

    /** After onSuccess or onError. */
    public void onFinish() {
    }
}
