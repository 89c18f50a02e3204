// Stand-in for the MATLAB Runtime's Java layer (see README): the folder MATLAB functions are
// extracted to.
package com.mathworks.toolbox.javabuilder;

import java.nio.file.Path;
import java.nio.file.Paths;

public class MWCtfExtractLocation {
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE =
        new MWCtfExtractLocation(Paths.get(System.getProperty("java.io.tmpdir"), "mcrCache").toString());

    private final String fPath;

    public MWCtfExtractLocation(String path) {
        fPath = path;
    }

    public Path getPath() {
        return Paths.get(fPath);
    }
}
