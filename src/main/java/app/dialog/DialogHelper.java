/*
 * Builds, without showing, an AlertDialog whose two buttons report to one DialogCallback: the
 * positive button calls doOkAction and the negative one calls doCancelAction. The caller still has
 * to call show(). AlertDialog closes itself after either button's listener runs.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Builds the app's confirm dialogs: a title, a message, and OK and cancel buttons.
 */
public class DialogHelper {

    public interface DialogCallback {
        void doOkAction();

        void doCancelAction();
    }

    public static Dialog createDialog(Context context, String title, String message, boolean cancelable,
                                      final DialogCallback callback) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The callback is only used when a button is pressed, so a null callback
                        // fails on click rather than at creation.
                        callback.doOkAction();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.doCancelAction();
                    }
                })
                .create();
    }
}
