// Stand-in for the MATLAB Runtime's Java layer (see README): a MATLAB function's name and its
// output and input counts.
package com.mathworks.toolbox.javabuilder.internal;

public class MWFunctionSignature {
    final int fMaxOutputs;
    final String fName;

    public MWFunctionSignature(int maxOutputs, boolean hasVarargout, String name, int maxInputs,
                               boolean hasVarargin) {
        fMaxOutputs = maxOutputs;
        fName = name;
    }
}
