package org.galvevex;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtils {
    public static String readText(InputStream textFile) throws IOException {
        InputStreamReader reader = new InputStreamReader(textFile);

        BufferedReader bufferedReader = new BufferedReader(reader);
        StringBuffer stringBuffer = new StringBuffer("");
        String str;
        while ((str = bufferedReader.readLine()) != null) {
            stringBuffer.append(str);
            stringBuffer.append("\n");
        }

        return stringBuffer.toString();
    }

    public static boolean deleteFile(File file) {
        boolean deleted = false;

        try {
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
}
