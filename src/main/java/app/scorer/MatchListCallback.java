/*
 * Retrofit callback for the match list request. Non-2xx responses are sent to the failure path.
 * Otherwise the dialog is dismissed, and a status of 1 installs a fresh adapter over the returned
 * matches and hides the banner, while any other status shows the server's message.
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

import app.scorer.model.MatchListResponse;

import www.fantasyji.scorer.ActivityMatchList;

public class MatchListCallback implements Callback<MatchListResponse> {

    public final ActivityMatchList activity;
    public final ProgressDialog progressDialog;

    public MatchListCallback(ActivityMatchList activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<MatchListResponse> call, Response<MatchListResponse> response) {
        if (!response.isSuccessful()) {
            onFailure(call, new HttpException(response));
            return;
        }
        progressDialog.dismiss();
        MatchListResponse data = response.body();
        if (data.status == 1) {
            Log.e("SIZE", "" + data.matches.size());
            // A new adapter is built for each response and stored on the activity, replacing the
            // previous list rather than merging into it.
            activity.adapter=new MatchListAdapter(activity, data.matches);
            activity.matchRecycler.setAdapter(activity.adapter);
            activity.bannerImage.setVisibility(View.GONE);
        } else {
            Toast.makeText(activity, data.message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<MatchListResponse> call, Throwable t) {
        // Reached both from network errors and from non-2xx responses routed here by onResponse,
        // so this one dismissal covers both cases.
        progressDialog.dismiss();
        t.printStackTrace();
        Toast.makeText(activity, "Something went wrong please try again.", Toast.LENGTH_SHORT).show();
        Log.e("FAILURE RESPONE", call.toString());
    }
}
