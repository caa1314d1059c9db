// Stand-in for the embedded push SDK (com.syvodor.push, which no registry serves), talking to the
// backend stand-in's push endpoints (stubs/backend Push.java); a small text file in the
// app's files.
package com.syvodor.push.tool;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class TempStore {
    private final File file;

    public TempStore(Context context, String name) {
        file = new File(context.getFilesDir(), name);
    }

    public String read() {
        try {
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public void write(String text) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
