/*
 * Builds a vertical list screen in code: an optional top bar, then a frame where a list column
 * sits over an empty-state view and a 60dp action bar floats at the bottom. Subclasses fill the
 * protected listView and react to the bar's three buttons by overriding onClick. showEmpty and
 * showList swap the list and the empty view, and setBottomVisible shows or hides the bar.
 */
package com.hw.cbread.reading.view.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hw.cbread.reading.R;
import com.hw.cbread.reading.reader.ReaderConfig;
import com.hw.cbread.reading.view.EmptyView;
import com.hw.cbread.reading.view.widget.TopView;

public abstract class BaseListView extends LinearLayout implements View.OnClickListener  {

    public TopView topView = null;
    protected EmptyView emptyView = null;
    protected ListView listView = null;

    protected LinearLayout bottomBar = null;
    protected TextView bottomText = null;

    /**
     * When isEdit is true, a full-width TopView with its right buttons hidden is added first;
     * otherwise topView stays null.
     */
    public  BaseListView(Context context, AttributeSet attrs,boolean isEdit) {
        super(context, attrs);
        setOrientation(VERTICAL);

        if (isEdit){
            topView = new TopView(getContext());
            LinearLayout.LayoutParams llpfw = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
            topView.setLayoutParams(llpfw);
            topView.setRightButtomsVisibility(View.GONE);
            addView(topView);
        }

        // Frame children stack in the order they are added: the empty view at the back, the list
        // column above it and the bottom bar on top, so the bar covers the list's lower edge.
        FrameLayout frameLayout  = new FrameLayout(getContext());
        LinearLayout.LayoutParams llpff = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        frameLayout.setLayoutParams( llpff);

        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        emptyView = new EmptyView(getContext());
        emptyView.setLayoutParams(flp);
        frameLayout.addView(emptyView);

        LinearLayout listLayout = new LinearLayout(getContext());
        listLayout.setLayoutParams(llpff);
        listLayout.setGravity(Gravity.BOTTOM);
        listLayout.setOrientation(VERTICAL);

        listView = new ListView(getContext());
        listView.setVerticalScrollBarEnabled(false);
        listView.setCacheColorHint(0);
        listView.setDividerHeight(0);
        LinearLayout.LayoutParams llpvlp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        llpvlp.weight = 1;
        listLayout.addView(listView,llpvlp);

        // A 60dp spacer under the list, the same height as the bar. While both are shown, the
        // list's last rows end above the bar, and the list's weight of 1 takes the remaining
        // height.
        bottomText = new TextView(getContext()) ;
        LinearLayout.LayoutParams bvlp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,ReaderConfig.dipToPx(getContext(), 60));
        bvlp.weight = 0;
        listLayout.addView(bottomText,bvlp);

        frameLayout.addView(listLayout);

        // Inflated without a parent, so its params are set by hand: full width, 60dp tall and
        // pinned to the bottom of the frame.
        bottomBar = (LinearLayout)LayoutInflater.from(getContext()).inflate(R.layout.list_bottom_view, null);

        FrameLayout.LayoutParams lpbb = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, ReaderConfig.dipToPx(getContext(), 60));
        lpbb.gravity = Gravity.BOTTOM;
        bottomBar.setLayoutParams(lpbb);
        frameLayout.addView(bottomBar);
        addView(frameLayout);

        bottomBar.setVisibility(GONE);
        bottomText.setVisibility(GONE);

        // The inflated layout must contain these three ids, or findViewById returns null and these
        // calls throw.
        bottomBar.findViewById(R.id.groupone).setOnClickListener(this);
        bottomBar.findViewById(R.id.grouptwo).setOnClickListener(this);
        bottomBar.findViewById(R.id.groupthree).setOnClickListener(this);
    }

    public void setBottomVisible(boolean visible){
        bottomBar.setVisibility( visible ? VISIBLE:GONE);
        bottomText.setVisibility( visible? VISIBLE:GONE);
    }
    public void showEmpty(){
        emptyView.setVisibility(VISIBLE);
        listView.setVisibility(GONE);
    }
    public void showList(){
        listView.setVisibility(VISIBLE);
        emptyView.setVisibility(GONE);
    }
    /**
     * Does nothing by default; subclasses override it to handle the bottom-bar buttons.
     */
    @Override
    public void onClick(View view) {
    }
}
