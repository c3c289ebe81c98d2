package app.scorer.api;

import f.b.d_2;
import f.b.e_2;
import f.b.l;

import app.scorer.model.MatchDetailsResponse;
import app.scorer.model.MatchListResponse;

public interface ScorerApi {

    @e_2("getMatchsList")
    f.b_2<MatchListResponse> getMatchList();

    @d_2
    @l("getMatchLiveScoreData")
    f.b_2<MatchDetailsResponse> getMatchLiveScore(@f.b.b_2("match_unique_key") String match_unique_key);

}
