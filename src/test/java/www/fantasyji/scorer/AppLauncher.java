package www.fantasyji.scorer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.scorer.stub.ScoreApiServer;

import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: plays the host's part (Android's launcher and activity manager) so that the app runs in
 * Robolectric against the score API stand-in from stubs/, and prints what each screen shows. It asserts
 * nothing. Run by `mvn -q test -Dtest=AppLauncher` (-Dscorer.data=FILE, -Dscorer.row=N: another data file
 * or row to tap); the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void run() throws Exception {
        ScoreApiServer server = new ScoreApiServer(0, Paths.get(System.getProperty("scorer.data", "stubs/matches.json")));
        System.setProperty("scorer.base_url", server.baseUrl());
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        show(splash);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        ActivityMatchList list = (ActivityMatchList) start(shadowOf(splash).getNextStartedActivity(), 2000).get();
        list.matchRecycler.getChildAt(Integer.getInteger("scorer.row", 0)).performClick();
        start(shadowOf(list).getNextStartedActivity(), 6000).pause().stop().destroy();
        server.stop();
    }

    /** Starts the activity that the app asked for, lets its calls come back, and shows it. */
    static ActivityController<? extends Activity> start(Intent intent, long millis) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        show(controller.get());
        return controller;
    }

    static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
    }

    static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
