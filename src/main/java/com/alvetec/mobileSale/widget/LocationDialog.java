/*
 * A centered dialog that reuses the update dialog layout to ask the user to turn on location. The
 * relabelled confirm button forwards its click to the listener set through setOnBtnClickListener,
 * and the cancel text only dismisses the dialog. onCreate sizes the window from the display of the
 * Activity, so the context passed in must be an Activity. The listener must be set before the
 * confirm button is tapped.
 */
package com.alvetec.mobileSale.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.alvetec.mobileSale.R;

public class LocationDialog extends Dialog{
    private Button btnConfirm;
    private TextView tvCancel;
    private TextView tvContent;
    private Context context;
    public onBtnClickListener listener;


    public LocationDialog(@NonNull Context context) {
        super(context, R.style.dialog_image);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view= LayoutInflater.from(context).inflate(R.layout.dialog_update,null);
        setContentView(view);

        getWindow().setGravity(Gravity.CENTER);
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow()
                .getAttributes(); // 获取对话框当前的参数值
        // Width and height both come from the screen width, which makes the dialog square; a
        // 1080-pixel-wide screen gives 864 by 864.
        p.width = d.getWidth() * 4 / 5; // 宽度
        p.height = d.getWidth()*4 / 5; // 高度
        getWindow().setAttributes(p); // 设置生效
        setCanceledOnTouchOutside(false);
        // The back key still closes the dialog even though touches outside it do not.
        setCancelable(true);
        initView(view);


    }

    private void initView(View view)
    {
        btnConfirm = view.findViewById(R.id.dialog_update_btn_download);
        tvCancel = view.findViewById(R.id.dialog_update_tv_undownload);
        tvContent = view.findViewById(R.id.dialog_update_content);
        // The update layout's text and button label are overwritten here, so its default wording
        // never shows.
        tvContent.setText("请开启定位以继续下一步操作");
        btnConfirm.setText("去开启");
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.click(v);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    public void setOnBtnClickListener(onBtnClickListener l){
        this.listener=l;
    }

    public interface onBtnClickListener{
        void click(View view);
    }



}
