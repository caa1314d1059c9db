/*
 * Loads a book-category listing from the API and turns it into tappable grid cells, one grid for
 * the male channel and one for the female channel. initData stores the host activity as context,
 * creates the lists, wires the retry view and sends a request with flag -1. The base class answers
 * through onApiSuccess, which hands the result to showClassify, or through onApiFailure, which
 * reveals the retry view. Each cell carries its ClassifyInfo as a view tag. A tap on a cell logs
 * an analytics event keyed on the category ids and starts the category detail screen by intent
 * action, passing the name and both ids as string extras.
 */
package com.hw.cbread.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.api.ApiService;
import com.hw.cbread.comment.fragment.BaseNetFragment;
import com.hw.cbread.databinding.FragmentNewbooktypeBinding;
import com.hw.cbread.entity.ChannelClassify;
import com.hw.cbread.entity.ClassifyInfo;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.utils.DensityUtils;
import com.hw.cbread.lib.utils.ImageLoader;
import com.hw.cbread.lib.utils.KeyboardUtils;
import com.hw.cbread.lib.utils.ScreenUtils;
import com.hw.cbread.lib.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class ClassifyFragment extends BaseNetFragment<ApiService, ChannelClassify, ViewDataBinding> implements View.OnClickListener {
    /**
     * Host activity, captured in initData before any cell is built; fillGrid and the analytics
     * calls read it.
     */
    private Context context;
    /**
     * Replaced by the lists from the response in showClassify; the empty lists created in
     * initLists only cover the time before the first reply.
     */
    private ArrayList<ClassifyInfo> manClassifies;
    private ArrayList<ClassifyInfo> womanClassifies;


    @Override
    public void onApiSuccess(int flag, ChannelClassify data) {
        showClassify(flag, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_newbooktype;
    }

    /**
     * The context must be set first, since the request's callbacks build views with it.
     */
    @Override
    protected void initData() {
        getApiClass();
        initLists();
        bindClickListeners();
        loadClassifyData();
    }

    private void getApiClass() {
        context = getActivity();
    }


    private void initLists() {
        manClassifies = new ArrayList<>();
        womanClassifies = new ArrayList<>();
    }

    private void bindClickListeners() {
        ((FragmentNewbooktypeBinding)binding).Neterror.setOnClickListener(this);
    }

    private void loadClassifyData() {
        ((FragmentNewbooktypeBinding)binding).Neterror.setVisibility(View.GONE);
        // Flag -1 comes back unchanged to onApiSuccess or onApiFailure; showClassify does not
        // branch on it.
        request(-1, api.getChannelClassify(UserSession.getUserId(), UserSession.computeSign(), "1"), true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Neterror:
                // Retries only when a network is reported; otherwise a toast is shown and the
                // retry view stays visible.
                if (KeyboardUtils.isNetworkAvailable(context)) {
                    loadClassifyData();
                } else
                    ToastUtils.showToastResource(R.string.network_tips);
                break;
            case R.id.ly_bookstrack:
                // The tag was set on every cell in fillGrid, so the cast holds for views that
                // reach this case.
                ClassifyInfo info = (ClassifyInfo) view.getTag();
                openCategory(info.getId(), info.getFid(), info.getName());
                break;
        }
    }

    private void openCategory(String bookTypeTid, String bookTypeFid, String bookTypeName) {
        // Both ids arrive as strings; anything that is not a decimal integer makes parseInt throw
        // NumberFormatException before the intent is sent.
        reportBookstackEvent(Integer.parseInt(bookTypeTid), Integer.parseInt(bookTypeFid));
        Intent intent = new Intent("android.intent.action.cbread_category_detail");
        intent.putExtra("booktypename", bookTypeName);
        intent.putExtra("booktypetid", bookTypeTid);
        intent.putExtra("booktypefid", bookTypeFid);
        startActivity(intent);
    }

    /**
     * Picks one analytics event by parent id fid; fid values 7, 11 and 12, and any other unlisted
     * value, send no event. Only fid 13 looks at tid: 108 and 109 get their own events, and every
     * other tid falls to the last one, so fid 13 with tid 110 logs that final event.
     */
    private void reportBookstackEvent(int tid, int fid) {
        switch (fid) {
            case 1: //玄幻小说
                MobclickAgent.onEvent(context, "um_event_bookstack_xuanhuan");
                break;
            case 2: //武侠
                MobclickAgent.onEvent(context, "um_event_bookstack_wuxia");
                break;
            case 3:
                MobclickAgent.onEvent(context, "um_event_bookstack_xiandai");
                break;
            case 4: //历史
                MobclickAgent.onEvent(context, "um_event_bookstack_history");
                break;
            case 5: //游戏
                MobclickAgent.onEvent(context, "um_event_bookstack_game");
                break;
            case 6: //科幻
                MobclickAgent.onEvent(context, "um_event_bookstack_kehuan");
                break;
            case 8:
                MobclickAgent.onEvent(context, "um_event_bookstack_gudai");
                break;
            case 9:
                MobclickAgent.onEvent(context, "um_event_bookstack_dushi_yanqing");
                break;
            case 10:
                MobclickAgent.onEvent(context, "um_event_bookstack_chuangyue");
                break;
            case 13:
                if (tid == 108) {
                    MobclickAgent.onEvent(context, "um_event_bookstack_wangyou");
                } else if (tid == 109) {
                    MobclickAgent.onEvent(context, "um_event_bookstack_tongren");
                } else {
                    MobclickAgent.onEvent(context, "um_event_bookstack_lanman");
                }
                break;
        }
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    /**
     * flag is ignored. A null list in the response is tolerated, because fillGrid skips it and
     * leaves that grid unchanged.
     */
    public void showClassify(int flag, ChannelClassify data) {
        manClassifies = data.getMan();
        womanClassifies = data.getWoman();


        fillGrid(manClassifies, ((FragmentNewbooktypeBinding)binding).gvBoyChannel);
        fillGrid(womanClassifies, ((FragmentNewbooktypeBinding)binding).gvGirlChannel);
    }


    @Override
    public void onApiFailure(int flag, int code, String errorMsg) {
        ((FragmentNewbooktypeBinding)binding).Neterror.setVisibility(View.VISIBLE);
        // Runs after the retry view is shown, so any handling in the base class sees it already
        // visible.
        super.onApiFailure(flag, code, errorMsg);
    }

    /**
     * Inflates one cell per entry into the given grid, using the grid for layout params but
     * attaching each cell with addView. Cells are appended; children already in the grid are not
     * removed.
     */
    private void fillGrid(ArrayList<ClassifyInfo> mData, GridLayout ly) {
        if (mData != null) {
            int length = mData.size();

            // Screen width and the dp sizes are computed once per call, not once per cell.
            int space = ScreenUtils.getScreenWidth(context);
            int height = DensityUtils.dip2px(context, 100.0F);
            int padd = DensityUtils.dip2px(context, 26.0F);

            for (int index = 0; index < length; index++) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_bookstack_type, ly, false);
                ClassifyInfo info = mData.get(index);
                TextView tvname = (TextView) view.findViewById(R.id.tv_typename);
                TextView tvcount = (TextView) view.findViewById(R.id.tv_bookcount);
                ImageView ivcover = (ImageView) view.findViewById(R.id.iv_typecover);

                LinearLayout lin = (LinearLayout) view.findViewById(R.id.ly_bookstrack);
                RelativeLayout rly = (RelativeLayout) view.findViewById(R.id.rl_bookstrack);
                // Each cell's width is half of the screen width minus 26dp. On a 1080 px screen at
                // density 3, 26dp is 78 px, giving (1080 - 78) / 2 = 501 px, and integer division
                // drops any odd pixel. Height is a fixed 100dp.
                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                // two cells per row
                lp.width = (space - padd) / 2;
                lp.height = height;
                // The params go on the inner ly_bookstrack layout, not on the cell root that is
                // added to the grid.
                lin.setLayoutParams(lp);
                rly.setGravity(Gravity.CENTER);

                tvname.setText(info.getName());
                tvcount.setText(info.getCount() + "本书籍");
                ImageLoader.loadBookCover(info.getCover_url(),ivcover);
                // The tag and listener on the cell root are what onClick reads back.
                view.setTag(info);
                view.setOnClickListener(this);
                ly.addView(view);
            }
        }
    }
}
