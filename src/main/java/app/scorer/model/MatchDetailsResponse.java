/*
 * Gson model for the live score reply: a status code, a message and a nested score block whose
 * fields map from snake_case JSON keys. Every score value, including runs and balls, is kept as a
 * string.
 */
package app.scorer.model;

import com.google.gson.annotations.SerializedName;

public class MatchDetailsResponse {

    @SerializedName("status")
    public int status;

    @SerializedName("message")
    public String message;

    @SerializedName("live_score")
    public LiveScore liveScore;

    public static class LiveScore {
        @SerializedName("batting_team")
        public String battingTeam;
        @SerializedName("runs")
        public String runs;
        @SerializedName("wicket")
        public String wicket;
        @SerializedName("balls")
        public String balls;
        @SerializedName("run_rate")
        public String runRate;
        @SerializedName("striker")
        public String striker;
        @SerializedName("nonstriker")
        public String nonStriker;
        @SerializedName("bowler")
        public String bowler;
    }


}
