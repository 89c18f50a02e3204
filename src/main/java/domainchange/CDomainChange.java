package domainchange;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Each public constructor obtains its own MCR from DomainchangeMCRFactory and delegates to the
 * private one, so registration in sInstances happens in exactly one place.
 */
public class CDomainChange extends MWComponentInstance<CDomainChange> {
    
    /**
     * Keep track of all the component instances
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();
    
    /**
     * Function signatures, used for deployment
     */
    private static final MWFunctionSignature sFft_domainSignature = 
        new MWFunctionSignature(/* max outputs = */ 8,
                                /* has varargout = */ false,
                                /* function name = */ "fft_domain",
                                /* max inputs = */ 2,
                                /* has varargin = */ false);
    private static final MWFunctionSignature sTime_domainSignature = 
        new MWFunctionSignature(/* max outputs = */ 3,
                                /* has varargout = */ false,
                                /* function name = */ "time_domain",
                                /* max inputs = */ 1,
                                /* has varargin = */ false);
    private static final MWFunctionSignature sTo_adjustSignature = 
        new MWFunctionSignature(/* max outputs = */ 2,
                                /* has varargout = */ false,
                                /* function name = */ "to_adjust",
                                /* max inputs = */ 2,
                                /* has varargin = */ false);
    private static final MWFunctionSignature sTo_integralSignature = 
        new MWFunctionSignature(/* max outputs = */ 1,
                                /* has varargout = */ false,
                                /* function name = */ "to_integral",
                                /* max inputs = */ 2,
                                /* has varargin = */ false);
    
    /**
     * Component Constructor
     *
     * @param  mcr
     *         The MCR instance backing this component.
     * @exception  MWException
     *                An error has occurred during the function call.
     */
    private CDomainChange(MWMCR mcr) throws MWException {
        super(mcr);
        // add this to sInstances
        synchronized(CDomainChange.class) {
            // Registers every instance so disposeAllInstances can reach it; the lock is the class
            // object, shared with dispose and disposeAllInstances, because HashSet is not
            // thread-safe.
            sInstances.add(this);
        }
    }
    
    /**
     * Component Constructor using the default component options
     *
     * @exception  MWException
     *                An error has occurred during the function call.
     */
    public CDomainChange() throws MWException {
        this(DomainchangeMCRFactory.newInstance());
    }
    
    /**
     * Builds component options that extract and read the CTF archive at the given path.
     * @param  path 
     *         Location of the CTF archive.
     */
    private static MWComponentOptions getPathToComponentOptions(String path) {
        // The same path serves as both the extraction location and the directory the CTF archive
        // is read from.
        return new MWComponentOptions(new MWCtfExtractLocation(path),
                                      new MWCtfDirectorySource(path));
    }
    
    /**
     * Constructor using the CTF archive found at the given path
     */
    public CDomainChange(String path) throws MWException {
        // Builds options from the path first, so the resulting MCR never falls back to the archive
        // embedded in the Jar.
        this(DomainchangeMCRFactory.newInstance(getPathToComponentOptions(path)));
    }

    /**
     * Constructor using the given component options; the CTF archive embedded
     * in the Jar is used when the options name no CTF source
     * 
     * @param  componentOptions 
     *         Options for the component.
     * @exception  MWException
     *                An error has occurred during the function call.
     */
    public CDomainChange(MWComponentOptions componentOptions) throws MWException {
        this(DomainchangeMCRFactory.newInstance(componentOptions));
    }
    
    /**
     * Frees native resources associated with this object
     */
    @Override
    public void dispose() {
        try {
            // The finally block removes this instance from sInstances even when the superclass
            // dispose throws, so a failed dispose never leaves a stale entry behind.
            super.dispose();
        } finally {
            synchronized(CDomainChange.class) {
                // Removal needs the same class lock as the add in the constructor and the loop in
                // disposeAllInstances.
                sInstances.remove(this);
            }
        }
    }

