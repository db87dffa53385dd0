package app.files;

import android.os.FileObserver;

import rs.device.configurator.App;

public final class PathFileObserver extends FileObserver {
    public final App app;

    public PathFileObserver(App app, String path) {
        super(path);
        this.app = app;
    }

    @Override
    public final void onEvent(int event, String path) {
        if (CLOSE_WRITE == event) {
            app.fileViewer(path);
        }
    }
}
