package com.hw.cbread.service;

import android.content.Context;

import com.hw.cbread.activity.BookLocalActivity;
import com.hw.cbread.bookshelfdb.BookData;
import com.hw.cbread.bookshelfdb.TextHistoryDao;
import com.hw.cbread.lib.UserSession;
import com.hw.cbread.reading.data.FileData;
import com.hw.cbread.reading.reader.ReadFileStore;
import com.hw.cbread.service.callback.TransferCallback;
import com.hw.cbread.utils.Defaults;
import com.hw.cbread.utils.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Wifi传书服务：在 Defaults.getPort() 端口上给同一网段的电脑一个上传页，收下上传的 txt 书，
 * 存进书籍目录，像本地导入一样加入书架，再告诉登记的回调。
 */
public class TransferService implements Runnable {

    private static TransferService instance;

    private final List<TransferCallback> callbacks = new CopyOnWriteArrayList<>();
    private ServerSocket serverSocket;

    public static synchronized TransferService getInstance() {
        if (instance == null) {
            instance = new TransferService();
        }
        return instance;
    }

    public static void start() {
        getInstance().startServer();
    }

    public static void stop() {
        getInstance().stopServer();
    }

    public void registerCallback(TransferCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    private synchronized void startServer() {
        if (serverSocket != null) {
            return;
        }
        try {
            serverSocket = new ServerSocket(Defaults.getPort());
            new Thread(this, "TransferService").start();
        } catch (IOException e) {
            e.printStackTrace();
            serverSocket = null;
        }
    }

    private synchronized void stopServer() {
        callbacks.clear();
        if (serverSocket != null) {
            try {
                serverSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            serverSocket = null;
        }
    }

    @Override
    public void run() {
        ServerSocket server = serverSocket;
        while (server != null && !server.isClosed()) {
            try (Socket socket = server.accept()) {
                handle(socket.getInputStream(), socket.getOutputStream());
            } catch (IOException | RuntimeException e) {
                // 服务已停止，或一次连接出错
            }
        }
    }

    private void handle(InputStream in, OutputStream out) throws IOException {
        String head = readHead(in);
        String[] lines = head.split("\r\n");
        String contentType = "";
        int length = 0;
        for (String line : lines) {
            int colon = line.indexOf(':');
            if (colon < 0) continue;
            String name = line.substring(0, colon).trim();
            if (name.equalsIgnoreCase("Content-Type")) contentType = line.substring(colon + 1).trim();
            if (name.equalsIgnoreCase("Content-Length")) length = Integer.parseInt(line.substring(colon + 1).trim());
        }
        if (!lines[0].startsWith("POST")) {
            answer(out, "200 OK", "<html><head><meta charset=\"utf-8\"></head><body>"
                    + "<form method=\"post\" enctype=\"multipart/form-data\">"
                    + "<input type=\"file\" name=\"file\" accept=\".txt\"/><input type=\"submit\" value=\"上传\"/>"
                    + "</form></body></html>");
            return;
        }
        byte[] body = new byte[length];
        int read = 0;
        while (read < length) {
            int n = in.read(body, read, length - read);
            if (n < 0) break;
            read += n;
        }
        int at = contentType.indexOf("boundary=");
        File book = at < 0 ? null : saveBook(body, contentType.substring(at + 9).replace("\"", ""));
        if (book == null) {
            answer(out, "400 Bad Request", "请上传txt文件");
            return;
        }
        addToBookshelf(book);
        for (TransferCallback callback : callbacks) {
            callback.onUploadCompleted();
        }
        answer(out, "200 OK", "上传成功：" + book.getName());
    }

    /** 取出表单里的文件，存进书籍目录；不是 txt 文件时返回 null */
    private File saveBook(byte[] body, String boundary) throws IOException {
        String text = new String(body, "ISO-8859-1");
        int name = text.indexOf("filename=\"");
        if (name < 0) return null;
        int nameEnd = text.indexOf('"', name + 10);
        String fileName = new String(text.substring(name + 10, nameEnd).getBytes("ISO-8859-1"), "UTF-8");
        fileName = fileName.substring(Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\')) + 1);
        if (!FileUtils.checkSuffix(fileName, new String[]{"txt"})) return null;
        int start = text.indexOf("\r\n\r\n", nameEnd) + 4;
        int end = text.indexOf("\r\n--" + boundary, start);
        if (start < 4 || end < 0) return null;
        File dir = new File(FileUtils.createRootPath(context()));
        dir.mkdirs();
        File file = new File(dir, fileName);
        FileOutputStream out = new FileOutputStream(file);
        out.write(body, start, end - start);
        out.close();
        return file;
    }

    /** 与本地导入（BookLocalActivity）一样：文件信息存进 ReadFileStore，书进文本历史（书架） */
    private void addToBookshelf(File file) {
        FileData data = BookLocalActivity.toFileData(file);
        data.setFile_id(String.valueOf(Math.abs((int) System.currentTimeMillis())));
        ReadFileStore.init(context(), data.getFile_id());
        ReadFileStore.saveFileData(data);
        BookData bookData = new BookData();
        bookData.setBook_id(Integer.parseInt(data.getFile_id()));
        bookData.setBook_name(data.getBook_name());
        bookData.setIs_finish(BookData.ISFROMSD);
        new TextHistoryDao(context()).addTextHistoryInfo(bookData);
    }

    private static Context context() {
        return UserSession.getAppContext();
    }

    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) >= 0) {
            head.write(c);
            byte[] b = head.toByteArray();
            int n = b.length;
            if (n >= 4 && b[n - 4] == '\r' && b[n - 3] == '\n' && b[n - 2] == '\r' && b[n - 1] == '\n') break;
        }
        return head.toString("ISO-8859-1");
    }

    private static void answer(OutputStream out, String status, String html) throws IOException {
        byte[] body = html.getBytes("UTF-8");
        out.write(("HTTP/1.1 " + status + "\r\nContent-Type: text/html; charset=utf-8\r\nContent-Length: "
                + body.length + "\r\nConnection: close\r\n\r\n").getBytes("ISO-8859-1"));
        out.write(body);
        out.flush();
    }
}
