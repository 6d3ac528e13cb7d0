// Stand-in for the FileLoader library, which the registry doesn't serve: one download, as
// FileLoader's builder chain describes it.
package com.krishna.fileloader.request;

public class FileLoadRequest {

    public final String url;
    public final boolean forceLoad;
    public final String directoryName;
    public final int directoryType;

    public FileLoadRequest(String url, boolean forceLoad, String directoryName, int directoryType) {
        this.url = url;
        this.forceLoad = forceLoad;
        this.directoryName = directoryName;
        this.directoryType = directoryType;
    }
}
