/*
 * Retrofit callback that fills the match details screen with one live score snapshot. A non-2xx
 * response goes down the same failure path as a network error. A 2xx body with status 1 writes
 * each score field into the activity's text views and hides the banner, and any other status shows
 * the server's message. Each of these outcomes dismisses the progress dialog the activity opened
 * for this request.
 */
package app.scorer;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import app.scorer.model.MatchDetailsResponse;

import www.fantasyji.scorer.ActivityMatchDetails;

public class MatchDetailsCallback implements Callback<MatchDetailsResponse> {

    public final ActivityMatchDetails activity;
    public final ProgressDialog progressDialog;

    public MatchDetailsCallback(ActivityMatchDetails activity, ProgressDialog progressDialog) {
        this.activity=activity;
        this.progressDialog=progressDialog;
    }

    @Override
    public void onResponse(Call<MatchDetailsResponse> call, Response<MatchDetailsResponse> response) {
        if(!response.isSuccessful())
        {
            onFailure(call,new HttpException(response));
            return;
        }
        MatchDetailsResponse data = response.body();
        if(data.status==1)
        {
            MatchDetailsResponse.LiveScore score=data.liveScore;
            progressDialog.dismiss();
            activity.batTeamText.setText(score.battingTeam);
            // Runs and wickets are joined as runs-wickets, for example runs "120" and wicket "3"
            // show as 120-3.
            activity.runsText.setText(score.runs+"-"+score.wicket);
            activity.strikerText.setText(score.striker);
            activity.nonStrikerText.setText(score.nonStriker);
            // Balls arrive as a string count and are split into completed overs and the remainder:
            // "47" gives over 7 and ball 47 - 42 = 5, shown as (7.5).
            int over=Integer.parseInt(score.balls)/6;
            int ball=Integer.parseInt(score.balls)-(over*6);
            activity.oversText.setText("("+over+"."+ball+")");
            activity.runRateText.setText(score.runRate);
            activity.bowlerText.setText(score.bowler);
            activity.bannerImage.setVisibility(View.GONE);
        }
        else {
            progressDialog.dismiss();
            Toast.makeText(activity,data.message,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<MatchDetailsResponse> call, Throwable t) {
        progressDialog.dismiss();
        t.printStackTrace();
        Toast.makeText(activity,"Something went wrong please try again.",Toast.LENGTH_SHORT).show();
        Log.e("FAILURE RESPONE",call.toString());
    }
}
