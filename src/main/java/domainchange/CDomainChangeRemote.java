/*
 * Declares a poolable remote form of the four nargout-plus-varargs calls, each returning an Object
 * array of results and able to throw RemoteException.
 */
package domainchange;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

public interface CDomainChangeRemote extends Poolable {

    public Object[] fft_domain(int nargout,
                               Object... args) throws RemoteException;
    
    public Object[] time_domain(int nargout,
                                Object... args) throws RemoteException;
    
    public Object[] to_adjust(int nargout,
                              Object... args) throws RemoteException;
    
    public Object[] to_integral(int nargout,
                                Object... args) throws RemoteException;
    
    /**
     * Sits beside the calls so that a remote caller can end its instance, and it too may throw
     * RemoteException.
     */
    public void dispose() throws RemoteException;
    
}
