package org.galvevex;

import java.io.File;

/**
 * The path of a file inside a folder.
 */
public class PathResolver {

    public static String resolve(String file, String dir) {
        return dir + File.separator + file;
    }
}
