/*
 * Shows a LocationDialog in a Robolectric Activity and checks its three fixed texts, a square
 * window four fifths of the display width on each side, that the button is passed to the click
 * listener while the dialog stays open, and that the cancel text closes it.
 */
package com.alvetec.mobileSale.widget;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alvetec.mobileSale.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class LocationDialogTest {

    @Test
    public void showsItsTextsAndSizeAndHandlesItsTwoControls() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LocationDialog dialog = new LocationDialog(activity);
        List<View> clicked = new ArrayList<>();
        dialog.setOnBtnClickListener(clicked::add);
        dialog.show();

        TextView content = dialog.findViewById(R.id.dialog_update_content);
        Button button = dialog.findViewById(R.id.dialog_update_btn_download);
        TextView cancel = dialog.findViewById(R.id.dialog_update_tv_undownload);
        assertEquals("请开启定位以继续下一步操作", content.getText().toString());
        assertEquals("去开启", button.getText().toString());
        assertEquals("取消", cancel.getText().toString());
        // Integer math, multiplying first: a 480-pixel-wide display gives 480 * 4 / 5 = 384 for
        // both width and height.
        int side = activity.getWindowManager().getDefaultDisplay().getWidth() * 4 / 5;
        assertEquals(side, dialog.getWindow().getAttributes().width);
        assertEquals(side, dialog.getWindow().getAttributes().height);

        button.performClick();
        assertEquals(button, clicked.get(0));
        // The button click leaves dismissing to the listener.
        assertTrue(dialog.isShowing());
        cancel.performClick();
        assertFalse(dialog.isShowing());
    }
}
