// Stand-in for the MATLAB Runtime's Java layer (see README): a component type that may be served
// remotely.
package com.mathworks.toolbox.javabuilder.pooling;

import java.rmi.Remote;

public interface Poolable extends Remote {
}
