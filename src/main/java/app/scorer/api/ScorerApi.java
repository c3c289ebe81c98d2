package app.scorer.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import app.scorer.model.MatchDetailsResponse;
import app.scorer.model.MatchListResponse;

public interface ScorerApi {

    @GET("getMatchsList")
    retrofit2.Call<MatchListResponse> getMatchList();

    @FormUrlEncoded
    @POST("getMatchLiveScoreData")
    retrofit2.Call<MatchDetailsResponse> getMatchLiveScore(@Field("match_unique_key") String match_unique_key);

}
