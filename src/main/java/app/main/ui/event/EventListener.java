/*
 * One-method callback that receives each Event handed to it.
 */
package app.main.ui.event;

public interface EventListener {
    void onEvent(Event event);
}
