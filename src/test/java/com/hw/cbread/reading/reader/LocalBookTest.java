package com.hw.cbread.reading.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.hw.cbread.bookshelfdb.BookData;
import com.hw.cbread.bookshelfdb.TextHistoryDao;
import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.chapterdownload.db.ChapterListDao;
import com.hw.cbread.lib.utils.PrefsUtils;
import com.hw.cbread.reading.ReadingTestSupport;
import com.hw.cbread.reading.data.ChapterLocation;
import com.hw.cbread.reading.data.FileData;
import com.hw.cbread.reading.data.entity.ReadInfo;
import com.hw.cbread.reading.manager.ReadingManager;
import com.hw.cbread.reading.view.activity.BookReadActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * A text file on the device opens the way the bookshelf opens it: BookLocalActivity shelved it,
 * BookReader finds its chapters by their "第…章" lines, ReadingManager.goSDReading opens the
 * reading screen, which reads the chapters out of the file (GBK) with no chapter request.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocalBookTest {
    private static final int FILE_ID = 424242;
    private static final String TEXT = "第一章 渡口\n"
            + "　　渡口的老槐树下停着一条木船，船头挂着一盏没点的马灯。\n"
            + "　　撑船的人说，过了这条河，就是他小时候住过的村子。\n"
            + "第二章 对岸\n"
            + "　　对岸的芦苇长得比人还高，风一吹，沙沙地响成一片。\n"
            + "　　他在芦苇丛里找到了那条早已长满青草的小路。\n"
            + "第三章 归人\n"
            + "　　村口的井还在，井边坐着一个晒太阳的老婆婆。\n";

    private Application app;

    @Before
    public void setUp() {
        app = ReadingTestSupport.signIn();
    }

    @After
    public void tearDown() throws Exception {
        ReadingTestSupport.forgetProcessState();
    }

    @Test
    public void textFileOpensAndPagesIntoItsNextChapter() throws Exception {
        Activity shelf = Robolectric.buildActivity(Activity.class).setup().get();
        ReadingTestSupport.prepareReader(shelf);
        File file = new File(app.getFilesDir(), "渡口.txt");
        FileOutputStream out = new FileOutputStream(file);
        out.write(TEXT.getBytes("GBK"));
        out.close();

        FileData data = new FileData();
        data.setFile_id(String.valueOf(FILE_ID));
        data.setFile_name(file.getName());
        data.setFile_path(file.getAbsolutePath());
        data.setFile_size(String.valueOf(file.length()));
        data.setBook_name("渡口");
        ReadFileStore.init(shelf, data.getFile_id());
        ReadFileStore.saveFileData(data);
        BookData shelved = new BookData();
        shelved.setBook_id(FILE_ID);
        shelved.setBook_name("渡口");
        shelved.setIs_finish("-1");
        new TextHistoryDao(shelf).addTextHistoryInfo(shelved);

        PrefsUtils.putBoolean(shelf, "-1", shelved.isFromSD());
        BookReader bookReader = new BookReader(shelf, FILE_ID);
        assertTrue(bookReader.fileExists());
        bookReader.openFile();
        final boolean[] parsed = new boolean[1];
        bookReader.parseChapters(new BookReader.BookReaderListener() {
            @Override
            public void onParseStart() {
            }

            @Override
            public void onChapterFound() {
            }

            @Override
            public void onParseEnd() {
                parsed[0] = true;
            }
        });
        ReadingTestSupport.await("the chapters found", new ReadingTestSupport.Condition() {
            @Override
            public boolean met() {
                return parsed[0];
            }
        });
        List<ChapterInfo> chapters = new ChapterListDao(shelf).findByBookId(String.valueOf(FILE_ID));
        assertEquals(3, chapters.size());
        assertEquals("第二章 对岸\n", chapters.get(1).getChapter_name());
        assertEquals(TEXT.substring(0, TEXT.indexOf("第二章")).getBytes("GBK").length, chapters.get(1).getWord_count());

        ReadInfo readInfo = new ReadInfo();
        readInfo.setBook_id(FILE_ID);
        readInfo.setBook_name("渡口");
        readInfo.setFromSD(true);
        readInfo.setRead_flag(2);
        readInfo.setOpen_pos(0);
        ReadingManager.goSDReading(shelf, readInfo);
        Intent intent = shadowOf(shelf).getNextStartedActivity();
        assertEquals(BookReadActivity.class.getName(), intent.getComponent().getClassName());
        BookReadActivity reader = ReadingTestSupport.openReader(intent);

        final int first = chapters.get(0).getChapter_id();
        ReadingTestSupport.awaitChapterShown(reader, first);
        assertTrue(ReadingTestSupport.shownPlace(reader).getLineText().replace("\n", "").contains("渡口的老槐树下停着一条木船"));
        ReadingTestSupport.pages(reader).turnPageNext();
        ReadingTestSupport.awaitChapterShown(reader, chapters.get(1).getChapter_id());
        ChapterLocation place = ReadingTestSupport.shownPlace(reader);
        assertTrue(place.getLineText(), place.getLineText().replace("\n", "").contains("对岸的芦苇长得比人还高"));
    }
}
