package lib.common.base.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Dialog fragment whose window takes the width, height and gravity that the subclass gives.
 * Subclasses inflate their own view; init() runs once it is created.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public abstract int getDialogWidth();

    /**
     * A value of 0 or less leaves the height to the content.
     */
    public abstract int getDialogHeight();

    public abstract int getLayoutId();

    public abstract int getDialogGravity();

    public abstract void init();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) return;
        int height = getDialogHeight() > 0 ? getDialogHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setLayout(getDialogWidth(), height);
        window.setGravity(getDialogGravity());
    }
}
