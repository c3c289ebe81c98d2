package app.scorer.model;

import b.b.a.a.c_2;

public class MatchDetailsResponse {

    @c_2("status")
    public int status;

    @c_2("message")
    public String message;

    public static class LiveScore {
        @c_2("batting_team")
        public String battingTeam;
        @c_2("runs")
        public String runs;
        @c_2("wicket")
        public String wicket;
        @c_2("balls")
        public String balls;
        @c_2("run_rate")
        public String runRate;
        @c_2("striker")
        public String striker;
        @c_2("nonstriker")
        public String nonStriker;
        @c_2("bowler")
        public String bowler;
    }


}
