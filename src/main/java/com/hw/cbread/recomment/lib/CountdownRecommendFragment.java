/*
 * Configures a vertical list block of at most three books, with header, footer label and footer
 * target chosen by type id. Type 5 adds a running countdown and hides the action view. Types 84,
 * 92, 102 and the default add footers with different labels. For type 102 the footer label depends
 * on a per-user preference flag read from PrefsUtils. configureLayout, setData and onFooterClick
 * each read that flag afresh. setData also hides the action view when the list is no longer than
 * displayCount and the footer reads "换一换".
 */
package com.hw.cbread.recomment.lib;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.iwgang.countdownview.CountdownView;

import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.lib.utils.DensityUtils;
import com.hw.cbread.lib.utils.PrefsUtils;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.recomment.R;
import com.hw.cbread.recomment.binding.RecommendFragmentBinding;
import com.hw.cbread.recomment.lib.adapter.FifthRecommendAdapter;

public class CountdownRecommendFragment extends BaseRecommendFragment {
    private LinearLayoutManager layoutManager;
    private FifthRecommendAdapter adapter3;

    @Override
    protected void configureLayout() {
        // Every branch sets displayCount to 3; the cases differ only in header, footer and action
        // view.
        switch (recommendData.getType_id()) {
            case 5:
                //倒计时伪头布局
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_countdown3,null);
                CountdownView countdownView = (CountdownView) view.findViewById(R.id.cv_third_recommend);
                // The data's time is multiplied by 1000 before start, so this countdown runs from
                // a server-supplied value rather than a fixed one.
                countdownView.start(recommendData.getTime()*1000);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.setMargins(0,0,DensityUtils.dp2px(getActivity(),16f),0);
                view.setLayoutParams(params);
                binding.contentContainer.addView(view);
                binding.actionView.setVisibility(View.GONE);
                displayCount =  3;
                break;
            case 84:
                setFooter("更多", R.mipmap.recomment_more);
                displayCount =  3;
                break;
            case 92:
                setFooter("进入包月书库", R.mipmap.recomment_more);
                displayCount =  3;
                break;
            case 102:
                // The key joins a fixed prefix with the current user id, so each user's flag is
                // separate. With the flag set the footer offers "换一换"; otherwise it asks the user
                // to set reading preferences.
                if(PrefsUtils.getBoolean(getActivity(), "isSettingHoppy" + UserSession.getUserId())){
                    setFooter("换一换", R.mipmap.change);
                }else {
                    setFooter("设置我的阅读偏好", R.mipmap.recomment_more);
                }
                setHeader(R.mipmap.topic_orange);
                displayCount =  3;
                break;
            default:
                setFooter("更多", R.mipmap.recomment_more);
                displayCount =  3;
                break;
        }

        // Caps bookCount at three; a list of 2 keeps 2, and a list of 5 becomes 3.
        if(displayCount!=0 && bookCount >= displayCount){
            bookCount = displayCount;
        }
    }


    @Override
    protected void onItemAction(View view, BookRecommendInfo data) {
        Intent intent = new Intent("android.intent.action.cbread_bookdetail");
        intent.putExtra("bookid", String.valueOf(data.getBook_id()));

        getActivity().startActivity(intent);
    }

    @Override
    protected BaseBindingAdapter createAdapter() {
        // Receives bookCount as configureLayout left it, together with the full bookList.
        adapter3 = new FifthRecommendAdapter(bookList,bookCount);
        adapter3.setListener(this);
        return adapter3;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Default vertical orientation, one book per row.
        layoutManager = new LinearLayoutManager(getActivity());
        return layoutManager;
    }

    @Override
    public void setData(BookRecommendData bookRecommendData) {
        // The footer is set again after the base class has bound the data, so the type 102 label
        // shown always follows the current preference flag.
        super.setData(bookRecommendData);

        if(recommendData.getType_id() == 102){
            if(PrefsUtils.getBoolean(getActivity(), "isSettingHoppy" + UserSession.getUserId())){
                setFooter("换一换", R.mipmap.change);
            } else {
                setFooter("设置我的阅读偏好", R.mipmap.recomment_more);
            }
        }

        // Only a list longer than displayCount keeps the "换一换" footer visible. With displayCount
        // 3, a list of 3 hides it and a list of 4 keeps it. Footers with any other label are
        // unaffected.
        if(recommendData.getBooklist().size() <= displayCount && binding.footerText.getText().equals("换一换")){
            binding.actionView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onFooterClick(View v, int type_id) {
        // 84 opens the more-film screen, 92 opens the monthly book library, 102 depends on the
        // preference flag, and every other type opens the finish-channel screen.
        if(type_id == 84){
            Intent intent = new Intent("android.intent.action.cbread_morefilm");
            intent.putExtra("typename", recommendData.getType_name());
            intent.putExtra("typeid", String.valueOf(recommendData.getType_id()));
            startActivity(intent);
        } else if(type_id == 92)  {
            //进入包月书库
            Intent intent = new Intent("android.intent.action.cbread_book_depository");
            intent.putExtra("monthvipcategory", "monthvipcategory");
            startActivity(intent);
        } else if(type_id == 102){
            if(PrefsUtils.getBoolean(getActivity(), "isSettingHoppy" + UserSession.getUserId())){
                // Once a preference is set, the swap action is left to the base class.
                super.onFooterClick(v, type_id);
            } else {
                Intent intent = new Intent("android.intent.action.cbread_preference");
                // Started from the activity, not the fragment, so the result with request code 1
                // returns to the hosting activity's onActivityResult.
                getActivity().startActivityForResult(intent,1);
            }
        } else {
            //更多点击事件跳转
            Intent intent = new Intent("android.intent.action.cbread_finish_channel");
            // Reached by the default "更多" footer and by any type not handled above.
            startActivity(intent);
        }
    }

}
