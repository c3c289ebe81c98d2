package app.scorer;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import f.b_2;
import f.d_2;
import f.u;

import app.scorer.model.MatchDetailsResponse;

import www.fantasyji.scorer.ActivityMatchDetails;

public class MatchDetailsCallback implements d_2<MatchDetailsResponse> {

    public final ActivityMatchDetails activity;
    public final ProgressDialog progressDialog;

    public MatchDetailsCallback(ActivityMatchDetails activity, ProgressDialog progressDialog) {
        this.activity=activity;
        this.progressDialog=progressDialog;
    }

    @Override
    public void a(b_2<MatchDetailsResponse> call, u<MatchDetailsResponse> response) {
        MatchDetailsResponse data = response.b;
        if(data.status==1)
        {
            MatchDetailsResponse.LiveScore score=null;
            progressDialog.dismiss();
            activity.batTeamText.setText(score.battingTeam);
            activity.runsText.setText(score.runs+"-"+score.wicket);
            activity.strikerText.setText(score.striker);
            activity.nonStrikerText.setText(score.nonStriker);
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
    public void a(b_2<MatchDetailsResponse> call, Throwable t) {
        progressDialog.dismiss();
        t.printStackTrace();
        Toast.makeText(activity,"Something went wrong please try again.",Toast.LENGTH_SHORT).show();
        Log.e("FAILURE RESPONE",call.toString());
    }
}
