package org.galvevex;

public class DownloadInfo {

    private String url;

    private String savePath;

    private String md5;

    private long size;

    private int versionCode;

    private long lastModified;

    private boolean[] flags = new boolean[3];

    public DownloadInfo() {

    }

    public DownloadInfo(String url, String savePath, String md5, long size, long lastModified, int versionCode) {
        this();

        this.url = url;
        setUrlFlag(true);

        this.savePath = savePath;
        setSavePathFlag(true);

        this.md5 = md5;
        setMd5Flag(true);

        this.size = size;
        this.lastModified = lastModified;
        this.versionCode = versionCode;
    }

    public boolean hasSavePath() {
        return savePath != null;
    }

    public boolean equals(Object o) {
        if (o == null || !(o instanceof DownloadInfo)) {
            return false;
        }

        DownloadInfo downloadInfo = (DownloadInfo) o;
        return isSameAs(downloadInfo);
    }

    public boolean hasMd5() {
        return md5 != null;
    }

    public int hashCode() {
        return 0;
    }

    public void setMd5Flag(boolean value) {
        this.flags[2] = value;
    }

    public boolean hasUrl() {
        return url != null;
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

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return getUrl();
    }

    public void setSavePathFlag(boolean value) {
        this.flags[1] = value;
    }

    public String getSavePath() {
        return savePath;
    }

    public String getFileName() {
        if (url == null)
            return null;

        int fileNameStartIndex = url.lastIndexOf("/");
        int fileNameEndIndex = url.lastIndexOf(".zip");
        if (fileNameStartIndex != -1 &&
                fileNameEndIndex != -1 &&
                fileNameEndIndex > fileNameStartIndex ) {
            return url.substring(fileNameStartIndex + 1, fileNameEndIndex);
        }
        return null;
    }

    public String getName() {
        return getFileName();
    }

    public void setUrlFlag(boolean value) {
        this.flags[0] = value;
    }

    public boolean isSameAs(DownloadInfo di) {
        if (di == null) {
            return false;
        }

        boolean urlTheSame = false;
        boolean outputPathTheSame = false;
        boolean md5TheSame = false;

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

        boolean hasSavePath = hasSavePath();
        boolean bSavePath = di.hasSavePath();
        if (!hasSavePath && !bSavePath) {
            outputPathTheSame = true;
        } else {
            if (hasSavePath && bSavePath) {
                if (this.savePath.equals(di.savePath)) {
                    outputPathTheSame = true;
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

        if (!urlTheSame || !outputPathTheSame || !md5TheSame) {
            return false;
        }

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
