/*
 * Shows a scrollable strip of seven category tabs with the sixth one preselected. Two text views
 * move the selection, one to the sixth tab and one back to the first.
 */
package com.hw.cbread;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

public class TestActivity extends Activity {

    TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        tabLayout = (TabLayout) findViewById(R.id.ac_tab_layout);
        TextView tv_down1 = (TextView) findViewById(R.id.tv_down1);
        TextView tv_down2 = (TextView) findViewById(R.id.tv_down2);
        // Scrollable mode lets the seven tabs run past the screen width instead of being squeezed
        // to fit it.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        TabLayout.Tab tabc1 = tabLayout.newTab().setText("全部");
        TabLayout.Tab tabc2 = tabLayout.newTab().setText("古言");
        TabLayout.Tab tabc3 = tabLayout.newTab().setText("现言");
        TabLayout.Tab tabc4 = tabLayout.newTab().setText("幻想");
        TabLayout.Tab tabc5 = tabLayout.newTab().setText("校园");
        TabLayout.Tab tabc6 = tabLayout.newTab().setText("悬疑");
        TabLayout.Tab tabc7 = tabLayout.newTab().setText("同人");

        tabLayout.addTab(tabc1);
        tabLayout.addTab(tabc2);
        tabLayout.addTab(tabc3);
        tabLayout.addTab(tabc4);
        tabLayout.addTab(tabc5);
        // The true flag selects this tab as it is added, so index 5 is the selected tab when the
        // screen opens.
        tabLayout.addTab(tabc6,true);
        tabLayout.addTab(tabc7);

        tv_down1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 5 is tabc6, the preselected tab, so this depends on the add order above.
                // getTabAt returns null if fewer than six tabs have been added.
                tabLayout.getTabAt(5).select();
            }
        });
        tv_down2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 is tabc1, the first tab added.
                tabLayout.getTabAt(0).select();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
