/*
 * Lists a book's popular comments on a paged recycler screen provided by the base class, which
 * calls loadData and returns results through onApiSuccess to handleResult. Item clicks reach
 * onViewEvent through an Instances listener set on the adapter. onCommentItemClick then either
 * opens the comment detail screen or sends a praise request and updates that item in place.
 */
package com.hw.cbread.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.adapter.BookCommentAdapter;
import com.hw.cbread.api.ApiService;
import com.hw.cbread.comment.activity.BaseRecyclerViewActivity;
import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.comment.listener.ViewEventListener;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.entity.Instances;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.comment.widgets.ui.HeadBar;
import com.hw.cbread.entity.BookCommentInfo;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HotCommentActivity  extends BaseRecyclerViewActivity<ApiService, BaseListEntity> implements ViewEventListener{

    private HeadBar headBar;
    private String bookId;

    @Override
    public void onApiSuccess(int tag, Object data) {
        handleResult(tag,(BaseListEntity) data);
    }

    @Override
    public void onViewEvent(View v, Object data) {
        onCommentItemClick(v,(BookCommentInfo) data);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_recyclerview);
        headBar=(HeadBar)findViewById(R.id.headBar);

        headBar.setTitle("热门书评");
        // Read during setLayout, so the book id is set before loadData builds any request.
        bookId=getIntent().getStringExtra("bookid");
    }

    @Override
    public void loadData(int tag,boolean isLoading) {
        // The page number comes from the base class, and each request asks for 10 items.
        request(tag,((ApiService)api).getMoreHotComments(UserSession.getUserId(),UserSession.computeSign(),bookId,
                String.valueOf(page),String.valueOf(10),"1"));
    }

    @Override
    public BaseBindingAdapter createAdapter() {
        BookCommentAdapter adapter = new BookCommentAdapter(this,dataList);
        // Wraps this activity as the click handler, so adapter item clicks arrive at onViewEvent.
        Instances<BookCommentInfo> instances = new Instances<>(this);
        instances.setOnclick(this);
        adapter.setListener(instances);
        return adapter;
    }

    @Override
    public void handleResult(int flag, BaseListEntity data) {
        super.handleResult(flag,data);
    }

    public void onCommentItemClick(View v, final BookCommentInfo data) {
        int vid = v.getId();
        switch (vid) {
            case R.id.ly_bookcomment:
                Intent intent=new Intent(this, BookCommentDetailActivity.class);
                Bundle bundle=new Bundle();
                bundle.putSerializable("comment_first",data);
                // Passes the whole comment object, and puts the comment's own id under the
                // "bookid" key.
                bundle.putString("bookid",data.getId());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_support:
                Call<HttpResult<Object>> call = ((ApiService) api).praiseComment(UserSession.getUserId(), UserSession.computeSign(),data.getId(),data.getUser_id(),"1");
                call.enqueue(new Callback<HttpResult<Object>>() {
                    @Override
                    public void onResponse(Call<HttpResult<Object>> call, Response<HttpResult<Object>> response) {
                        // Runs for any HTTP response, whatever its status. The count is raised
                        // only if the item is not already praised, so repeated taps add at most
                        // one. For example, a support value of "5" becomes 6, and the view is
                        // selected and shows "6".
                        if (!data.is_praise()) {
                            data.setIs_praise(true);
                            int support = Integer.parseInt(data.getSupport()) + 1;
                            data.setSupport(support + "");
                            v.setSelected(true);
                            ((TextView) v).setText(support + "");
                        }
                        // Shows the server's message when a body exists; a failed request changes
                        // nothing.
                        if (response.body() != null) {
                            ToastUtils.showToast(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<HttpResult<Object>> call, Throwable t) {

                    }
                });
                break;
            default:break;
        }
    }
}
