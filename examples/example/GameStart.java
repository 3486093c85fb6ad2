package example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tordarel.bonus.slash.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Starts the game as Android would, under Robolectric: App, then UnityPlayerActivity through
 * create, start and resume, past the splash, then pause, stop and destroy.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    @Test
    public void run() {
        // setup() takes the activity through create, start, postCreate, resume and visible in one
        // call.
        ActivityController<UnityPlayerActivity> game = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        // Advances the paused main looper's clock by ten seconds, so delayed posts such as a
        // splash timer run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        game.pause().stop().destroy();
    }
}
