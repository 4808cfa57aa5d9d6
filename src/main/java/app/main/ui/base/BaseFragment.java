package app.main.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment whose view comes from getContentView() or, when that gives null, from the layout
 * getContentViewId() names. initView() and init() run each time the view is created.
 */
public abstract class BaseFragment extends Fragment {

    private View contentView;

    public abstract View getContentView();

    public abstract int getContentViewId();

    public abstract void initView();

    public abstract void init();

    public abstract boolean showTitleBar();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getContentView();
        if (view == null && getContentViewId() != 0) {
            view = inflater.inflate(getContentViewId(), container, false);
        }
        // A subclass that builds its view only once gets that first view back when the view is
        // created again.
        if (view != null) {
            contentView = view;
        }
        initView();
        init();
        return contentView;
    }
}
