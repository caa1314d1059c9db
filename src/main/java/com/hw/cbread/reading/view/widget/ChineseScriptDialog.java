/*
 * Bottom sheet offering two choices, each shown as a row with a check icon. onCreate positions and
 * animates the window, inflates the layout, marks the row matching
 * ReaderConfig.pageAnimationIndex, then wires up clicks. A click writes 1 or 2 into that static
 * field and into ReadingSettings under key "1", swaps the visible icon, passes "简体" or "繁体" to the
 * optional listener, and closes the dialog.
 */
package com.hw.cbread.reading.view.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hw.cbread.reading.R;
import com.hw.cbread.reading.reader.ReaderConfig;
import com.hw.cbread.reading.reader.ReadingSettings;

public class ChineseScriptDialog extends android.support.v7.app.AppCompatDialog implements
        View.OnClickListener {
    private Context context;
    private RelativeLayout item1Layout;
    private RelativeLayout item2Layout;
    private ImageView icon1;
    private ImageView icon2;


    /**
     * This stays null until setListener is called; a click still saves the choice without it.
     */
    private ChineseScriptListener listener3;
    public void setListener(ChineseScriptListener onJORFClickListener) {
        listener3 = onJORFClickListener;
    }
    public ChineseScriptDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置Dialog位于屏幕下方
        getWindow().setGravity(Gravity.BOTTOM);
        // 设置dialog进出的动画
        getWindow().setWindowAnimations(R.style.anim_share_dialog);
        setContentView(R.layout.dialog_jorf);
        // initViews must run first because bindListeners uses the layouts it looks up.
        initViews();
        bindListeners();
    }

    private void initViews() {
        item1Layout = (RelativeLayout) findViewById(R.id.ly_jorf_item1);
        item2Layout = (RelativeLayout) findViewById(R.id.ly_jorf_item2);
        icon1 = (ImageView) findViewById(R.id.iv_jorf_item1);
        icon2 = (ImageView) findViewById(R.id.iv_jorf_item2);
        // Any other index value leaves both icons as the layout defines them.
        if (ReaderConfig.pageAnimationIndex == 1){
            icon1.setVisibility(View.VISIBLE);
        } else if (ReaderConfig.pageAnimationIndex == 2){
            icon2.setVisibility(View.VISIBLE);
        }
    }

    private void bindListeners() {
        item1Layout.setOnClickListener(this);
        item2Layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == item1Layout) {
            ReaderConfig.pageAnimationIndex = 1;
            // The static field and the stored setting are written together on each click, so both
            // hold the same index afterwards.
            ReadingSettings.getInstance().putInt("1", ReaderConfig.pageAnimationIndex);
            icon1.setVisibility(View.VISIBLE);
            icon2.setVisibility(View.INVISIBLE);
            if (listener3 != null)
                listener3.onScriptSelected("简体");
        } else if (v == item2Layout) {
            ReaderConfig.pageAnimationIndex = 2;
            ReadingSettings.getInstance().putInt("1", ReaderConfig.pageAnimationIndex);
            icon1.setVisibility(View.INVISIBLE);
            icon2.setVisibility(View.VISIBLE);
            if (listener3 != null)
                listener3.onScriptSelected("繁体");
        }

        // Only the two rows are bound, so this is reached after either choice. The icon swap above
        // persists if the same dialog instance is shown again.
        dismiss();
    }

    public interface ChineseScriptListener {
        void onScriptSelected(String script);
    }
}
