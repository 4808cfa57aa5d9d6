/*
 * Lets a Kotlin function act as an EventListener. Each event is passed to the wrapped function,
 * and the function's return value is ignored.
 */
package app.video.adapter;

import kotlin.jvm.functions.Function1;

import app.main.ui.event.Event;
import app.main.ui.event.EventListener;

public final class ListenerAdapter implements EventListener {
    private final Function1 handler;

    public ListenerAdapter(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final void onEvent(Event event) {
        this.handler.invoke(event);
    }
}
