package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.adapter.GuessBookAdapter;
import com.hw.cbread.adapter.SearchBookAdapter;
import com.hw.cbread.adapter.SearchResultAdapter;
import com.hw.cbread.api.ApiService;
import com.hw.cbread.comment.activity.BaseRecyclerViewActivity;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.lib.entity.BookInfo;
import com.hw.cbread.lib.entity.CommonBookInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The search as the home's bookstore tab starts it (its search box), against the backend stand-in:
 * hot words and guess-you-like, searching by a word, a result's book page, the kept history and the
 * empty word; and the results screen SearchContentActivity with its "searchcontent" extra.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() throws Exception {
        AccountTestSupport.startSession();
        AccountTestSupport.newAccount("搜索测试");
    }

    @After
    public void tearDown() throws Exception {
        AccountTestSupport.drainRequests();
    }

    /** The home's search box tapped; the screen it starts, built from that intent. */
    private static ActivityController<SearchHomeActivity> openSearch() throws Exception {
        HomeActivity home = AccountTestSupport.openHome();
        assertTrue(home.findViewById(R.id.tv_search).performClick());
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchHomeActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<SearchHomeActivity> search = Robolectric.buildActivity(SearchHomeActivity.class, started).setup();
        AccountTestSupport.drainRequests();
        return search;
    }

    /** The list's rows, laid out at a height that holds them all (Robolectric draws only the first). */
    private static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        assertEquals(list.getAdapter().getItemCount(), rows.size());
        return rows;
    }

    /** The book names the list's rows show, less a header row. */
    private static List<String> names(RecyclerView list, int nameId) {
        List<String> names = new ArrayList<>();
        for (View row : rows(list)) {
            TextView name = (TextView) row.findViewById(nameId);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    /** The texts a search header's FlowLayout shows (hot words or history). */
    private static List<String> tags(View header, int flowId) {
        List<String> tags = new ArrayList<>();
        ViewGroup flow = (ViewGroup) header.findViewById(flowId);
        if (flow.getVisibility() != View.VISIBLE) return tags;
        for (int i = 0; i < flow.getChildCount(); i++) tags.add(((TextView) flow.getChildAt(i)).getText().toString());
        return tags;
    }

    /** The header of hot words and history: the guess list's first row. */
    private static View header(SearchHomeActivity search) {
        RecyclerView list = (RecyclerView) search.findViewById(R.id.recyclerview);
        assertTrue(list.getAdapter() instanceof GuessBookAdapter);
        return rows(list).get(0);
    }

    /** The word typed into the box (its suggestions asked for as the user types), then searched and its answer awaited. */
    private static void search(SearchHomeActivity search, String word) throws Exception {
        TextView box = (TextView) search.findViewById(R.id.edt_search);
        box.setText(word);
        AccountTestSupport.drainRequests();
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AccountTestSupport.drainRequests();
    }

    private static RecyclerView results(SearchHomeActivity search) {
        RecyclerView list = (RecyclerView) search.findViewById(R.id.recyclerview);
        assertTrue(list.getAdapter() instanceof SearchBookAdapter);
        return list;
    }

    @Test
    public void hotWordsAndGuessYouLikeShow() throws Exception {
        assertTrue(ApiFactory.create(ApiService.class).addBookshelf(UserSession.getUserId(), UserSession.computeSign(),
                "1003", "0", "1").execute().body().isFlag());
        SearchHomeActivity search = openSearch().get();
        RecyclerView guess = (RecyclerView) search.findViewById(R.id.recyclerview);
        AccountTestSupport.await("guess-you-like", () -> guess.getAdapter().getItemCount() == 14);
        // The books not on the shelf, newest first (1201 to 1211 are older).
        assertEquals(Arrays.asList("北窗纸鸢", "青石巷的雨", "琉璃长街"), names(guess, R.id.tv_firstbookname).subList(0, 3));
        // Six hot words, most readers first (1201 and on have none).
        AccountTestSupport.await("the hot words", () -> tags(header(search), R.id.gv_hotword).size() == 6);
        assertEquals(byReaders("1001", "1002", "1003"), tags(header(search), R.id.gv_hotword).subList(0, 3));
        // No search yet: no history.
        assertEquals(View.GONE, header(search).findViewById(R.id.ly_history).getVisibility());
    }

    @Test
    public void searchingAWordShowsTheMatchingBooks() throws Exception {
        SearchHomeActivity search = openSearch().get();
        TextView box = (TextView) search.findViewById(R.id.edt_search);
        box.setText("青石");
        RecyclerView suggestions = (RecyclerView) search.findViewById(R.id.lv_search);
        AccountTestSupport.await("the suggestions", () -> suggestions.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, suggestions.getVisibility());
        assertTrue(suggestions.getAdapter() instanceof SearchResultAdapter);
        assertEquals("青石巷的雨", ((TextView) rows(suggestions).get(0).findViewById(R.id.tv_bookname)).getText().toString());
        // A suggestion tapped opens its book's page.
        assertTrue(rows(suggestions).get(0).performClick());
        Intent started = shadowOf(search).getNextStartedActivity();
        assertEquals("android.intent.action.cbread_bookdetail", started.getAction());
        assertEquals("1001", started.getStringExtra("bookid"));

        search(search, "青石");
        assertEquals(Collections.singletonList("青石巷的雨"), names(results(search), R.id.tv_firstbookname));
        assertEquals(View.GONE, suggestions.getVisibility());
        // An author's name finds the author's book.
        search(search, "苏既白");
        assertEquals(Collections.singletonList("北窗纸鸢"), names(results(search), R.id.tv_firstbookname));
    }

    @Test
    public void aWordThatMatchesNothingFindsNoBooks() throws Exception {
        SearchHomeActivity search = openSearch().get();
        // Even after a word that found a book: its books don't stand as the new word's.
        search(search, "青石");
        assertEquals(1, results(search).getAdapter().getItemCount());
        search(search, "没有这本书");
        assertEquals(0, results(search).getAdapter().getItemCount());
        assertEquals("没有搜索到相关书籍", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWordSearchedBeforeItsSuggestionsComeFindsItsBooks() throws Exception {
        SearchHomeActivity search = openSearch().get();
        TextView box = (TextView) search.findViewById(R.id.edt_search);
        box.setText("北窗");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AccountTestSupport.drainRequests();
        assertEquals(Collections.singletonList("北窗纸鸢"), names(results(search), R.id.tv_firstbookname));
    }

    @Test
    public void aResultOpensItsBookPage() throws Exception {
        SearchHomeActivity search = openSearch().get();
        search(search, "北窗");
        assertTrue(rows(results(search)).get(0).performClick());
        Intent started = shadowOf(search).getNextStartedActivity();
        assertEquals("android.intent.action.cbread_bookdetail", started.getAction());
        assertEquals(1, started.getIntExtra("type", 0));
        BookDetailsActivity detail = (BookDetailsActivity) AccountTestSupport.openResolved(started);
        AccountTestSupport.await("the book's details", () -> detail.binding.bookNameText.getText().length() > 0);
        assertEquals("北窗纸鸢", detail.binding.bookNameText.getText().toString());
    }

    @Test
    public void historyIsKeptBetweenSearchesAndClearedByItsButton() throws Exception {
        ActivityController<SearchHomeActivity> first = openSearch();
        View head = header(first.get());
        search(first.get(), "青石");
        search(first.get(), "苏既白");
        search(first.get(), "青石");
        assertEquals(Arrays.asList("苏既白", "青石"), tags(head, R.id.gv_history));
        first.pause().stop().destroy();

        ActivityController<SearchHomeActivity> second = openSearch();
        assertEquals(Arrays.asList("苏既白", "青石"), tags(header(second.get()), R.id.gv_history));
        assertTrue(header(second.get()).findViewById(R.id.iv_delete).performClick());
        assertEquals(View.GONE, header(second.get()).findViewById(R.id.ly_history).getVisibility());
        assertEquals(Collections.emptyList(), tags(header(second.get()), R.id.gv_history));
        second.pause().stop().destroy();

        ActivityController<SearchHomeActivity> third = openSearch();
        assertEquals(Collections.emptyList(), tags(header(third.get()), R.id.gv_history));
        assertEquals(View.GONE, header(third.get()).findViewById(R.id.ly_history).getVisibility());
    }

    @Test
    public void anEmptyWordIsCaught() throws Exception {
        SearchHomeActivity search = openSearch().get();
        for (String word : new String[] {"", "   "}) {
            ShadowToast.reset();
            search(search, word);
            assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
            // Nothing searched: the hot words and guess-you-like stay, no history is kept.
            assertTrue(((RecyclerView) search.findViewById(R.id.recyclerview)).getAdapter() instanceof GuessBookAdapter);
            assertEquals(Collections.emptyList(), tags(header(search), R.id.gv_history));
        }
    }

    @Test
    public void resultsScreenListsItsWordsBooksAndGuessYouLikeWhenNoneMatch() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchContentActivity.class)
                .putExtra("searchcontent", "林晚舟");
        SearchContentActivity content = Robolectric.buildActivity(SearchContentActivity.class, intent).setup().get();
        Field rows = BaseRecyclerViewActivity.class.getDeclaredField("dataList");
        rows.setAccessible(true);
        AccountTestSupport.await("the results", () -> ((List<?>) rows.get(content)).size() == 1);
        assertEquals("青石巷的雨", ((CommonBookInfo) ((List<?>) rows.get(content)).get(0)).getBook_name());

        ((TextView) content.findViewById(R.id.edt_search)).setText("没有这本书");
        assertTrue(content.findViewById(R.id.iv_search).performClick());
        RecyclerView guess = (RecyclerView) content.findViewById(R.id.rv_guessbook);
        AccountTestSupport.await("guess-you-like", () -> guess.getAdapter().getItemCount() == 15);
        assertEquals(View.VISIBLE, guess.getVisibility());
        assertEquals(View.GONE, content.findViewById(R.id.recyclerview).getVisibility());
        assertEquals(Arrays.asList("北窗纸鸢", "青石巷的雨", "山中答问"), names(guess, R.id.tv_firstbookname).subList(0, 3));
    }

    /** The books' names, most readers (users who shelved them, as the book details count them) first. */
    private static List<String> byReaders(String... ids) throws Exception {
        Map<String, Integer> readers = new LinkedHashMap<>();
        Map<String, String> names = new LinkedHashMap<>();
        for (String id : ids) {
            BookInfo info = ApiFactory.create(ApiService.class).getBookInfo(UserSession.getUserId(),
                    UserSession.computeSign(), id, "1", "1").execute().body().getContent().getData();
            readers.put(id, Integer.parseInt(info.getRead_num()));
            names.put(id, info.getBook_name());
        }
        List<String> sorted = new ArrayList<>(Arrays.asList(ids));
        sorted.sort(Comparator.comparing((String id) -> -readers.get(id)));
        List<String> r = new ArrayList<>();
        for (String id : sorted) r.add(names.get(id));
        return r;
    }
}
