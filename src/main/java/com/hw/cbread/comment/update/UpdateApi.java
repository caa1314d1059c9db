/*
 * Declares the Retrofit version-check GET, which sends the user id, signature and current version
 * code and returns an HttpResult wrapping AppUpdateInfo.
 */
package com.hw.cbread.comment.update;

import com.hw.cbread.comment.http.HttpResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UpdateApi {
	@GET("client/version_update")
	Call<HttpResult<AppUpdateInfo>> checkVersion(
			@Query("user_id") String userId, @Query("user_sign") String token,
			@Query("version_code") String versionCode);

}
