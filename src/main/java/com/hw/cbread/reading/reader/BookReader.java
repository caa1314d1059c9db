/*
 * Opens a downloaded book file and splits it into chapters. The constructor points ReadFileStore
 * at the book. openFile must run next to map the file read-only and set fileLength, which
 * parseChapters and readLineBytes use. parseChapters scans the file line by line on a new thread,
 * decoding each line as GBK and saving a ChapterInfo for each line that looks like a chapter
 * heading. A large file with no headings gets fixed-size segments instead.
 */
package com.hw.cbread.reading.reader;

import android.app.Activity;

import com.hw.cbread.chapterdownload.db.ChapterListDao;
import com.hw.cbread.chapterdownload.data.ChapterInfo;
import com.hw.cbread.reading.data.FileData;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// 文件读取、章节解析
public class BookReader {
    private FileData bookData;
    private MappedByteBuffer mappedBuffer;
    private int fileLength = 0;
    private int readPos = 0;
    private List<ChapterInfo> chapters;
    private ChapterListDao chapterDao;
    private Activity activity;
    private int bookId;

    public interface BookReaderListener {
        void onParseStart();

        void onChapterFound();

        void onParseEnd();
    }

    public BookReader(Activity context, int bookId) {
        ReadFileStore.init(context, String.valueOf(bookId));
        chapterDao = new ChapterListDao(context);
        activity = context;
        this.bookId = bookId;
    }

    /**
     * Sets readPos to the saved reading position; parseChapters later resets it to 0.
     */
    public void openFile() throws IOException {
        bookData = ReadFileStore.getFileData();
        File bookFile = new File(bookData.getFile_path());
        long lLen = bookFile.length();
        fileLength = (int) lLen;
        mappedBuffer = new RandomAccessFile(bookFile, "r")
                .getChannel().map(FileChannel.MapMode.READ_ONLY, 0, lLen);
        ReadFileStore.setBookLength(fileLength);
        readPos = bookData.getRead_pos();
    }

    /**
     * onParseStart runs on the calling thread, while onChapterFound and onParseEnd run on the
     * worker thread. The try covers only starting that thread.
     */
    public void parseChapters(final BookReaderListener listener) {
        readPos = 0;
        chapters = new ArrayList<>();
        try {
            listener.onParseStart();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    int chapterId = ReadFileStore.getChapterIndex();
                    int i = 0;
                    String preChapetrName = "";
                    while (readPos < fileLength - 1) {
                        String length = "零|一|二|三|四|五|六|七|八|九|十|百|千|万";
                        // Matches "第", then 1 to 8 Chinese numerals or 1 to 8 digits, then "章", up
                        // to 20 more characters and a line ending. A final line with no line break
                        // therefore never matches.
                        String circle = "第((" + length + "){1,8}|[0-9]{1,8})章.{0,20}(\\r\\n|\\r|\\n|\\n\\r)";
                        Pattern pattern = Pattern.compile(circle);
                        String strLine = readNextLine();
                        Matcher matcher = pattern.matcher(strLine);
                        if (matcher.find()) {
                            String title = matcher.group();
                            title = title.replaceAll("\r\n", "");
                            String chapterSortId = title.substring(title.indexOf("第"), title.indexOf("章") + 1);
                            // When two headings in a row have the same "第…章" part, such as "第3章"
                            // twice, only the first is saved. Only the directly preceding match is
                            // compared.
                            if (!chapterSortId.equals(preChapetrName)) {
                                // Byte offset where the heading line starts. For example, after
                                // reading a 20-byte line that began at byte 500, readPos is 520
                                // and low is 500. This is the value stored through setWord_count.
                                int low = readPos - getGbkLength(strLine);
                                int up = ++i;
                                ChapterInfo chapter = new ChapterInfo();
                                chapter.setChapter_id(chapterId + i);
                                chapter.setBook_id(bookId);
                                chapter.setWord_count(low);
                                chapter.setSortid(up);
                                chapter.setChapter_name(title);
                                chapterDao.save(chapter);
                                listener.onChapterFound();
                            }
                            preChapetrName = chapterSortId;
                        }
                    }
                    // Fallback for a file over 100000 bytes with no headings: one segment per
                    // 10000 bytes. For example, 250000 bytes gives segments "第1段" to "第25段", with
                    // segment 3 starting at byte 20000.
                    if (i == 0 && fileLength > 100000) {
                        for (int j = 1; j <= fileLength / 10000; j++) {
                            ChapterInfo chapter = new ChapterInfo();
                            chapter.setChapter_id(chapterId + j);
                            chapter.setBook_id(bookId);
                            chapter.setWord_count((j - 1) * 10000);
                            chapter.setSortid(j);
                            chapter.setChapter_name("第" + j + "段");
                            chapterDao.save(chapter);
                        }
                    }

                    // Writes the last stored chapter id back to ReadFileStore, the same value the
                    // next parse reads as its id base.
                    if (chapterDao.findLastByBookId(bookId) != null){
                        int chapId=chapterDao.findLastByBookId(bookId).getChapter_id();
                        ReadFileStore.setChapterIndex(chapId);
                    }
                    listener.onParseEnd();

                }
            }).start();
        } catch (Exception e) {
        }
    }

    public boolean fileExists() {
        File file = new File(ReadFileStore.getFileData().getFile_path());
        if (file.exists()) {
            return true;
        }
        return false;
    }

    public boolean hasChapters() {
        return chapterDao.findLastByBookId(bookId) != null;
    }

    public int getReadPos() {
        return readPos;
    }

    public int getFileLength() {
        return fileLength;
    }

    private int getGbkLength(String str) {
        byte[] bytes = null;
        try {
            bytes = str.getBytes("gbk");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return bytes.length;
    }

    private String readNextLine() {
        byte[] buf = readLineBytes(readPos, fileLength);
        readPos += buf.length;

        String s = "";
        try {
            s = new String(buf, "gbk");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * Copies the bytes from nFromPos up to and including the first newline (byte 10), or up to
     * endPos. For example, "ab\ncd" read from 0 gives the 3 bytes "ab\n".
     */
    public byte[] readLineBytes(int nFromPos, int endPos) {

        int nStart = nFromPos;
        int nToPos = nFromPos;
        while (nToPos < endPos && mappedBuffer.get(nToPos++) != 10) {
        }
        int nParaSize = nToPos - nStart;
        byte[] bufParagraph = new byte[nParaSize];

        for (int i = 0; i < nParaSize; ++i) {
            bufParagraph[i] = mappedBuffer.get(nFromPos + i);
        }
        return bufParagraph;
    }
}
