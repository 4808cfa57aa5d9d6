package cn.vmore.cl;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.call.presenter.CallPresenter;
import app.call.presenter.CallView;
import app.rank.ui.RankFragment;
import app.ui.filter.ScreenDialog;

import lib.common.base.utils.ToastUtils;
import lib.module.core.data.cache.UserManager;
import lib.module.core.data.entity.UserInfo;
import lib.service.client.data.model.CallRequest;

/**
 * Launcher: shows the rank page, opens the filter dialog from the top bar and loads the signed-in
 * user's call records.
 */
public class MainActivity extends FragmentActivity implements CallView, ScreenDialog.ScreenListener {

    private ScreenDialog screenDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.main_container, new RankFragment()).commit();
        }
        findViewById(R.id.screen_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screenDialog = new ScreenDialog();
                screenDialog.setListener(MainActivity.this);
                screenDialog.show(getSupportFragmentManager(), "screen");
            }
        });
        UserInfo user = UserManager.getInstance().getUser();
        new CallPresenter(this).loadCallRecords(user == null ? "" : user.realmGet$token());
    }

    @Override
    public void screen(boolean screen) {
        screenDialog.screen(screen);
    }

    @Override
    public void showError(String error) {
        ToastUtils.showText(error);
    }

    @Override
    public void showCallDetail(CallRequest callRequest) {
        ToastUtils.showText("通话记录" + callRequest.records.size() + "条");
    }
}
