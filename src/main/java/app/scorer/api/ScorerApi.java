/*
 * Declares the two score endpoints: a plain GET for the match list, and a form-encoded POST that
 * sends the match key as match_unique_key to fetch that match's live score.
 */
package app.scorer.api;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import app.scorer.model.MatchDetailsResponse;
import app.scorer.model.MatchListResponse;

public interface ScorerApi {

    @GET("getMatchsList")
    Call<MatchListResponse> getMatchList();

    @FormUrlEncoded
    @POST("getMatchLiveScoreData")
    Call<MatchDetailsResponse> getMatchLiveScore(@Field("match_unique_key") String matchUniqueKey);

}
