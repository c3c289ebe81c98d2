/*
 * Gson model for the match list reply: a status, a message and the daily matches, each with a
 * short name and a unique key.
 */
package app.scorer.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MatchListResponse implements Serializable {

    @SerializedName("message")
    public String message;

    @SerializedName("status")
    public int status;

    @SerializedName("daily_matchs")
    public ArrayList<MatchSummary> matches = new ArrayList<>();

    public class MatchSummary implements Serializable {

        @SerializedName("match_sort_name")
        public String matchSortName;

        @SerializedName("match_unique_key")
        public String matchUniqueKey;

    }
}
