/*
 * File helpers for the download code: unpacking zip archives found under a path, copying app
 * assets to storage, deleting files, reading text and closing streams. extractZipsIn recurses
 * through directories and passes each archive's entries to extractEntry, which keeps writes inside
 * the destination. copyAssets walks the asset tree through copyAssetPath, reading through
 * EncryptedAssets when cip is set. Most failures are logged and swallowed rather than thrown, so
 * callers learn little about partial results.
 */
package org.galvevex;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtils {
    public static String readText(InputStream textFile) throws IOException {
        // Uses the platform default charset and leaves the stream open for the caller to close.
        InputStreamReader reader = new InputStreamReader(textFile);

        BufferedReader bufferedReader = new BufferedReader(reader);
        StringBuffer stringBuffer = new StringBuffer("");
        String str;
        // readLine drops each terminator and one newline is appended per line, so "a\r\nb" becomes
        // "a\nb\n" and empty input gives "".
        while ((str = bufferedReader.readLine()) != null) {
            stringBuffer.append(str);
            stringBuffer.append("\n");
        }

        return stringBuffer.toString();
    }

    public static boolean deleteFile(File file) {
        boolean deleted = false;

        try {
            // A missing file already counts as deleted. false means the delete failed or threw.
            if (!file.exists()) {
                deleted = true;
            } else {
                deleted = file.delete();
            }
        } catch (Exception e) {
            deleted = false;
        }

        return deleted;
    }

    /**
     * Recursively copies an asset path to a file path; a non-empty listing is treated as a
     * directory, an empty one as a single file.
     */
    private static boolean copyAssetPath(String assetPath, String path, boolean cip) {
        boolean copied = false;
        String files[];
        try {
            // A listing failure returns false before anything is created.
            files = DownloadManager.context.getAssets().list(assetPath);
        } catch (IOException e) {
            e.printStackTrace();
            return copied;
        }
        // An asset file lists as empty, so an empty directory is also handled by the file branch
        // and tried as a file.
        if (files.length > 0) {
            File destinationFolder = new File(path);
            // A plain file at the target would stop mkdirs, so it is removed first.
            if (destinationFolder.isFile()) {
                destinationFolder.delete();
            }
            if (destinationFolder.exists() || destinationFolder.mkdirs()) {
                for (String filname : files) {
                    // The empty-string root check avoids a leading separator, e.g. "" + "a.txt"
                    // gives "a.txt" rather than "/a.txt".
                    copyAssetPath((assetPath.equals("") ? "" : (assetPath + File.separator)) + filname, path + File.separator + filname, cip);
                }
                // Reports true even if some child copies failed.
                copied = true;
            }
        } else {
            File out = new File(path);
            if (!out.exists()) {
                if (!out.delete()) {
                }
            }
            try {
                // FileOutputStream creates or truncates the file whatever createNewFile returned.
                if (!out.createNewFile()) {
                }
                FileOutputStream output = new FileOutputStream(out);
                InputStream input = null;
                // When cip is true the bytes come through EncryptedAssets instead of the plain
                // asset stream.
                if (cip) {
                    input = EncryptedAssets.open(DownloadManager.context, assetPath);
                } else {
                    input = DownloadManager.context.getAssets().open(assetPath);
                }
                byte[] b = new byte[0x2000];
                int count;
                // Stops on any read result of zero or less, not just end of stream.
                while ((count = input.read(b)) > 0) {
                    output.write(b, 0, count);
                }
                output.flush();
                input.close();
                output.close();
                // A successful copy returns true here; an IOException falls through to return
                // false.
                return true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return copied;
    }

    /**
     * Creates the whole directory chain or throws an unchecked exception naming it. In
     * extractEntry that exception escapes the IOException catch and ends extractZipsIn's remaining
     * entries.
     */
    private static void ensureDirectory(File dir) {
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                throw new RuntimeException(" " + dir);
            }
        }
    }

    /**
     * Walks a directory tree and unpacks every file found into a mirrored destination; a ".zip"
     * child unpacks into its parent's destination rather than a subfolder named after the archive.
     */
    public static void extractZipsIn(String storyPath, String desPath) {

        File storyFile = new File(storyPath);

        if (storyFile.isDirectory()) {

            // With desPath "/out", dir/a.zip unpacks into "/out" and dir/sub/b.zip into
            // "/out/sub". A plain file dir/n.txt recurses with "/out/n.txt" and is tried as a zip
            // there.
            for (File file : storyFile.listFiles()) {
                String desName = file.getName();

                String childDesPath = desPath;
                if (!desName.endsWith(".zip")) {
                    childDesPath = desPath + File.separator + desName;
                }

                extractZipsIn(file.getAbsolutePath(), childDesPath);
            }

            return;
        }

        try {
            File destDir = new File(desPath);
            // delete only removes an empty directory, so entries from a previous run may remain
            // and get overwritten.
            if (destDir.exists()) {
                destDir.delete();
            } else {
                // Only the parent is created here; extractEntry makes deeper directories for each
                // entry.
                File parentFile = destDir.getParentFile();
                if (!parentFile.exists()) {
                    parentFile.mkdirs();
                }
            }

            // Any non-directory file is opened as a zip; a non-zip fails and is only logged.
            ZipFile zipFile = new ZipFile(storyFile);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            // Entries are written in archive order, so a later entry with the same name overwrites
            // an earlier one.
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                extractEntry(zipFile, entry, desPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param filePath assert目录下的文件路径，如果复制的是assert目录，则这里传空字符串即可
     * @param desPath  要复制到目的文件路径
     * @param cip      为true时通过解密方式读取assert目录下的文件
     */
    public static synchronized void copyAssets(String filePath, String desPath, boolean cip) {
        // The copy result is discarded, and the class lock serialises concurrent asset copies.
        copyAssetPath(filePath, desPath, cip);
    }

    /**
     * Writes one entry beneath desPath; directory entries are skipped since their parents are made
     * on demand.
     */
    private static void extractEntry(ZipFile zipFile, ZipEntry entry, String desPath) {
        InputStream in = null;
        FileOutputStream out = null;
        if (entry.isDirectory()) {
            return;
        }
        try {
            // Entry names resolve against desPath, so "a/b.png" lands at desPath/a/b.png once the
            // canonical check passes.
            File file = new File(desPath, entry.getName());
            String destCanonical = new File(desPath).getCanonicalPath();
            // The separator suffix rejects names like "../x" and sibling prefixes, e.g. "/out2/a"
            // against "/out".
            if (!file.getCanonicalPath().startsWith(destCanonical + File.separator)) {
                throw new IOException("Entry is outside of the target dir: " + entry.getName());
            }

            if (!file.getParentFile().exists()) {
                ensureDirectory(file.getParentFile());
            }
            in = zipFile.getInputStream(entry);
            out = new FileOutputStream(file);
            byte[] buffer = new byte[0x2000];
            int len;
            // Unlike the asset copy, this loop runs until -1, so a zero-byte read just loops
            // again.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } catch (IOException e) {
            // A failed entry is logged, and the caller moves on to the next entry.
            e.printStackTrace();
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * Closes and logs any failure so one close error does not hide the other stream's close.
     */
    public static void closeQuietly(Closeable closeable) {
        // Null is skipped, so finally blocks can pass streams that were never opened.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
