/*
 * Runs the app's activities under Robolectric against a local ScoreApiServer fed from a temporary
 * data file, or against an address where calls fail. Before each test the base URL points at
 * loopback port 1, and serve() swaps in a live server; notFound() then reroutes it to an unserved
 * path. list() and details() build an activity and pump the main looper until its loading dialogs
 * close, because replies come back on network threads and their callbacks run only when the looper
 * is idled. Detail controllers are recorded so teardown destroys them and their refresh timers.
 */
package www.fantasyji.scorer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.scorer.stub.ScoreApiServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScorerAppTest {
    /**
     * Single quotes keep the literal readable; serve() turns them into double quotes. Only the
     * first match has a live_score.
     */
    static final String MATCHES = "[{'match_sort_name':'IND vs AUS','match_unique_key':'ind-aus-1','live_score':"
            + "{'batting_team':'India','runs':'132','wicket':'3','balls':'87','run_rate':'9.10',"
            + "'striker':'R Sharma','nonstriker':'V Kohli','bowler':'P Cummins'}},"
            + "{'match_sort_name':'ENG vs NZ','match_unique_key':'eng-nz-2'}]";
    /**
     * Toast expected when a call fails, whether by a refused connection or an HTTP 404.
     */
    static final String FAILED = "Something went wrong please try again.";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    ScoreApiServer server;
    Path data;
    /**
     * Every details() controller lands here so teardown can destroy the ones a test left running,
     * stopping their periodic refresh.
     */
    final List<ActivityController<ActivityMatchDetails>> opened = new ArrayList<>();

    @Before
    public void noServer() {
        // The tests expect nothing to listen on port 1, so calls fail until serve() replaces this
        // URL.
        System.setProperty("scorer.base_url", "http://127.0.0.1:1/v1/");
    }

    @After
    public void stopServerAndTimers() {
        // server stays null in tests that never call serve().
        if (server != null) server.stop();
        // Skips controllers a test already destroyed itself, as the refresh test does.
        opened.stream().filter(c -> !c.get().isDestroyed()).forEach(ActivityController::destroy);
    }

    void serve(String matches) throws Exception {
        data = folder.newFile().toPath();
        Files.writeString(data, matches.replace('\'', '"'));
        // Port 0 takes a free port; the server rereads the data file on each request, which the
        // refresh test relies on.
        server = new ScoreApiServer(0, data);
        System.setProperty("scorer.base_url", server.baseUrl());
    }

    /** Points the app at a path the server doesn't serve, so it answers HTTP 404. */
    void notFound() {
        // Needs serve() first, since it reads the running server's base URL.
        System.setProperty("scorer.base_url", server.baseUrl().replace("/v1/", "/v2/"));
    }

    /** Runs the main looper until done holds, while the app's calls go over the network. */
    static void await(BooleanSupplier done, long millis) throws InterruptedException {
        // Ends when done holds or the time runs out, without failing; the caller's assertions
        // catch a timeout. The sleep gives the network threads time before idle runs any callbacks
        // they posted.
        for (long end = System.currentTimeMillis() + millis; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
    }

    static boolean loaded() {
        // True once no dialog shown so far is still showing; if none was ever shown it is true at
        // once.
        return ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing());
    }

    ActivityMatchList list() throws InterruptedException {
        ActivityMatchList list = Robolectric.buildActivity(ActivityMatchList.class).setup().get();
        await(ScorerAppTest::loaded, 5000);
        return list;
    }

    ActivityController<ActivityMatchDetails> details(String key) throws InterruptedException {
        // match_name is fixed whatever the key, so the details title checked later comes from this
        // extra.
        Intent intent = new Intent().putExtra("match_unique_key", key).putExtra("match_name", "IND vs AUS");
        ActivityController<ActivityMatchDetails> details = Robolectric.buildActivity(ActivityMatchDetails.class, intent).setup();
        opened.add(details);
        await(ScorerAppTest::loaded, 5000);
        return details;
    }

    @Test
    public void splashTintsTheStatusBarAndStartsTheListAfterTwoSeconds() {
        Splash splash = Robolectric.buildActivity(Splash.class).create().get();
        assertEquals(splash.getResources().getColor(R.color.colorAccent), splash.getWindow().getStatusBarColor());
        // Idling 1999 ms and then 1 ms pins the delay at exactly 2000 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(ActivityMatchList.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void listShowsARowPerMatchAndHidesTheBanner() throws Exception {
        serve(MATCHES);
        ActivityMatchList list = list();
        // The RecyclerView creates no row views until laid out; 480x800 leaves room for both rows.
        list.matchRecycler.layout(0, 0, 480, 800);
        assertEquals(2, list.matchRecycler.getChildCount());
        assertEquals("IND vs AUS", ((TextView) list.matchRecycler.getChildAt(0)).getText().toString());
        assertEquals("ENG vs NZ", ((TextView) list.matchRecycler.getChildAt(1)).getText().toString());
        assertEquals(View.GONE, list.bannerImage.getVisibility());
    }

    @Test
    public void listToastsTheServersMessageOrTheFailure() throws Exception {
        // Three loads in one test: no server gives FAILED; an empty array makes the server answer
        // status 0 with "No matches today", which is toasted; a 404 gives FAILED again.
        list();
        assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
        serve("[]");
        list();
        assertEquals("No matches today", ShadowToast.getTextOfLatestToast());
        notFound();
        list();
        assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingARowOpensItsMatch() throws Exception {
        serve(MATCHES);
        ActivityMatchList list = list();
        list.matchRecycler.layout(0, 0, 480, 800);
        list.matchRecycler.getChildAt(1).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(ActivityMatchDetails.class.getName(), intent.getComponent().getClassName());
        assertEquals("eng-nz-2", intent.getStringExtra("match_unique_key"));
        assertEquals("ENG vs NZ", intent.getStringExtra("match_name"));
    }

    @Test
    public void tappingTheBannerOpensTheSite() throws Exception {
        // No server here, so the banner is clicked after a failed load.
        ActivityMatchList list = list();
        list.bannerImage.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.cricket-scores.example/", intent.getDataString());
    }

    @Test
    public void detailsShowTheLiveScore() throws Exception {
        serve(MATCHES);
        ActivityMatchDetails details = details("ind-aus-1").get();
        assertEquals("IND vs AUS", details.titleText.getText().toString());
        assertEquals("India", details.batTeamText.getText().toString());
        // Runs and wickets joined as "runs-wicket": 132 and 3 give "132-3".
        assertEquals("132-3", details.runsText.getText().toString());
        // 87 balls make 87 / 6 = 14 overs with 87 % 6 = 3 balls over, shown as "(14.3)".
        assertEquals("(14.3)", details.oversText.getText().toString());
        assertEquals("9.10", details.runRateText.getText().toString());
        assertEquals("R Sharma", details.strikerText.getText().toString());
        assertEquals("V Kohli", details.nonStrikerText.getText().toString());
        assertEquals("P Cummins", details.bowlerText.getText().toString());
        assertEquals(View.GONE, details.bannerImage.getVisibility());
    }

    @Test
    public void detailsToastTheServersMessageOrTheFailure() throws Exception {
        details("ind-aus-1");
        assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
        serve(MATCHES);
        // An unknown key gets status 0 and the server's own message, which the app toasts.
        details("no-such-match");
        assertEquals("No live score for match no-such-match", ShadowToast.getTextOfLatestToast());
        notFound();
        details("ind-aus-1");
        assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailsRefreshEveryFiveSecondsUntilDestroyed() throws Exception {
        serve(MATCHES);
        ActivityController<ActivityMatchDetails> controller = details("ind-aus-1");
        ActivityMatchDetails details = controller.get();
        // Rewriting the file changes the next reply; the 8000 ms wait covers one five-second
        // refresh plus the call.
        Files.writeString(data, MATCHES.replace("'132'", "'140'").replace('\'', '"'));
        await(() -> details.runsText.getText().toString().equals("140-3"), 8000);
        assertEquals("140-3", details.runsText.getText().toString());
        controller.pause().stop().destroy();
        // A cancelled java.util.Timer throws IllegalStateException on schedule, so this shows that
        // destroying the activity cancelled refreshTimer.
        assertThrows(IllegalStateException.class, () -> details.refreshTimer.schedule(new TimerTask() {
            public void run() {
            }
        }, 0));
    }
}
