/*
 * Checks that ListenerAdapter passes every Event it receives through onEvent to the Kotlin
 * function it wraps, once each and in call order. It needs no Robolectric runner.
 */
package app.video.adapter;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import app.main.ui.event.Event;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ListenerAdapterTest {

    @Test
    public void handsEachEventToTheHandler() {
        final List<Object> seen = new ArrayList<>();
        ListenerAdapter adapter = new ListenerAdapter(new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object event) {
                seen.add(event);
                // Because Function1 is typed to return Unit, the Java implementation has to return
                // Unit.INSTANCE.
                return Unit.INSTANCE;
            }
        });
        Event first = new Event();
        Event second = new Event();
        adapter.onEvent(first);
        adapter.onEvent(second);
        assertEquals(Arrays.asList(first, second), seen);
    }
}
