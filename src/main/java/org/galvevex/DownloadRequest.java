package org.galvevex;

/**
 * What one download fetches and where it goes: the HTTP address, the unpack type, the local zip
 * path, the expected md5 and size. The other names are aliases that the listeners read: path is
 * filePath, name and id are the file name, key is the md5.
 */
class DownloadRequest {

    public final String url;
    public final int type;
    public final String filePath;
    public final String path;
    public final String md5;
    public final String name;
    public final String id;
    public final String key;
    public final long size;
    public final boolean resumable;
    public final Boolean startAutomatically;

    boolean connecting;

    DownloadRequest(String url, int type, String path, String md5, String fileName, long size, boolean resumable, Boolean startAutomatically) {
        this.url = url;
        this.type = type;
        this.filePath = path;
        this.path = path;
        this.md5 = md5;
        this.name = fileName;
        this.id = fileName;
        this.key = md5;
        this.size = size;
        this.resumable = resumable;
        this.startAutomatically = startAutomatically;
    }

    synchronized void setConnecting(boolean connecting) {
        this.connecting = connecting;
    }
}
