/*
 * Tracks the signed-in user's reading time for the current day in preferences, with every key
 * suffixed by the user id. updateDailyReadDate records the day and, depending on whether the date
 * changed, either resets the counters or stamps a start time. accumulateReadTime then adds the
 * time elapsed since that stamp to the running total and, once the total reaches one hour, asks
 * the server for the reading task reward.
 */
package com.hw.cbread.reading.reader;

import android.content.Context;

import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.PrefsUtils;
import com.hw.cbread.reading.view.api.ReadingApi;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReadTimeStats {
	
	
	/**
	 * The first call ever stores today's date with a start stamp of 0. A call on a new date resets
	 * both the stamp and the total to 0. A call on the same date sets the stamp to now, so time
	 * counts only after a same-day call.
	 */
	public static void updateDailyReadDate(Context context) {
		Date date = new Date();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String dateStr = df.format(date);
		if(PrefsUtils.getString(context, "read_day" + UserSession.getUserId())!=null){
			if(!PrefsUtils.getString(context, "read_day" + UserSession.getUserId()).equals(dateStr)){
				PrefsUtils.putString(context, "read_day" + UserSession.getUserId(), dateStr);
				PrefsUtils.putLong(context, "read_local_time" + UserSession.getUserId(), 0L);
				PrefsUtils.putLong(context, "read_time" + UserSession.getUserId(), 0L);
			}else {
				PrefsUtils.putLong(context, "read_local_time" + UserSession.getUserId(), System.currentTimeMillis());
			}
		}else {
			PrefsUtils.putString(context, "read_day" + UserSession.getUserId(), dateStr);
			PrefsUtils.putLong(context, "read_local_time" + UserSession.getUserId(), 0L);
		}
	}
	
	
	//累计阅读时间，超过1小时上传服务器
	public static void accumulateReadTime(Context context){
        // A zero stamp means no session has been stamped today, so nothing is added. For example,
        // a stamp of 1000 and a current time of 61000 add 60000 ms.
        if(PrefsUtils.getLong(context, "read_local_time" + UserSession.getUserId())!=0){
            long fiveMinute = System.currentTimeMillis() - PrefsUtils.getLong(context, "read_local_time"+ UserSession.getUserId());
            // Skips the update when the clock reads earlier than the stamp.
            if(fiveMinute >0){
	            long time = fiveMinute+PrefsUtils.getLong(context, "read_time"+ UserSession.getUserId());
				PrefsUtils.putLong(context, "read_time" + UserSession.getUserId(), time);
            }
        }
		
		// The limit is 3,600,000 ms. Neither the total nor the stamp is reset here, so each later
		// call at or over the limit sends the request again.
		if(PrefsUtils.getLong(context, "read_time" + UserSession.getUserId())>=1*60*60*1000){
			uploadReadTime();
		}
	}

	private static void uploadReadTime() {
		ReadingApi api = ApiFactory.create(ReadingApi.class);
		Call<HttpResult<Object>> call = api.getTaskReward(UserSession.getUserId(),UserSession.computeSign(),"2");
		// Both callbacks are empty, so the server result and any failure are ignored and the
		// stored counters stay unchanged.
		call.enqueue(new Callback<HttpResult<Object>>() {
			@Override
			public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
			}

			@Override
			public void onFailure(Call<HttpResult<Object>> call, Throwable t) {
			}
		});
	}
}
