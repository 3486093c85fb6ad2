package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.appsflyer.events.Events;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

/**
 * The game scripts' part of the SDK under Robolectric: log in to the report server given as
 * -Dreport.url and log a few events, which the server prints.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventsExample {
    @Test
    public void run() throws Exception {
        // Events gets the application before the no-argument init, so that init has a context to
        // work with.
        Events.init(RuntimeEnvironment.getApplication());
        Events.init();
        Events.onLoginSuccess("player-1", System.getProperty("report.url", "http://127.0.0.1:8080/"));
        // Robolectric's main looper runs posted work only when idled; this runs what the login
        // queued there before any event is logged.
        shadowOf(Looper.getMainLooper()).idle();
        Events.logUserEvent("level_up", 1);
        Events.logUserStatus("vip", "gold");
        // The revenue goes into the JSON as a number, so it must be finite.
        Events.logAd("max", "reward", "unit-1", "video", "shown", 0.02);
        Events.log("shop", Collections.singletonMap("item", "sword"));
        // the report thread posts in the background
        Thread.sleep(2000);
    }
}
