package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.hw.cbread.R;
import com.hw.cbread.creation.activity.AuthorNoticeActivity;
import com.hw.cbread.creation.activity.CreationActivity;
import com.hw.cbread.creation.entity.AuthorNotice;
import com.hw.cbread.creation.fragment.WelfareFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The creation screen's 作者公告 (the author's notices) and its welfare page (the welfare items). */
@RunWith(RobolectricTestRunner.class)
public class AuthorNoticesAndWelfareTest {

    @Before
    public void setUp() {
        AccountTestSupport.startSession();
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.drainRequests();
    }

    @Test
    public void theNoticesListTheAuthorsNotices() throws Exception {
        Activity creation = CreationTestSupport.openCreationAsWriter();
        creation.findViewById(R.id.ly_author).performClick();
        Activity notices = CreationTestSupport.next(creation);
        assertEquals(AuthorNoticeActivity.class, notices.getClass());
        List<String> shown = new ArrayList<>();
        for (Object n : CreationTestSupport.<List<?>>binding(notices, "dataList")) shown.add(((AuthorNotice) n).getContent());
        assertEquals("[您的新作品已通过审核，读者现在可以看到它了。, 欢迎成为书城作者，作者后台的使用说明已发送至您的消息。]", shown.toString());
        assertNotNull(((RecyclerView) notices.findViewById(R.id.recyclerview)).getAdapter());
    }

    @Test
    public void aWelfareItemOpensItsPage() throws Exception {
        Activity creation = CreationTestSupport.openCreationAsWriter();
        WelfareFragment welfare = (WelfareFragment) ((FragmentActivity) creation).getSupportFragmentManager()
                .findFragmentById(R.id.creation_banner);
        RecyclerView list = (RecyclerView) welfare.getView().findViewById(R.id.recyclerview);
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(2, adapter.getItemCount());

        CreationTestSupport.tapRow(list, 1);
        Intent page = CreationTestSupport.started(creation);
        assertEquals("android.intent.action.cbread_webview", page.getAction());
        assertEquals("https://api.service.example/author/welfare/2", page.getStringExtra("linkurl"));
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(page, 0));
    }

    /** Android rebuilds the screen (a rotation): its welfare page is restored, then filled again. */
    @Test
    public void theWelfarePageComesBackWhenTheScreenIsRebuilt() throws Exception {
        Activity first = CreationTestSupport.openCreationAsWriter();
        ActivityController<CreationActivity> creation =
                Robolectric.buildActivity(CreationActivity.class, first.getIntent()).setup();
        AccountTestSupport.drainRequests();
        creation.recreate();
        AccountTestSupport.drainRequests();
        WelfareFragment welfare = (WelfareFragment) creation.get().getSupportFragmentManager()
                .findFragmentById(R.id.creation_banner);
        assertEquals(2, ((RecyclerView) welfare.getView().findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }
}
