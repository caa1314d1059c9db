// Stand-in for the obfuscated request library the offer wall SDK carries (no registry serves it),
// written from OfView's calls: the downloader: a(url, path, resume,
// listener) fetches the address into the file on a worker thread (appending to a part already
// there when resume is set), reporting progress in percent and the end on the main looper.
package a.a.a;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class a_2 {

    public interface Listener {
        void onProgress(int percent);

        void onFinished(File file);

        void onFailed();
    }

    private final Handler main = new Handler(Looper.getMainLooper());

    public void a(final String url, final String path, final boolean resume, final Listener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File file = new File(path);
                try {
                    long have = resume && file.exists() ? file.length() : 0;
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    if (have > 0) connection.setRequestProperty("Range", "bytes=" + have + "-");
                    boolean partial = connection.getResponseCode() == 206;
                    long total = connection.getContentLength() + (partial ? have : 0);
                    long done = partial ? have : 0;
                    int last = -1;
                    try (InputStream in = connection.getInputStream();
                         FileOutputStream out = new FileOutputStream(file, partial)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                            done += n;
                            final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            if (percent != last && percent < 100) {
                                last = percent;
                                main.post(new Runnable() {
                                    public void run() {
                                        listener.onProgress(percent);
                                    }
                                });
                            }
                        }
                    }
                    connection.disconnect();
                    main.post(new Runnable() {
                        public void run() {
                            listener.onProgress(100);
                            listener.onFinished(file);
                        }
                    });
                } catch (Exception e) {
                    main.post(new Runnable() {
                        public void run() {
                            listener.onFailed();
                        }
                    });
                }
            }
        }).start();
    }
}
