// Stand-in for the MATLAB Runtime's Java layer (see README): an error raised by the runtime or the
// MATLAB code, carrying its message.
package com.mathworks.toolbox.javabuilder;

public class MWException extends Exception {
    public MWException(String message) {
        super(message);
    }
}
