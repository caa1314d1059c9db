/*
 * Reuses CountdownGridFragment's four-column grid, book-tap handling and adapter5 field, but
 * replaces its layout setup, adapter and footer handling. Only type 171 gets a footer and an
 * explicit count. Any other type leaves displayCount untouched here and adds no footer.
 * PriceBookAdapter takes the place of CommonBookAdapter.
 */
package com.hw.cbread.recomment.lib;

import android.content.Intent;
import android.view.View;

import com.hw.cbread.comment.adapter.BaseBindingAdapter;
import com.hw.cbread.lib.utils.DensityUtils;
import com.hw.cbread.recomment.R;
import com.hw.cbread.recomment.lib.adapter.PriceBookAdapter;

public class WholeBookRecommendFragment extends CountdownGridFragment {
    @Override
    protected void configureLayout() {
        // Does not call super, so no countdown row or eight-book default from the parent applies.
        switch (recommendData.getType_id()) {
            case 171:
                setFooter("查看更多特惠图书", R.mipmap.recomment_more);
                displayCount =  4;
                break;
            default:
                break;
        }

        // For types other than 171, displayCount keeps whatever value it already held, and a 0
        // skips the cap entirely.
        if(displayCount != 0 && bookCount >= displayCount){
            bookCount = displayCount;
        }

        //修改padding值
        recyclerView.setPadding(DensityUtils.dp2px(getActivity(), 8f), 0,
                DensityUtils.dp2px(getActivity(), 8f), 0);
    }

    @Override
    protected BaseBindingAdapter createAdapter() {
        // Assigns the parent's protected field, so adapter5 holds a PriceBookAdapter rather than a
        // CommonBookAdapter.
        adapter5 = new PriceBookAdapter(bookList, bookCount);
        adapter5.setListener(this);
        return adapter5;
    }

    @Override
    protected void onFooterClick(View v, int type_id) {
        Intent intent;
        switch (type_id){
            case 171:
                // Type 171 opens the whole-book screen with no extras.
                intent = new Intent("android.intent.action.cbread_whole_book");
                getActivity().startActivity(intent);
                break;
            default:
                // Other types go to CountdownGridFragment.onFooterClick, which handles 83 and
                // passes the rest to the base class.
                super.onFooterClick(v, type_id);
                break;
        }

    }
}
