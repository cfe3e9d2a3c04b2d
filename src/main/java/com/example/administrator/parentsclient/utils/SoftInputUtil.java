/*
 * Helps hide the soft keyboard when a touch lands outside the focused input box. ifShouldHideInput
 * checks the view and the touch position, and hideSoftInput closes the keyboard for whichever view
 * has focus.
 */
package com.example.administrator.parentsclient.utils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SoftInputUtil {

    /**
     * 焦点在输入框上, 而点击落在输入框外时返回 true
     */
    public static boolean ifShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            // The box is taken from the view's position in the window plus its width and height,
            // and the event coordinates are compared against that box.
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int right = left + v.getWidth();
            int bottom = top + v.getHeight();
            // The comparisons are strict, so a touch exactly on an edge counts as outside. Any
            // view that is not an EditText gives false.
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // Nothing happens when no view has focus.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
