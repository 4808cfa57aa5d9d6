package cn.vmore.cl;

import android.app.Application;

import com.vmore.baselibs.utils.PropertiesUtil;

import lib.common.base.utils.ScreenUtils;
import lib.common.base.utils.ToastUtils;

/**
 * Initialises the helpers that need a context before any screen uses them.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PropertiesUtil.init(this);
        ToastUtils.init(this);
        ScreenUtils.init(this);
    }
}
