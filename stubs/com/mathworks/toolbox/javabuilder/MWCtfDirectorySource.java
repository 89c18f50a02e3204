// Stand-in for the MATLAB Runtime's Java layer (see README): MATLAB functions read from a folder.
package com.mathworks.toolbox.javabuilder;

import java.nio.file.Path;
import java.nio.file.Paths;

public class MWCtfDirectorySource extends MWCtfSource {
    private final String fPath;

    public MWCtfDirectorySource(String path) {
        fPath = path;
    }

    @Override
    public Path functionFolder(String function, Path extractTo) {
        return Paths.get(fPath);
    }
}
