package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.bookshelfdb.BookData;
import com.hw.cbread.bookshelfdb.TextHistoryDao;
import com.hw.cbread.lib.utils.PrefsUtils;
import com.hw.cbread.reading.ReadingTestSupport;
import com.hw.cbread.reading.data.entity.ReadInfo;
import com.hw.cbread.reading.manager.ReadingManager;
import com.hw.cbread.reading.reader.BookReader;
import com.hw.cbread.reading.reader.ReadFileStore;
import com.hw.cbread.reading.view.activity.BookReadActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The screens nothing in the app starts, opened as Android would by their class: the local import
 * (BookLocalActivity) and the nearby screen (BookNearbyActivity).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocalScreensTest {
    private static final String TEXT = "第一章 渡口\n　　渡口的老槐树下停着一条木船。\n第二章 对岸\n　　对岸的芦苇长得比人还高。\n";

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
    public void aTextFileFromStorageIsShelvedAndOpens() throws Exception {
        File file = writeBook(Environment.getExternalStorageDirectory(), "渡口.txt");
        BookLocalActivity local = Robolectric.buildActivity(BookLocalActivity.class,
                new Intent(app, BookLocalActivity.class)).setup().get();
        RecyclerView list = local.findViewById(R.id.recyclerview);
        tapRow(list, file.getName());
        TextView add = local.findViewById(R.id.tv_send);
        assertEquals("加入书架 (1)", add.getText().toString());
        local.findViewById(R.id.ry_addbookshelf).performClick();
        assertEquals("加入书架 (0)", add.getText().toString());

        BookData shelved = shelvedBook("渡口");
        assertTrue(shelved.isFromSD());
        ReadFileStore.init(app, String.valueOf(shelved.getBook_id()));
        assertEquals(file.getPath(), ReadFileStore.getFileData().getFile_path());

        // The shelf opens a book from storage this way (BookShelfFragment.openSDBook).
        ReadingTestSupport.prepareReader(local);
        PrefsUtils.putBoolean(local, "-1", shelved.isFromSD());
        BookReader reader = new BookReader(local, shelved.getBook_id());
        assertTrue(reader.fileExists());
        reader.openFile();
        final boolean[] parsed = new boolean[1];
        reader.parseChapters(new BookReader.BookReaderListener() {
            public void onParseStart() {
            }

            public void onChapterFound() {
            }

            public void onParseEnd() {
                parsed[0] = true;
            }
        });
        ReadingTestSupport.await("the chapters found", () -> parsed[0]);
        ReadInfo readInfo = new ReadInfo();
        readInfo.setBook_id(shelved.getBook_id());
        readInfo.setBook_name(shelved.getBook_name());
        readInfo.setFromSD(true);
        readInfo.setRead_flag(2);
        readInfo.setOpen_pos(0);
        ReadingManager.goSDReading(local, readInfo);
        Intent intent = shadowOf(local).getNextStartedActivity();
        assertEquals(BookReadActivity.class.getName(), intent.getComponent().getClassName());
        BookReadActivity opened = ReadingTestSupport.openReader(intent);
        ReadingTestSupport.await("the first chapter shown", () -> ReadingTestSupport.shownPlace(opened) != null
                && ReadingTestSupport.shownPlace(opened).getLineText().contains("老槐树"));
    }

    @Test
    public void foldersOpenBackClimbsAndAShelvedFileIsNotAddedTwice() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File folder = new File(root, "书");
        folder.mkdirs();
        writeBook(folder, "对岸.txt");
        BookLocalActivity local = Robolectric.buildActivity(BookLocalActivity.class,
                new Intent(app, BookLocalActivity.class)).setup().get();
        RecyclerView list = local.findViewById(R.id.recyclerview);
        TextView path = local.findViewById(R.id.tv_path);
        tapRow(list, "书");
        assertEquals(folder.getAbsolutePath(), path.getText().toString());
        for (int i = 0; i < 2; i++) {
            tapRow(list, "对岸.txt");
            local.findViewById(R.id.ry_addbookshelf).performClick();
        }
        shelvedBook("对岸");
        int count = 0;
        for (BookData book : new TextHistoryDao(app).getTextHistoryByTime("")) {
            if ("对岸".equals(book.getBook_name())) count++;
        }
        assertEquals(1, count);

        local.onBackPressed();
        assertEquals(root.getAbsolutePath(), path.getText().toString());
        local.onBackPressed();
        assertTrue(local.isFinishing());
    }

    @Test
    public void theScanListsTheDevicesTextFiles() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "下载");
        folder.mkdirs();
        File file = writeBook(folder, "远山.txt");
        BookLocalActivity local = Robolectric.buildActivity(BookLocalActivity.class,
                new Intent(app, BookLocalActivity.class)).setup().get();
        RecyclerView list = local.findViewById(R.id.recyclerview);
        mediaStoreKnows(file);
        AccountTestSupport.tapHeadRight(local);
        tapRow(list, file.getName());
        local.findViewById(R.id.ry_addbookshelf).performClick();
        ReadFileStore.init(app, String.valueOf(shelvedBook("远山").getBook_id()));
        assertEquals(file.getPath(), ReadFileStore.getFileData().getFile_path());
        AccountTestSupport.tapHeadBack(local);
        assertTrue(local.isFinishing());
    }

    @Test
    public void aScanThatFindsNoTextFilesStopsLoading() throws Exception {
        BookLocalActivity local = Robolectric.buildActivity(BookLocalActivity.class,
                new Intent(app, BookLocalActivity.class)).setup().get();
        mediaStoreKnows();
        AccountTestSupport.tapHeadRight(local);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ReadingTestSupport.await("the loading closed", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((RecyclerView) local.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void nearbyShowsWhereThePhoneIsAndItsMenu() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.25);
        here.setLongitude(121.5);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        BookNearbyActivity nearby = Robolectric.buildActivity(BookNearbyActivity.class,
                new Intent(app, BookNearbyActivity.class)).setup().get();
        assertEquals("31.25", ((TextView) nearby.findViewById(R.id.textView)).getText().toString());
        CreationTestSupport.tapMenu(nearby, "只看女生");
        AccountTestSupport.tapHeadBack(nearby);
        assertTrue(nearby.isFinishing());
    }

    @Test
    public void nearbyOpensBeforeThePhoneHasAFix() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BookNearbyActivity nearby = Robolectric.buildActivity(BookNearbyActivity.class,
                new Intent(app, BookNearbyActivity.class)).setup().get();
        assertEquals(app.getString(R.string.booknearby_location_text),
                ((TextView) nearby.findViewById(R.id.textView)).getText().toString());
    }

    private static File writeBook(File dir, String name) throws Exception {
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(TEXT.getBytes("GBK"));
        out.close();
        return file;
    }

    /** The device's media store (content://media), which knows the files given. */
    private static void mediaStoreKnows(File... files) {
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() {
                return true;
            }

            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(projection);
                for (int i = 0; i < files.length; i++) cursor.addRow(new Object[]{i + 1, files[i].getPath(), files[i].length()});
                return cursor;
            }

            public String getType(Uri uri) {
                return null;
            }

            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
    }

    private BookData shelvedBook(String name) {
        List<BookData> books = new TextHistoryDao(app).getTextHistoryByTime("");
        for (BookData book : books) {
            if (name.equals(book.getBook_name())) return book;
        }
        throw new AssertionError(name + " is not on the shelf: " + books.size() + " books");
    }

    /** A tap on the list's row that shows the name, as the list's touch listener reads one. */
    private static void tapRow(RecyclerView list, String name) throws Exception {
        View[] shown = new View[1];
        ReadingTestSupport.await("the row " + name, () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            return (shown[0] = AccountTestSupport.shown(list, name)) != null;
        });
        View row = shown[0];
        while (row.getParent() != list) row = (View) row.getParent();
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
