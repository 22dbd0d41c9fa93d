/*
 * Value object describing one downloadable archive: its local path, source url, expected MD5,
 * size, last-modified time and version code. Equality goes through isSameAs, which compares all
 * six fields and treats two missing strings as equal. hashCode is a constant, so it can never
 * disagree with that equality. getFileName derives a name from the path.
 */
package org.galvevex;

public class DownloadInfo {

    private String path;

    private String url;

    private String md5;

    private long size;

    private int versionCode;

    private long lastModified;

    private boolean[] flags = new boolean[3];

    public DownloadInfo() {

    }

    /**
     * Only this constructor sets the three flags; the no-argument one leaves every field null or
     * zero.
     */
    public DownloadInfo(String path, String url, String md5, long size, long lastModified, int versionCode) {
        this();

        this.path = path;
        setPathFlag(true);

        this.url = url;
        setUrlFlag(true);

        this.md5 = md5;
        setMd5Flag(true);

        this.size = size;
        this.lastModified = lastModified;
        this.versionCode = versionCode;
    }

    public boolean hasUrl() {
        return url != null;
    }

    public boolean equals(Object o) {
        if (o == null || !(o instanceof DownloadInfo)) {
            return false;
        }

        DownloadInfo downloadInfo = (DownloadInfo) o;
        // A subclass instance also passes the instanceof test, so equality is field-based across
        // subclasses.
        return isSameAs(downloadInfo);
    }

    public boolean hasMd5() {
        return md5 != null;
    }

    public int hashCode() {
        // A constant hash stays consistent with the isSameAs-based equals for any field values.
        return 0;
    }

    public void setMd5Flag(boolean value) {
        this.flags[2] = value;
    }

    public boolean hasPath() {
        return path != null;
    }

    public long getSize() {
        return size;
    }

    public long getTotalSize() {
        return getSize();
    }

    public String getMd5() {
        return md5;
    }

    public String getPath() {
        return path;
    }

    public void setUrlFlag(boolean value) {
        this.flags[1] = value;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns the text between the last '/' and the last ".zip". For example, "/a/b/pack.zip" has
     * its slash at 4 and ".zip" at 9, giving substring 5..9, "pack". A path with no '/', no
     * ".zip", or ".zip" before the last slash (such as "pack.zip" or "/x.zip/y") yields null.
     */
    public String getFileName() {
        if (path == null)
            return null;

        int fileNameStartIndex = path.lastIndexOf("/");
        int fileNameEndIndex = path.lastIndexOf(".zip");
        if (fileNameStartIndex != -1 &&
                fileNameEndIndex != -1 &&
                fileNameEndIndex > fileNameStartIndex ) {
            return path.substring(fileNameStartIndex + 1, fileNameEndIndex);
        }
        return null;
    }

    public String getName() {
        return getFileName();
    }

    public void setPathFlag(boolean value) {
        this.flags[0] = value;
    }

    public boolean isSameAs(DownloadInfo di) {
        if (di == null) {
            return false;
        }

        boolean pathTheSame = false;
        boolean urlTheSame = false;
        boolean md5TheSame = false;

        boolean hasPath = hasPath();
        boolean bPath = di.hasPath();

        // A string field matches when both sides lack it or both hold equal strings. Exactly one
        // null counts as different.
        if (!hasPath && !bPath) {
            pathTheSame = true;
        } else {
            if (hasPath && bPath) {
                if (this.path.equals(di.path)) {
                    pathTheSame = true;
                }
            }
        }

        boolean hasUrl = hasUrl();
        boolean bUrl = di.hasUrl();
        if (!hasUrl && !bUrl) {
            urlTheSame = true;
        } else {
            if (hasUrl && bUrl) {
                if (this.url.equals(di.url)) {
                    urlTheSame = true;
                }
            }
        }

        boolean hasMd5 = hasMd5();
        boolean bMd5 = di.hasMd5();
        if (!hasMd5 && !bMd5) {
            md5TheSame = true;
        } else {
            if (hasMd5 && bMd5) {
                if (this.md5.equals(di.md5)) {
                    md5TheSame = true;
                }
            }
        }

        if (!pathTheSame || !urlTheSame || !md5TheSame) {
            return false;
        }

        // The numeric fields must match exactly, so the same path and url with a different
        // versionCode are not the same download.
        if (this.size != di.size) {
            return false;
        }

        if (this.lastModified != di.lastModified) {
            return false;
        }

        if (this.versionCode != di.versionCode) {
            return false;
        }

        return true;
    }
}
