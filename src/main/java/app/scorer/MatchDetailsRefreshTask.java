/*
 * Timer task that, on each tick, moves from the timer's background thread to the activity's UI
 * thread and asks the activity to reload the live score.
 */
package app.scorer;

import java.util.TimerTask;

import www.fantasyji.scorer.ActivityMatchDetails;

public class MatchDetailsRefreshTask extends TimerTask {
    public final ActivityMatchDetails details;

    public MatchDetailsRefreshTask(ActivityMatchDetails details) {
        this.details = details;
    }

    @Override
    public void run() {
        details.runOnUiThread(() -> ActivityMatchDetails.refresh(details));
    }
}
