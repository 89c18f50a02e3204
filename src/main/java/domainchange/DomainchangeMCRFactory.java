/*
 * Builds the MWMCR runtime behind each component instance, passing a fixed component name, id and
 * version triple along with the options. When the caller's options name no CTF source, the source
 * from the class-loader defaults is used instead.
 */
package domainchange;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

public class DomainchangeMCRFactory {
    private static final String sComponentId = "domainchange_121680590D3E5EB78904D1DDD81D3664";
    private static final String sComponentName = "domainchange";
    private static final MWComponentOptions sDefaultComponentOptions = 
        new MWComponentOptions(
                               MWCtfExtractLocation.EXTRACT_TO_CACHE,
                               new MWCtfClassLoaderSource(DomainchangeMCRFactory.class));
    private DomainchangeMCRFactory() {}
    
    public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException {
        // The default source is set on a new options object built from the caller's, so the
        // caller's own object is not changed by setCtfSource.
        if (null == componentOptions.getCtfSource()) {
            componentOptions = new MWComponentOptions(componentOptions);
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        return MWMCR.newInstance(
                                 componentOptions, 
                                 DomainchangeMCRFactory.class, 
                                 sComponentName, 
                                 sComponentId,
                                 new int[]{9,4,0}
        );
    }
    
    /**
     * The defaults already carry a CTF source, so the fill-in branch is skipped here.
     */
    public static MWMCR newInstance() throws MWException {
        return newInstance(sDefaultComponentOptions);
    }
}
