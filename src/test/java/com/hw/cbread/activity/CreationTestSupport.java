package com.hw.cbread.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.ui.GalleryRecylerView;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** What the author pages' tests share: reaching them from the mine tab, and their head bars and pickers. */
final class CreationTestSupport {

    /** The signed-in writer01 of the stand-in's seed, author 3 with the books of creation.jsonc. */
    static final String WRITER = "10003";
    static final String WRITER_KEY = "a1b2c3d4e5f60003";

    private CreationTestSupport() {
    }

    /** The home as SplashActivity leaves it for the signed-in user, on its 我的 tab. */
    static HomeActivity openMineTab() throws Exception {
        HomeActivity home = AccountTestSupport.openHome();
        AccountTestSupport.tap(home.findViewById(R.id.rbMine));
        AccountTestSupport.drainRequests();
        return home;
    }

    /** Taps the mine tab's 创作 item; the intent it starts. */
    static Intent tapCreation(HomeActivity home) {
        AccountTestSupport.tap(home.findViewById(R.id.loContent).findViewById(R.id.book_creation));
        Intent started = started(home);
        assertNotNull("the 创作 item started nothing", started);
        return started;
    }

    /** writer01 signed in, the creation screen opened from the mine tab, its books loaded. */
    static Activity openCreationAsWriter() throws Exception {
        UserSession.setUserId(WRITER);
        UserSession.setUserSignKey(WRITER_KEY);
        UserSession.setUserFlag("1");
        Activity creation = AccountTestSupport.openResolved(tapCreation(openMineTab()));
        AccountTestSupport.drainRequests();
        return creation;
    }

    /** The book gallery's selection settling on the book at the position, as a scroll there leaves it. */
    static void selectBook(Activity creation, int position) throws Exception {
        GalleryRecylerView gallery = (GalleryRecylerView) creation.findViewById(R.id.ly_gallery);
        GalleryRecylerView.OnViewSelectedListener listener = binding(gallery, "onViewSelectedListener");
        gallery.scrollToPosition(position);
        listener.onViewSelected(null, position);
    }

    /** The next screen the activity started, built as Android starts it, its requests answered. */
    static Activity next(Activity from) throws Exception {
        Intent intent = started(from);
        assertNotNull(from + " started nothing", intent);
        Activity next = AccountTestSupport.openResolved(intent);
        AccountTestSupport.drainRequests();
        return next;
    }

    /** The next screen the activity started, past the home's request for permissions. */
    static Intent started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }

    /** Taps the head bar's right-hand word (submit, next step). */
    static void submit(Activity screen) throws Exception {
        AccountTestSupport.tapHeadRight(screen);
        AccountTestSupport.drainRequests();
    }

    /** Picks a row of the bottom list picker (ListPickerPopup) last shown. */
    static void pick(int position) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no list picker shown", popup);
        ListView list = (ListView) popup.getContentView().findViewById(R.id.lv_picker_items);
        list.performItemClick(null, position, position);
    }

    /** Taps the head bar's menu (PopupMenu) and in it the row that shows the text. */
    static void tapMenu(Activity screen, String text) throws Exception {
        AccountTestSupport.tapHeadRight(screen);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no menu shown", popup);
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        View row = withText(content, text);
        assertNotNull("no menu row " + text, row);
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        AccountTestSupport.drainRequests();
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The screen an asynchronous answer starts from the activity, once it does. */
    static Activity awaitNext(Activity from) throws Exception {
        Intent[] started = new Intent[1];
        AccountTestSupport.await("the next screen", () -> started[0] != null || (started[0] = started(from)) != null);
        Activity next = AccountTestSupport.openResolved(started[0]);
        AccountTestSupport.drainRequests();
        return next;
    }

    /** Taps a list's row as drawn: the row at the adapter position made, bound and clicked. */
    @SuppressWarnings("unchecked")
    static void tapRow(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        DataBindingUtil.getBinding(row.itemView).executePendingBindings();
        row.itemView.performClick();
    }

    /** A screen's field, such as its data binding. */
    @SuppressWarnings("unchecked")
    static <T> T binding(Object screen, String field) throws Exception {
        Class<?> c = screen.getClass();
        while (true) {
            try {
                Field f = c.getDeclaredField(field);
                f.setAccessible(true);
                return (T) f.get(screen);
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
                if (c == null) throw e;
            }
        }
    }

    static View shown(Activity screen, String text) {
        return AccountTestSupport.shown(screen.getWindow().getDecorView(), text);
    }
}