    /**
     * Provides the standard interface for calling the <code>fft_domain</code> MATLAB function with 
     * MWArray inputs.
     * Note: You must free the returned array explicitly
     * @param lhs The array to fill with the return arguments from <code>fft_domain</code>.
     * @param rhs The array of arguments for the function.
     * @throws MWException An error has occurred during the function call.
     */
    public void fft_domain(List lhs, List rhs) throws MWException {
        // The call goes through the signature, which fixes at most 8 outputs and 2 inputs for
        // fft_domain.
        fMCR.invoke(lhs, rhs, sFft_domainSignature);
    }
    
    /**
     * Provides the standard interface for calling the <code>fft_domain</code> MATLAB function with 
     * Java Object inputs.
     * Note: You must free the returned array explicitly
     * @param lhs The array to fill with the return arguments from <code>fft_domain</code>.
     * @param rhs The array of arguments for the function.
     * @throws MWException An error has occurred during the function call.
     */
    public void fft_domain(Object[] lhs, Object[] rhs) throws MWException {
        // Arrays.asList wraps the caller's lhs array instead of copying it, so results written by
        // invoke land directly in that array.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sFft_domainSignature);
    }
        
    /**
     * Provides the standard interface for calling the <code>fft_domain</code> MATLAB function with 
     * Java Object inputs.
     * @param nargout Indicates how many arguments should be returned from <code>fft_domain</code>
     * @param args The array of arguments for the function.
     * @throws MWException 
     * @return Array of Java Objects that are the return arguments of <code>fft_domain</code>.
     */
    public Object[] fft_domain(int nargout, Object... args) throws MWException {
        // The caller's nargout sets the length of lhs; invoke fills this array through the
        // fixed-size Arrays.asList view, so the call returns exactly nargout results.
        Object[] lhs = new Object[nargout];
        // getRhsCompat adapts the varargs to this signature, for example when args is empty or
        // holds a single array.
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(args, sFft_domainSignature), 
                    sFft_domainSignature);
        return lhs;
    }
    
    /**
     * Provides the standard interface for calling the <code>time_domain</code> MATLAB function with 
     * MWArray inputs.
     * Note: You must free the returned array explicitly
     * @param lhs The array to fill with the return arguments from <code>time_domain</code>.
     * @param rhs The array of arguments for the function.
     * @throws MWException An error has occurred during the function call.
     */
    public void time_domain(List lhs, List rhs) throws MWException {
        fMCR.invoke(lhs, rhs, sTime_domainSignature);
    }
    
    /**
     * Provides the standard interface for calling the <code>time_domain</code> MATLAB function with 
     * Java Object inputs.
     * Note: You must free the returned array explicitly
     * @param lhs The array to fill with the return arguments from <code>time_domain</code>.
     * @param rhs The array of arguments for the function.
     * @throws MWException An error has occurred during the function call.
     */
    public void time_domain(Object[] lhs, Object[] rhs) throws MWException {
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sTime_domainSignature);
    }
        
    /**
     * Provides the standard interface for calling the <code>time_domain</code> MATLAB function with 
     * Java Object inputs.
     * @param nargout Indicates how many arguments should be returned from <code>time_domain</code>
     * @param args The array of arguments for the function.
     * @throws MWException 
     * @return Array of Java Objects that are the return arguments of <code>time_domain</code>.
     */
    public Object[] time_domain(int nargout, Object... args) throws MWException {
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(args, sTime_domainSignature), 
                    sTime_domainSignature);
        return lhs;
    }
    
    /**
     * Provides the standard interface for calling the <code>to_adjust</code> MATLAB function with 
     * MWArray inputs.
     * Note: You must free the returned array explicitly
     * @param lhs The array to fill with the return arguments from <code>to_adjust</code>.
     * @param rhs The array of arguments for the function.
     * @throws MWException An error has occurred during the function call.
     */
    public void to_adjust(List lhs, List rhs) throws MWException {
        fMCR.invoke(lhs, rhs, sTo_adjustSignature);
    }
    
    /**
     * Provides the standard interface for calling the <code>to_adjust</code> MATLAB function with 
     * Java Object inputs.
     * Note: You must free the returned array explicitly
     * @param lhs The array to fill with the return arguments from <code>to_adjust</code>.
     * @param rhs The array of arguments for the function.
     * @throws MWException An error has occurred during the function call.
     */
    public void to_adjust(Object[] lhs, Object[] rhs) throws MWException {
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sTo_adjustSignature);
    }
        
    /**
     * Provides the standard interface for calling the <code>to_adjust</code> MATLAB function with 
     * Java Object inputs.
     * @param nargout Indicates how many arguments should be returned from <code>to_adjust</code>
     * @param args The array of arguments for the function.
     * @throws MWException 
     * @return Array of Java Objects that are the return arguments of <code>to_adjust</code>.
     */
    public Object[] to_adjust(int nargout, Object... args) throws MWException {
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(args, sTo_adjustSignature), 
                    sTo_adjustSignature);
        return lhs;
    }
    
    /**
     * Provides the standard interface for calling the <code>to_integral</code> MATLAB function with 
     * MWArray inputs.
     * Note: You must free the returned array explicitly
     * @param lhs The array to fill with the return arguments from <code>to_integral</code>.
     * @param rhs The array of arguments for the function.
     * @throws MWException An error has occurred during the function call.
     */
    public void to_integral(List lhs, List rhs) throws MWException {
        fMCR.invoke(lhs, rhs, sTo_integralSignature);
    }
    
    /**
     * Provides the standard interface for calling the <code>to_integral</code> MATLAB function with 
     * Java Object inputs.
     * Note: You must free the returned array explicitly
     * @param lhs The array to fill with the return arguments from <code>to_integral</code>.
     * @param rhs The array of arguments for the function.
     * @throws MWException An error has occurred during the function call.
     */
    public void to_integral(Object[] lhs, Object[] rhs) throws MWException {
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sTo_integralSignature);
    }
        
    /**
     * Provides the standard interface for calling the <code>to_integral</code> MATLAB function with 
     * Java Object inputs.
     * @param nargout Indicates how many arguments should be returned from <code>to_integral</code>
     * @param args The array of arguments for the function.
     * @throws MWException 
     * @return Array of Java Objects that are the return arguments of <code>to_integral</code>.
     */
    public Object[] to_integral(int nargout, Object... args) throws MWException {
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(args, sTo_integralSignature), 
                    sTo_integralSignature);
        return lhs;
    }
    
    /**
     * Simple program to verify functionality
     */
    public static void main(String[] args)
    {
        try {
            // This entry point runs fft_domain with the command-line arguments and then frees the
            // MCR.
            MWMCR mcr = DomainchangeMCRFactory.newInstance();
            mcr.runMain( sFft_domainSignature, args);
            // dispose is skipped when runMain throws, because control then jumps straight to the
            // catch.
            mcr.dispose();
        } catch (Throwable theException) {
            // Every failure, including errors and exceptions, is only printed; main never rethrows.
            theException.printStackTrace();
        }
    }
    
     /**
     * Call this function to explicitly release all instances of this class. 
     * Use with caution. Releasing the class instances will surpress
     * any future use of the class.
      */
    public static void disposeAllInstances() {
        synchronized(CDomainChange.class) {
            // Each dispose call here reaches CDomainChange.dispose, which locks the class again;
            // Java locks are reentrant, so this does not deadlock.
            // Each dispose removes its instance from sInstances, so the loop iterates a copy.
            for (Disposable disposable : new ArrayList<Disposable>(sInstances)) {
                disposable.dispose();
            }
            sInstances.clear();
        }
    }
}
