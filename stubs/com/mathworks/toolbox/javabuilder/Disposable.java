// Stand-in for the MATLAB Runtime's Java layer (see README): an object that frees its resources.
package com.mathworks.toolbox.javabuilder;

public interface Disposable {
    void dispose();
}
