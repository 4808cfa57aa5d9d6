/*
 * Shows a popup on a transparent background that tells the user the gold amount from the TaskAdMsg
 * given to the first constructor. onCreate sizes the window to the screen width minus 40dp and
 * half the screen height plus 200dp. It then labels the amount 积分 or 金币 by the current user's
 * gender field and makes the close area dismiss the dialog.
 */
package app.ui.filter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.vmore.cl.R;

import com.vmore.apppublicmodule.msg.custommsg.TaskAdMsg;

import lib.common.base.utils.ScreenUtils;
import lib.module.core.data.cache.UserManager;
import lib.module.core.data.entity.UserInfo;

public class WatchAdDialog extends Dialog {
    private TextView goldText;
    public Context context;
    private TextView typeText;
    /**
     * Only the (Context, TaskAdMsg) constructor sets this; with the other constructors it stays
     * null, and the gold-text step throws inside the try block, where the exception is printed.
     */
    private TaskAdMsg taskAd;
    private View closeLayout;

    public WatchAdDialog(@NonNull Context context,TaskAdMsg taskAd) {
        super(context);
        this.taskAd = taskAd;
    }

    public WatchAdDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public WatchAdDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dia_watch_ad);
        Window win = this.getWindow();
        win.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        this.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(this.getWindow().getAttributes());
        // For example, a 1080px-wide screen where dp2px(40) gives 120 yields a 960px dialog.
        lp.width = ScreenUtils.screenWidth - ScreenUtils.dp2px(40);
        lp.height = ScreenUtils.screenHeight / 2 + ScreenUtils.dp2px(200);
        win.setAttributes(lp);
        // This later call overrides the earlier false, so a touch outside does close the dialog.
        this.setCanceledOnTouchOutside(true);
        try {
            goldText = findViewById(R.id.text_num);
            closeLayout = findViewById(R.id.close_ll);
            typeText = findViewById(R.id.tv_type);
            UserInfo user = UserManager.getInstance().getUser();
            // A gender value of 2 shows 积分; any other value, or no user, shows 金币.
            if (user != null && user.realmGet$gender() == 2) {
                typeText.setText("积分");
            } else {
                typeText.setText("金币");
            }
            goldText.setText(taskAd.gold);
            closeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
