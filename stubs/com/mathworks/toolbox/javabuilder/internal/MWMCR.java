// Stand-in for the MATLAB Runtime's Java layer (see README): runs the component's MATLAB functions
// in GNU Octave (octave-cli), one process a call.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MWMCR {
    private final MWComponentOptions fOptions;
    private volatile boolean fDisposed;

    private MWMCR(MWComponentOptions options) {
        fOptions = options;
    }

    /**
     * This stub keeps only options and starts no runtime here, unlike the MATLAB Runtime, which
     * sets up the component at this point; instead, each invoke starts its own octave-cli process.
     */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> cls, String name, String id,
                                    int[] version) {
        return new MWMCR(options);
    }

    public static List<Object> getRhsCompat(Object[] args, MWFunctionSignature signature) {
        return args == null ? Collections.emptyList() : Arrays.asList(args);
    }

    public void dispose() {
        fDisposed = true;
    }

    /** Calls the function with rhs as its inputs and sets each element of lhs to an output. */
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException {
        if (fDisposed) {
            throw new MWException("The runtime of this component has been disposed");
        }
        List<String> inputs = new ArrayList<String>();
        for (Object arg : (List<?>) rhs) {
            inputs.add(toMatlab(arg));
        }
        List<String> outputs = new ArrayList<String>();
        for (int i = 1; i <= lhs.size(); i++) {
            outputs.add("o" + i);
        }
        String script = "try\n" + (outputs.isEmpty() ? "" : "[" + String.join(",", outputs) + "] = ")
            + signature.fName + "(" + String.join(",", inputs) + ");\n"
            + "o = {" + String.join(",", outputs) + "};\n"
            + "for k = 1:numel(o)\n v = double(o{k});\n"
            + " fprintf('%d %d', size(v, 1), size(v, 2)); fprintf(' %.17g', v.'); fprintf('\\n');\nend\n"
            + "catch e\n fprintf('%s\\n', e.message); exit(1);\nend\n";
        List<String> lines;
        int status;
        try {
            Path folder = fOptions.getCtfSource().functionFolder(signature.fName,
                                                                 fOptions.getExtractLocation().getPath());
            Process octave = new ProcessBuilder("octave-cli", "--norc", "--quiet", "--no-history")
                .directory(folder.toFile()).redirectError(ProcessBuilder.Redirect.INHERIT).start();
            octave.getOutputStream().write(script.getBytes(StandardCharsets.UTF_8));
            octave.getOutputStream().close();
            lines = Arrays.asList(new String(octave.getInputStream().readAllBytes(), StandardCharsets.UTF_8)
                                  .split("\n"));
            status = octave.waitFor();
        } catch (IOException | InterruptedException e) {
            throw new MWException(e.toString());
        }
        if (status != 0) {
            throw new MWException(String.join("\n", lines).trim());
        }
        lines = lines.subList(lines.size() - lhs.size(), lines.size());
        for (int i = 0; i < lhs.size(); i++) {
            String[] words = lines.get(i).trim().split(" +");
            double[][] value = new double[Integer.parseInt(words[0])][Integer.parseInt(words[1])];
            for (int k = 2; k < words.length; k++) {
                value[(k - 2) / value[0].length][(k - 2) % value[0].length] =
                    Double.parseDouble(words[k].replace("Inf", "Infinity"));
            }
            // This stub stores outputs as plain double[][] values, whereas the MATLAB Runtime
            // returns them as MWArray objects.
            lhs.set(i, value);
        }
    }

    /** Calls the function with the command-line words as text and prints each output on its own line. */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException {
        Object[] lhs = new Object[signature.fMaxOutputs];
        invoke(Arrays.asList(lhs), Arrays.asList((Object[]) args), signature);
        for (Object output : lhs) {
            System.out.println(Arrays.deepToString((double[][]) output));
        }
    }

    private static String toMatlab(Object arg) throws MWException {
        if (arg instanceof Number) {
            return String.valueOf(((Number) arg).doubleValue()).replace("Infinity", "Inf");
        } else if (arg instanceof String) {
            return "'" + ((String) arg).replace("'", "''") + "'";
        } else if (arg instanceof double[]) {
            return toMatlab(new double[][] {(double[]) arg});
        } else if (arg instanceof double[][]) {
            List<String> rows = new ArrayList<String>();
            for (double[] row : (double[][]) arg) {
                List<String> values = new ArrayList<String>();
                for (double value : row) {
                    values.add(toMatlab(value));
                }
                rows.add(String.join(" ", values));
            }
            return "[" + String.join(";", rows) + "]";
        }
        throw new MWException("Unsupported input type: " + arg);
    }
}
