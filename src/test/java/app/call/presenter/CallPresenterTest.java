/*
 * Runs CallPresenter against the test server with a known token and an unknown one, and checks
 * which CallView callback gets each answer. The anonymous view's two methods store what they
 * receive in fields. Each load is followed by a loop that idles the main looper until its field is
 * set. The second wait can watch error because a successful first load never calls showError.
 */
package app.call.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import appserver.TestServer;
import lib.service.client.data.model.CallRequest;

@RunWith(RobolectricTestRunner.class)
public class CallPresenterTest {
    private CallRequest shown;
    private String error;

    @Test
    public void showsCallDetailOrServerError() throws Exception {
        TestServer.ensureStarted();
        CallPresenter presenter = new CallPresenter(new CallView() {
            @Override
            public void showError(String e) {
                error = e;
            }

            @Override
            public void showCallDetail(CallRequest callRequest) {
                shown = callRequest;
            }
        });
        presenter.loadCallRecords("token-alice");
        // Each round idles the main looper and then sleeps 20 ms, and 500 rounds cap the wait at
        // about ten seconds. If shown is still null after that, the next line fails with a
        // NullPointerException rather than an assertion message.
        for (int i = 0; i < 500 && shown == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("token-alice", shown.token);
        assertEquals(2, shown.records.size());
        assertEquals("Carol", shown.records.get(1).realmGet$nickname());
        assertEquals("AUDIO", shown.records.get(1).realmGet$type());

        // The same presenter is reused, and shown still holds the first answer, so this wait
        // watches error instead.
        presenter.loadCallRecords("token-nobody");
        for (int i = 0; i < 500 && error == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("令牌无效：token-nobody", error);
    }
}
