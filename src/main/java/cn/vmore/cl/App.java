package cn.vmore.cl;

import android.app.Application;

import com.vmore.baselibs.utils.PropertiesUtil;

import lib.common.base.utils.ScreenUtils;
import lib.common.base.utils.ToastUtils;
import signin.SignInService;

/**
 * Initialises the helpers that need a context before any screen uses them, and signs the user in.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PropertiesUtil.init(this);
        ToastUtils.init(this);
        ScreenUtils.init(this);
        SignInService.signIn();
    }
}
