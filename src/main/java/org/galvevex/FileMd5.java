/*
 * Computes a file's MD5 by streaming it through MessageDigest in 1024-byte reads, then hex-encodes
 * the digest with HexUtils. Errors are thrown to the caller, and DownloadTask's catch treats them
 * as download failures.
 */
package org.galvevex;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileMd5 {
    public static byte[] digestFile(File f) throws IOException, NoSuchAlgorithmException {
        InputStream is = null;
        try {
            is = new FileInputStream(f);
            // The stream is closed even if hashing fails.
            return computeDigest(is);
        } finally {
            FileUtils.closeQuietly(is);
        }
    }

    public static String md5Hex(File f) throws IOException, NoSuchAlgorithmException {
        return md5Hex(f, false);
    }

    public static String md5Hex(File f, boolean ignoreCase) throws IOException, NoSuchAlgorithmException {
        byte[] digest = digestFile(f);
        return HexUtils.toHex(digest, ignoreCase);
    }

    /**
     * Leaves the stream open because the caller owns it. A read of zero or less ends the digest.
     */
    public static byte[] computeDigest(InputStream is) throws IOException, NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        byte[] buffer = new byte[1024];
        while (true) {
            int read = is.read(buffer);
            if (read <= 0) {
                return md5.digest();
            }
            md5.update(buffer, 0, read);
        }
    }
}
