package app.scorer.model;

import b.b.a.a.c_2;

import java.io.Serializable;
import java.util.ArrayList;

public class MatchListResponse implements Serializable {

    @c_2("message")
    public String message;

    @c_2("status")
    public int status;

    @c_2("daily_matchs")
    public ArrayList<MatchSummary> matches = new ArrayList<>();

    public class MatchSummary implements Serializable {

        @c_2("match_sort_name")
        public String matchSortName;

        @c_2("match_unique_key")
        public String matchUniqueKey;

    }
}
