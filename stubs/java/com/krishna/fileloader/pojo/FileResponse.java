// Stand-in for the FileLoader library, which the registry doesn't serve: the loaded result
// handed to FileRequestListener.onLoad.
package com.krishna.fileloader.pojo;

public class FileResponse<T> {

    private final T body;

    public FileResponse(T body) {
        this.body = body;
    }

    public T getBody() {
        return body;
    }
}
