/*
 * Wraps a JSON network callback with an optional spinner dialog. When built with isShow true, it
 * creates a titleless ProgressDialog that outside touches cannot close, shows it as the request
 * starts and dismisses it when the request finishes. With isShow false the dialog stays null and
 * both hooks do nothing.
 */
package com.alvetec.mobileSale.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.Window;

import com.lzy.okgo.request.Request;
import com.qiuqi.network.callback.JsonCallback;

/**
 *
 * @param <T> 实体Bean
 */
public abstract class DialogCallback<T>extends JsonCallback<T> {

    private ProgressDialog dialog;

    private void initDialog(Activity activity) {
        dialog = new ProgressDialog(activity);
        //去掉标题栏
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置点击屏幕Dialog不消失
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("请求网络中...");
    }

    public DialogCallback(Activity activity ,boolean isShow) {
        if (isShow){
            initDialog(activity);
        }
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        // The isShowing check keeps a callback that is used again from calling show a second time.
        if (dialog!=null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onFinish() {
        if (dialog != null&&dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
