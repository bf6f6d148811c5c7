/*
 * Requests Android runtime permissions through an RxPermissions instance bound to one Activity and
 * reacts to each result. callPhone starts a call once CALL_PHONE is granted. The storage, camera,
 * audio and location requests instead notify the single listener set through
 * setPermissionGrantedListener, or show a toast asking the user to enable the permission in
 * settings when it is refused. The listener is read when the result arrives, so it must be set by
 * then. The same Activity backs the RxPermissions instance, the toasts and the call intent.
 */
package com.alvetec.mobileSale.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * 描述: 申请权限工具类
 */

public class Permissions {

    private RxPermissions rxPermission;
    /**
     * Shared by all four request methods, so a grant from any of them fires the same callback;
     * while it is null, grants are ignored.
     */
    private PermissionGrantedListener permissionGrantedListener;
    private Activity mActivity;

    public Permissions(Activity mActivity) {
        this.mActivity = mActivity;
        rxPermission = new RxPermissions(mActivity);
    }

    /**
     * 打电话
     *
     * @param phone 电话号码
     */
    @SuppressLint("CheckResult")
    public void callPhone(final String phone) {
        // requestEach emits one Permission per requested name, so with a single name the consumer
        // runs once; on denial nothing happens and no message appears.
        rxPermission.requestEach(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    @SuppressLint("MissingPermission")
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            // Builds a tel: URI from the raw phone string; ACTION_CALL places the
                            // call directly instead of opening the dialer, which is why CALL_PHONE
                            // must be granted first.
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                            mActivity.startActivity(intent);
                        }
                    }
                });
    }

    /**
     * 申请SD写权限
     */
    @SuppressLint("CheckResult")
    public void requestStorage() {

        rxPermission.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            if (permissionGrantedListener != null) {
                                permissionGrantedListener.permissionGranted();
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                           showToast("请去设置中开启存储权限");
                        } else {
                            showToast("请去设置中开启存储权限");
                        }
                    }
                });
    }

    /**
     * 申请使用摄像头权限
     */
    @SuppressLint("CheckResult")
    public void requestCamera() {
        rxPermission.requestEach(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {

                        if (permission.granted) {
                            if (permissionGrantedListener != null) {
                                permissionGrantedListener.permissionGranted();
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            showToast("请去设置中开启相机权限");
                        } else {
                            showToast("请去设置中开启相机权限");
                        }
                    }
                });
    }

    /**
     * 申请使用录音权限
     */
    @SuppressLint("CheckResult")
    public void requestAudio () {
        rxPermission.requestEach(Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {

                        if (permission.granted) {
                            if (permissionGrantedListener != null) {
                                permissionGrantedListener.permissionGranted();
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                           showToast("请去设置中开启录音权限");
                        } else {
                            showToast("请去设置中开启录音权限");
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void requestLocation()
    {
        // Two names make requestEach emit twice. If both are granted the listener fires twice, if
        // both are refused the toast shows twice, and a mixed result gives one of each.
        rxPermission.requestEach(Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            if (permissionGrantedListener != null) {
                                permissionGrantedListener.permissionGranted();
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            showToast("请去设置中开启定位权限");
                        } else {
                            showToast("请去设置中开启定位权限");
                        }
                    }
                });
    }

    /**
     * Replaces any earlier listener; it must be set before a request result comes back to be
     * notified.
     */
    public void setPermissionGrantedListener(PermissionGrantedListener permissionGrantedListener) {
        this.permissionGrantedListener = permissionGrantedListener;
    }

    public void showToast(String content)
    {
        Toast.makeText(mActivity,content,Toast.LENGTH_SHORT).show();
    }

    /**
     * Takes no arguments, so the receiver cannot tell which permission was granted.
     */
    public interface PermissionGrantedListener
    {
        void permissionGranted();

    }

}
