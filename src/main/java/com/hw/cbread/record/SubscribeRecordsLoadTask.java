package com.hw.cbread.record;

import android.content.Context;
import android.os.AsyncTask;

import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * 异步加载订阅记录：全部书的记录（SubscribeRecordsActivity），或一本书逐章的记录
 * （SubscribeRecordsDetailActivity，带 book_id）。nextPage 为空时取第一页；还有下一页时把页码放进界面的
 * "nextPage"，并打开列表的加载更多。
 */
public class SubscribeRecordsLoadTask extends AsyncTask<Integer, Void, List<SubscribeRecord>> {

	interface RecordsApi {
		@POST("client/new_subscribe")
		@Multipart
		Call<HttpResult<BaseListEntity<SubscribeRecord>>> records(@PartMap Map<String, RequestBody> params);
	}

	private final Context context;
	private SubscribeRecordsActivity listActivity;
	private SubscribeRecordsDetailActivity detailActivity;
	private String bookId;
	private final int page;
	private int totalPage;
	private String error;

	public SubscribeRecordsLoadTask(Context context, SubscribeRecordsActivity activity, String nextPage) {
		this.context = context;
		this.listActivity = activity;
		this.page = nextPage == null ? 1 : Integer.parseInt(nextPage);
	}

	public SubscribeRecordsLoadTask(Context context, SubscribeRecordsDetailActivity activity, String bookId, String nextPage) {
		this.context = context;
		this.detailActivity = activity;
		this.bookId = bookId;
		this.page = nextPage == null ? 1 : Integer.parseInt(nextPage);
	}

	@Override
	protected List<SubscribeRecord> doInBackground(Integer... kind) {
		Map<String, RequestBody> params = new HashMap<>();
		params.put("user_id", form(UserSession.getUserId()));
		params.put("user_sign", form(UserSession.computeSign()));
		params.put("devos", form("1"));
		params.put("type", form("1"));
		params.put("page_now", form(String.valueOf(page)));
		params.put("version", form("4.0"));
		if (bookId != null) {
			params.put("book_id", form(bookId));
		}
		try {
			HttpResult<BaseListEntity<SubscribeRecord>> result = ApiFactory.create(RecordsApi.class).records(params).execute().body();
			if (result == null || !result.isFlag()) {
				error = result == null ? "" : result.getMsg();
				return null;
			}
			totalPage = result.getContent().getTotalpage();
			return new ArrayList<>(result.getContent().getData());
		} catch (Exception e) {
			error = e.getMessage();
			return null;
		}
	}

	@Override
	protected void onPostExecute(List<SubscribeRecord> list) {
		if (list == null) {
			AppUtils.showToast(context, (Object) (error == null ? "" : error));
		}
		HashMap<String, Object> next = null;
		if (page < totalPage) {
			next = new HashMap<>();
			next.put("nextPage", String.valueOf(page + 1));
		}
		if (listActivity != null) {
			if (listActivity.listView == null) return;
			listActivity.params = next;
			listActivity.finishRefresh(listActivity.listView);
			if (page == 1) {
				listActivity.setRecords(list);
			} else {
				listActivity.onRecordsLoaded(list);
			}
			if (next != null) {
				listActivity.initFooter();
			}
		} else {
			if (detailActivity.listView == null) return;
			detailActivity.pageInfo = next;
			detailActivity.finishRefresh(detailActivity.listView);
			if (page == 1) {
				detailActivity.showRecords(list);
			} else {
				detailActivity.appendRecords(list);
			}
		}
	}

	private static RequestBody form(String value) {
		return RequestBody.create(MultipartBody.FORM, value);
	}
}
