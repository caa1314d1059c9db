package com.hw.cbread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hw.cbread.R;
import com.hw.cbread.bookshelfdb.BookData;
import com.hw.cbread.bookshelfdb.TextHistoryDao;
import com.hw.cbread.reading.ReadingTestSupport;
import com.hw.cbread.reading.reader.ReadFileStore;
import com.hw.cbread.utils.Defaults;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.nio.file.Files;

/**
 * Wi-Fi transfer: WifiTransferActivity starts TransferService, and a book a computer on the same
 * network posts to its upload page lands on the shelf as a book from storage.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiTransferTest {
    private Application app;
    private ActivityController<WifiTransferActivity> screen;

    @Before
    public void setUp() {
        app = ReadingTestSupport.signIn();
        screen = Robolectric.buildActivity(WifiTransferActivity.class, new Intent(app, WifiTransferActivity.class)).setup();
    }

    @After
    public void tearDown() throws Exception {
        screen.pause().stop().destroy();
        ReadingTestSupport.forgetProcessState();
    }

    @Test
    public void aBookSentOverTheNetworkLandsOnTheShelf() throws Exception {
        String text = "第一章 渡口\n　　渡口的老槐树下停着一条木船。\n";
        assertEquals(200, upload("归人.txt", text.getBytes("GBK")));

        TextView tips = screen.get().findViewById(R.id.tv_tips);
        ReadingTestSupport.await("the upload count", () -> "已上传1本".equals(tips.getText().toString()));
        assertEquals(View.GONE, screen.get().findViewById(R.id.tv_address).getVisibility());
        BookData shelved = null;
        for (BookData book : new TextHistoryDao(app).getTextHistoryByTime("")) {
            if ("归人".equals(book.getBook_name())) shelved = book;
        }
        assertTrue(shelved.isFromSD());
        ReadFileStore.init(app, String.valueOf(shelved.getBook_id()));
        File saved = new File(ReadFileStore.getFileData().getFile_path());
        assertEquals(text, new String(Files.readAllBytes(saved.toPath()), "GBK"));
    }

    @Test
    public void onlyTextFilesAreTaken() throws Exception {
        assertEquals(400, upload("封面.png", new byte[]{1, 2, 3}));
        ReadingTestSupport.await("the refusal handled", () -> true);
        assertFalse(((TextView) screen.get().findViewById(R.id.tv_tips)).getText().toString().startsWith("已上传"));
        for (BookData book : new TextHistoryDao(app).getTextHistoryByTime("")) {
            assertFalse("封面".equals(book.getBook_name()));
        }
    }

    /** What a browser's upload form sends: the file as multipart/form-data. */
    private static int upload(String name, byte[] content) throws Exception {
        URL url = new URL("http", InetAddress.getLoopbackAddress().getHostAddress(), Defaults.getPort(), "/");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=XyZ");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("--XyZ\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + name
                    + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
            out.write(content);
            out.write("\r\n--XyZ--\r\n".getBytes("UTF-8"));
        }
        int code = connection.getResponseCode();
        connection.disconnect();
        return code;
    }
}
