/*
 * Scans a projects directory under the app root and builds one ContentInfo for each subfolder that
 * holds a project file, a media file or both. loadDirectories walks each direct subfolder. Any
 * child ending with the project suffix is read as UTF-8 text by readFile, parsed as JSON through
 * ProjectLoader, and its board state and timestamp are recorded. Any child whose name starts with
 * the media prefix gives the entry its path.
 */
package org.galvevex;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioFileLoader {

    /**
     * On an IOException the error is logged and the empty string is returned, which the JSON parse
     * in loadDirectories then rejects with a JSONException.
     */
    private String readFile(File file) {

        FileInputStream fis = null;
        String data = "";
        try {
            fis = new FileInputStream(file);

        /* 读取信息并且将之保存在缓冲区数组中 */
            byte[] data1 = new byte[fis.available()];
            fis.read(data1);
            fis.close();
            data = new String(data1, "utf-8");


            /* 将所有数据编码成字符串 */


        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return data;
    }

    public ArrayList<ContentInfo> loadDirectories(String path){
        ArrayList<ContentInfo> arrayList = new ArrayList<>();
        // The argument is resolved under AppPaths.ROOT_DIR, so callers pass a relative name such
        // as the projects directory.
        path = AppPaths.ROOT_DIR + File.separator + path;
        {
            File file = new File(path);


            // A missing root gives null rather than an empty list, so callers must handle both
            // results.
            if (!file.exists()) {
                arrayList = null;
            } else {
                // listFiles returns null when the path is not a directory or cannot be read; that
                // case returns the empty list.
                File[] folders = file.listFiles();
                if(folders != null)
                {
                    for (File folder : folders) {
                      try {

                        ContentInfo json = new ContentInfo();

                        // skip missing, unlistable or empty folders
                        File[] children = folder == null ? null : folder.listFiles();
                        if (children == null || children.length == 0) {
                            continue;
                        }
                        // Every child is checked against both rules; when several files match one
                        // rule, the last one listed sets that field.
                        for (File f : children) {

                            //项目文件
                            String fileName = f.getName();
                            if (fileName.endsWith(StringConstants2.PROJECT_FILE_SUFFIX)) {
                                String jsonData = readFile(f);
                                // Each folder's project file gives the source and timestamp. A
                                // JSONException drops this folder, and the scan goes on.
                                ProjectLoader projectLoader = new ProjectLoader(folder.getAbsolutePath());

                                BoardState state = projectLoader.loadProject(new JSONObject(jsonData));
                                json.setSource(state);
                                json.setTimestamp(state.getTimestamp());
                            }
                            if (fileName.startsWith(StringConstants2.MEDIA_FILE_PREFIX)) {
                                json.setPath(f.getAbsolutePath());
                            }

                        }

                        // A folder is listed only if it gave a media path or a board state; a
                        // folder with only other files is dropped.
                        if(json.getPath() != null || json.getSource() != null){
                            arrayList.add(json);
                        }
                      }catch (JSONException e) {
                          e.printStackTrace();
                      }
                    }
                }
            }

        }

        return  arrayList;
    }
}
