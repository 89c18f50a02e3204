// Stand-in for the MATLAB Runtime's Java layer (see README): MATLAB functions shipped as .m
// resources beside a class, copied out through that class's loader.
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

public class MWCtfClassLoaderSource extends MWCtfSource {
    private final Class<?> fClass;

    public MWCtfClassLoaderSource(Class<?> cls) {
        fClass = cls;
    }

    @Override
    public Path functionFolder(String function, Path extractTo) throws IOException {
        try (InputStream in = fClass.getResourceAsStream(function + ".m")) {
            Files.createDirectories(extractTo);
            if (in != null) {
                Files.copy(in, extractTo.resolve(function + ".m"), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        return extractTo;
    }
}
