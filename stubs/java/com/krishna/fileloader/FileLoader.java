// Stand-in for the FileLoader library, which the registry doesn't serve: it downloads a URL on
// a background thread into a named directory of the app's storage and hands the File to the
// listener on the main thread.
package com.krishna.fileloader;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileLoader {

    private final Context context;
    private String url;
    private boolean forceLoad;
    private String directoryName = "";
    private int directoryType;

    private FileLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static FileLoader with(Context context) {
        return new FileLoader(context);
    }

    /** forceLoad downloads again even when the file is already stored. */
    public FileLoader load(String url, boolean forceLoad) {
        this.url = url;
        this.forceLoad = forceLoad;
        return this;
    }

    /** directoryType 1 keeps the file under the app's files dir, any other value under its cache dir. */
    public FileLoader fromDirectory(String directoryName, int directoryType) {
        this.directoryName = directoryName;
        this.directoryType = directoryType;
        return this;
    }

    public void asFile(final FileRequestListener<File> listener) {
        final FileLoadRequest request = new FileLoadRequest(url, forceLoad, directoryName, directoryType);
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                final File file = download(request);
                mainHandler.post(() -> listener.onLoad(request, new FileResponse<>(file)));
            } catch (final Exception e) {
                mainHandler.post(() -> listener.onError(request, e));
            }
        }).start();
    }

    private File download(FileLoadRequest request) throws IOException {
        if (request.url == null || request.url.isEmpty()) {
            throw new IOException("No URL to load");
        }
        File base = request.directoryType == 1 ? context.getFilesDir() : context.getCacheDir();
        File directory = new File(base, request.directoryName);
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Cannot create " + directory);
        }
        String name = Uri.parse(request.url).getLastPathSegment();
        if (name == null || name.isEmpty()) {
            name = Integer.toHexString(request.url.hashCode());
        }
        File file = new File(directory, name);
        if (file.exists() && !request.forceLoad) {
            return file;
        }

        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + request.url);
            }
            // Written beside the target first, so a broken download never replaces a good file.
            File partial = new File(directory, name + ".part");
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            if (!partial.renameTo(file)) {
                throw new IOException("Cannot store " + file);
            }
            return file;
        } finally {
            connection.disconnect();
        }
    }
}
