// Stand-in for the MATLAB Runtime's Java layer (see README): where a component's MATLAB functions
// come from.
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.nio.file.Path;

public abstract class MWCtfSource {
    /** Returns the folder that holds the named function, extracting it to extractTo where needed. */
    public abstract Path functionFolder(String function, Path extractTo) throws IOException;
}
