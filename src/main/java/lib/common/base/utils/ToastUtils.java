/*
 * Keeps the application context from init so toasts can be shown from anywhere without holding an
 * activity. init must run first, as App.onCreate does.
 */
package lib.common.base.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts shown with the application context given to init.
 */
public class ToastUtils {

    private static Context context;

    public static void init(Context context) {
        ToastUtils.context = context.getApplicationContext();
    }

    public static void showRes(int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showText(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
