/*
 * Turns a project JSON object into a BoardState. It then rewrites each piece's region and token
 * names into paths under the project directory given at construction. A null object yields a
 * fresh, empty BoardState.
 */
package org.galvevex;

import android.text.TextUtils;

import java.io.File;
import java.util.Vector;

import org.json.JSONObject;

public class ProjectLoader {

    private String basePath;

    public ProjectLoader(String projectPath) {
        basePath = projectPath;
    }

    public BoardState loadProject(JSONObject obj) {
        BoardState state;
        if (obj == null) {
            state = new BoardState();
        } else {
            state = JsonParser.parse(obj, BoardState.class);
            Vector<ResultStruct> pieces = state.getPieces();
            if (pieces != null) {
                for (ResultStruct res : pieces) {
                    if (res.getData() != null) {
                        if (!TextUtils.isEmpty(res.getData().getRegion())) {
                            // Example: basePath "/data/p" and region "m.png" become
                            // "/data/p/m.png" where the separator is '/'. Empty or null names are
                            // left as they are, and pieces without data are skipped.
                            String region = basePath + File.separator + res.getData().getRegion();
                            res.getData().setRegion(region);
                        }
                        if (!TextUtils.isEmpty(res.getData().getToken())) {
                            String token = basePath + File.separator + res.getData().getToken();
                            res.getData().setToken(token);
                        }
                    }
                }
            }
        }
        return state;
    }

}
