/*
 * Sets up the launcher screen: adds the rank fragment on first creation, connects the filter
 * dialog to this activity and loads the signed-in user's call records into a list. The activity
 * passes itself to CallPresenter as its CallView. showCallDetail replaces the adapter's data with
 * the returned records, and showError shows the text as a toast. The filter dialog reports back
 * through screen(), which forwards to the dialog held in screenDialog.
 */
package cn.vmore.cl;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.call.presenter.CallPresenter;
import app.call.presenter.CallView;
import app.calllog.adapter.CallLogAdapter;
import app.rank.ui.RankFragment;
import app.ui.filter.ScreenDialog;

import lib.common.base.utils.ToastUtils;
import lib.module.core.data.cache.UserManager;
import lib.module.core.data.entity.UserInfo;
import lib.service.client.data.model.CallRequest;

/**
 * Launcher: shows the rank page, opens the filter dialog from the top bar and lists the signed-in
 * user's call records.
 */
public class MainActivity extends FragmentActivity implements CallView, ScreenDialog.ScreenListener {

    private ScreenDialog screenDialog;

    private final CallLogAdapter callLogAdapter = new CallLogAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // After re-creation the fragment manager restores the rank fragment itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.main_container, new RankFragment()).commit();
        }
        // A filter left open when the launcher is re-created comes back without its listener.
        screenDialog = (ScreenDialog) getSupportFragmentManager().findFragmentByTag("screen");
        if (screenDialog != null) {
            screenDialog.setListener(this);
        }
        RecyclerView callList = findViewById(R.id.call_list);
        callList.setLayoutManager(new LinearLayoutManager(this));
        callList.setAdapter(callLogAdapter);
        findViewById(R.id.screen_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap makes a new dialog, and the field then points at it so screen() reaches
                // the one on display.
                screenDialog = new ScreenDialog();
                screenDialog.setListener(MainActivity.this);
                screenDialog.show(getSupportFragmentManager(), "screen");
            }
        });
        UserInfo user = UserManager.getInstance().getUser();
        // With nobody signed in, the query goes out with an empty token.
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
        callLogAdapter.setNewData(callRequest.records);
    }
}
