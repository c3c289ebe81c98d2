/*
 * Match list screen: it builds the API client, shows a blocking progress dialog and requests the
 * match list, whose callback later installs the adapter and hides the banner. Until then the
 * banner stays visible, and tapping it opens an external web page through a VIEW intent.
 */
package www.fantasyji.scorer;

import androidx.appcompat.app.AppCompatActivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.scorer.MatchListAdapter;
import app.scorer.MatchListCallback;
import app.scorer.api.ApiClient;
import app.scorer.api.ScorerApi;

public class ActivityMatchList extends AppCompatActivity {

    public RecyclerView matchRecycler;
    public MatchListAdapter adapter;
    public ScorerApi api;
    public ImageView bannerImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);
        matchRecycler = findViewById(R.id.rv_matches);
        bannerImage = findViewById(R.id.img_banner);
        api = ApiClient.getRetrofit().create(ScorerApi.class);
        // The layout manager is set before any adapter arrives, so the list can render as soon as
        // the callback attaches one.
        matchRecycler.setLayoutManager(new LinearLayoutManager(this));
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait....");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        progressDialog.setCancelable(false);
        api.getMatchList().enqueue(new MatchListCallback(this, progressDialog));
        bannerImage.setOnClickListener((v) -> {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://www.cricket-scores.example/"));
            startActivity(intent);
        });
    }
}
