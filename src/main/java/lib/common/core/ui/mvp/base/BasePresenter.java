package lib.common.core.ui.mvp.base;

/**
 * Base presenter that keeps the view it was made for.
 */
public class BasePresenter<V> {

    private final V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }
}
