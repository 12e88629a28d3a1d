/*
 * Calls ApiClient.instance directly, with no screen. Each request gets an Answer, a callback that
 * records either the decoded data or the failure code and message. await pumps the main looper
 * until one of the two has arrived. The first test registers the device and then reads the user
 * info back, so the second request depends on the first having completed. The second test checks
 * that a server error reaches onFailure with its code and text.
 */
package com.obvador.framework;

import android.os.Looper;

import com.obvador.framework.host.HostApp;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.AppUser;
import unnamed.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's own ApiClient against the replacement server (stubs/server). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class ServerTest {

    /** Records what a request delivers to its callback. */
    static final class Answer<T> extends ApiCallback<T> {
        T data;
        Integer code;
        String message;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            // Success is marked with code 0 so that await, which watches only code, ends on either
            // callback.
            this.code = 0;
        }

        @Override
        public void onFailure(int code, String message) {
            this.code = code;
            this.message = message;
        }

        /**
         * Waits up to 10 seconds, idling the main looper in 50 ms steps so that callbacks posted
         * to the main thread get delivered. If code is still null after that, the test fails with
         * "no answer".
         */
        Answer<T> await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            while (code == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
            }
            assertNotNull("no answer", code);
            return this;
        }
    }

    @Test
    public void registeredDeviceReadsBackItsUser() throws Exception {
        Answer<AppUser> registered = new Answer<>();
        ApiClient.instance.registerDevice(null, registered);
        AppUser user = registered.await().data;
        assertNotNull(user.getId());

        Answer<Object> info = new Answer<>();
        // The user info must report the id that registration returned, so this call has to follow
        // the completed registration above.
        ApiClient.instance.fetchUserInfo(null, info);
        assertEquals(user.getId(), ((UserInfo) info.await().data).getUser_id());
    }

    @Test
    public void serverErrorReachesOnFailureWithItsMessage() throws Exception {
        Answer<Object> activated = new Answer<>();
        ApiClient.instance.activateCode("no-such-code", null, activated);
        activated.await();
        // Both the numeric error code and the server's message text must arrive in onFailure, not
        // only a generic failure.
        assertEquals(902, (int) activated.code);
        assertTrue(activated.message.contains("invalid code"));
    }
}
