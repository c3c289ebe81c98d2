/*
 * RecyclerView adapter that lists match summaries, one row per entry, each showing the match's
 * short name. Tapping a row's title opens the details screen and passes the match key and name as
 * intent extras, which the details activity reads back under the same keys.
 */
package app.scorer;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.scorer.model.MatchListResponse;

import java.util.ArrayList;

import www.fantasyji.scorer.ActivityMatchDetails;
import www.fantasyji.scorer.R;

public class MatchListAdapter extends RecyclerView.Adapter<MatchListAdapter.MatchViewHolder> {

    public Context context;
    /**
     * Held by reference rather than copied, so changes to this list must be followed by a notify
     * call on the adapter.
     */
    public ArrayList<MatchListResponse.MatchSummary> matches;

    public MatchListAdapter(Context context, ArrayList<MatchListResponse.MatchSummary> matches) {
        this.context = context;
        this.matches = matches;
        Log.e("SIZE", "" + matches.size());
    }

    @Override
    public MatchViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        return new MatchViewHolder(inflater.inflate(R.layout.item_match, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MatchViewHolder holder, final int position) {

        MatchListResponse.MatchSummary match = matches.get(position);
        holder.titleView.setText(match.matchSortName);
        // The listener captures the bound position, and each rebind replaces it, so a tap looks up
        // the match at the position most recently bound to that holder.
        holder.titleView.setOnClickListener((v) -> openMatchDetails(position, v));
    }

    public void openMatchDetails(int position, View view) {

        Intent intent = new Intent(context, ActivityMatchDetails.class);
        intent.putExtra("match_unique_key", matches.get(position).matchUniqueKey);
        intent.putExtra("match_name", matches.get(position).matchSortName);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    public class MatchViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public MatchViewHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.txt_match_name);
        }
    }
}
