package app.files;

import android.os.FileObserver;

import java.io.File;

import rs.device.configurator.App;

public final class CreatedFileObserver extends FileObserver {
    public final App app;

    public CreatedFileObserver(App app, File file) {
        super(file, CLOSE_WRITE | MOVED_TO);
        this.app = app;
    }

    @Override
    public final void onEvent(int event, String path) {
        app.fileViewer(path);
    }
}
