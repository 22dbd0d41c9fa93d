package org.galvevex;

import java.util.Vector;

/**
 * One album of the phone: its name, its directory and the paths of its images. The picker sends
 * it between its fragments as JSON.
 */
public class ImageFolder {
    private String name;
    private String path;
    private Vector<String> paths;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Vector<String> getPaths() {
        return paths;
    }

    public void setPaths(Vector<String> paths) {
        this.paths = paths;
    }
}
