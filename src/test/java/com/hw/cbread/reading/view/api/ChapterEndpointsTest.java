package com.hw.cbread.reading.view.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.comment.entity.BaseListEntity;
import com.hw.cbread.comment.http.ApiFactory;
import com.hw.cbread.comment.http.HttpResult;
import com.hw.cbread.reading.ReadingEnv;
import com.hw.cbread.reading.ReadingTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The reader's requests as the backend stand-in answers them: the chapter list continues after
 * the sort id it is given (how ChapterListService pages), a chapter names the chapters before
 * and after it (how the reader crosses chapter ends), and the first and last have none.
 */
@RunWith(RobolectricTestRunner.class)
public class ChapterEndpointsTest {
    private ReadingApi api;

    @Before
    public void setUp() {
        ReadingTestSupport.signIn();
        api = ApiFactory.create(ReadingApi.class);
    }

    @After
    public void tearDown() throws Exception {
        ReadingTestSupport.forgetProcessState();
    }

    private static <T> T answer(Call<HttpResult<T>> call) throws InterruptedException {
        final Object[] body = new Object[1];
        call.enqueue(new Callback<HttpResult<T>>() {
            @Override
            public void onResponse(Call<HttpResult<T>> call, Response<HttpResult<T>> response) {
                body[0] = response.body();
            }

            @Override
            public void onFailure(Call<HttpResult<T>> call, Throwable t) {
                body[0] = t;
            }
        });
        ReadingTestSupport.await("an answer from the backend stand-in", new ReadingTestSupport.Condition() {
            @Override
            public boolean met() {
                return body[0] != null;
            }
        });
        @SuppressWarnings("unchecked") HttpResult<T> result = (HttpResult<T>) body[0];
        assertTrue(result.isFlag());
        return result.getContent();
    }

    private List<ChapterInfo> listAfter(int sortId) throws InterruptedException {
        BaseListEntity<ChapterInfo> page = answer(api.getChapterList(ReadingEnv.getUserId(), ReadingEnv.getUserSign(),
                "1002", String.valueOf(sortId)));
        return page.getData();
    }

    private ChapterInfo chapter(int chapterId) throws InterruptedException {
        return answer(api.getChapterInfo(ReadingEnv.getUserId(), ReadingEnv.getUserSign(), "1002",
                String.valueOf(chapterId), "0", "1")).getData().get(0);
    }

    @Test
    public void theListContinuesAfterTheSortIdItIsGiven() throws Exception {
        List<ChapterInfo> all = listAfter(0);
        List<ChapterInfo> rest = listAfter(2);

        assertEquals(4, all.size());
        assertEquals(2, rest.size());
        assertEquals(3, rest.get(0).getSortid());
        assertEquals(all.get(2).getChapter_id(), rest.get(0).getChapter_id());
        assertTrue(listAfter(4).isEmpty());
    }

    @Test
    public void chaptersNameTheirNeighboursAndTheEndsHaveNone() throws Exception {
        ChapterInfo first = chapter(0);
        ChapterInfo third = chapter(100203);
        ChapterInfo last = chapter(third.getNext_chapter_id());

        assertEquals(100201, first.getChapter_id());
        assertEquals(0, first.getPrev_chapter_id());
        assertEquals(100202, third.getPrev_chapter_id());
        assertEquals(100204, last.getChapter_id());
        assertEquals(0, last.getNext_chapter_id());
        assertEquals(1, last.getIs_buy());
        assertFalse(third.getChapter_content().isEmpty());
    }
}
