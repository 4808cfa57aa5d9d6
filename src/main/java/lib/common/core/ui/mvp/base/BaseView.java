package lib.common.core.ui.mvp.base;

/**
 * Marker for the view side of a presenter.
 */
public interface BaseView {
}
