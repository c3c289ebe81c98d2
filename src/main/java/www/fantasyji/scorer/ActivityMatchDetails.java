/*
 * Live score screen for one match. It reads the match key and name from its launching intent and
 * builds an API client. It then requests the score once directly and again every five seconds
 * through a timer task that runs the reload on the UI thread. Each request opens its own
 * non-cancelable progress dialog and hands it, together with this activity, to a callback that
 * writes the reply into the public text views. Destroying the activity cancels the timer.
 */
package www.fantasyji.scorer;

import androidx.appcompat.app.AppCompatActivity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.scorer.MatchDetailsCallback;
import app.scorer.MatchDetailsRefreshTask;
import app.scorer.api.ApiClient;
import app.scorer.api.ScorerApi;

import java.util.Timer;

public class ActivityMatchDetails extends AppCompatActivity {

    public TextView titleText;
    public TextView batTeamText;
    public TextView runsText;
    public TextView oversText;
    public TextView runRateText;
    public TextView strikerText;
    public TextView nonStrikerText;
    public TextView bowlerText;
    public ImageView bannerImage;
    public ScorerApi api;
    /**
     * A Timer cannot be rescheduled once cancelled in onDestroy, so each activity instance uses
     * this one timer for its whole life.
     */
    public Timer refreshTimer=new Timer();

    /**
     * Static entry point used by the refresh task; it only forwards to loadMatchData, which has to
     * run on the UI thread because it shows a dialog.
     */
    public static void refresh(ActivityMatchDetails activity) {
        activity.loadMatchData();
    }

    public final void loadMatchData() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        progressDialog.setCancelable(false);
        // The key is the intent extra set by the list adapter. api must already be assigned, so
        // this may only be called after onCreate has built it.
        api.getMatchLiveScore(getIntent().getStringExtra("match_unique_key")).enqueue(new MatchDetailsCallback(this,progressDialog));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scroe_detail);

        batTeamText = findViewById(R.id.txt_bat_team);
        titleText = findViewById(R.id.txt_title);
        titleText.setText(getIntent().getStringExtra("match_name"));
        bannerImage = findViewById(R.id.img_banner);
        runsText = findViewById(R.id.txt_runs);
        oversText = findViewById(R.id.txt_overs);
        runRateText = findViewById(R.id.txt_rr);
        strikerText = findViewById(R.id.txt_striker);
        TextView strikerRunText = findViewById(R.id.txt_striker_run);
        TextView strikerBallText = findViewById(R.id.txt_striker_balls);
        TextView strikerSRText = findViewById(R.id.txt_striker_sr);
        nonStrikerText = findViewById(R.id.txt_nstriker);
        TextView nStrikerRunText = findViewById(R.id.txt_nstriker_runs);
        TextView nStrikerBallText = findViewById(R.id.txt_nstriker_balls);
        TextView nStrikerSRText = findViewById(R.id.txt_nstriker_sr);
        bowlerText = findViewById(R.id.txt_bowler);
        TextView bowlerOverText = findViewById(R.id.txt_bover);
        TextView bowlerWicketText = findViewById(R.id.txt_bowler_wicket);
        TextView bowlerBallText = findViewById(R.id.txt_bowler_balls);
        TextView bowlerEcoText = findViewById(R.id.txt_bowler_eco);

        api = ApiClient.getRetrofit().create(ScorerApi.class);

        loadMatchData(); //on start load the data
        refreshTimer.scheduleAtFixedRate(new MatchDetailsRefreshTask(this),0,5000); //reload the data every 5 secs, starting immediately.
    }

    @Override
    public void onDestroy() {
        refreshTimer.cancel();//stop the refresh task
        super.onDestroy();
    }
}
