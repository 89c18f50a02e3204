/*
 * Tests CDomainChange on fixed inputs: the values from its four functions, where function files
 * are read from, the text main prints and the MWException messages on failure. Each output is read
 * as a double[][] and its first row compared within EPS.
 */
package domainchange;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CDomainChangeTest {
    private static final double EPS = 1e-9;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static double[] row(Object output) {
        return ((double[][]) output)[0];
    }

    @Test
    public void mainPrintsEveryOutputOfFftDomain() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is swapped for a buffer and restored in finally, so a failing call cannot
        // leave later tests printing into it.
        System.setOut(new PrintStream(printed, true));
        try {
            CDomainChange.main(new String[] {"1,0,-1,0", "4"});
        } finally {
            System.setOut(out);
        }
        assertEquals("[[0.0, 1.0, 2.0]]\n[[0.0, 1.0, 0.0]]\n[[0.0, 0.0, 0.0]]\n[[1.0]]\n[[1.0]]\n[[1.0]]\n"
                     + "[[1.0]]\n[[0.0]]\n", printed.toString());
    }

    @Test
    public void fftDomainDoublesTheLastBinOfAnOddLengthAndTakesFsAsOne() throws MWException {
        // With no fs, fs is taken as 1, so the bins are 0 and 1/3; every DFT bin of {3,0,0} is 3,
        // giving 3/3 = 1 at bin 0 and, doubled, 2 at the last bin.
        Object[] out = new CDomainChange().fft_domain(8, new double[] {3, 0, 0});
        assertArrayEquals(new double[] {0, 1.0 / 3}, row(out[0]), EPS);
        assertArrayEquals(new double[] {1, 2}, row(out[1]), EPS);
        assertArrayEquals(new double[] {0, 0}, row(out[2]), EPS);
        assertArrayEquals(new double[] {1.0 / 3, 2, 0.8 / 3, Math.sqrt(0.8) / 3, 0.4 / 3},
                          new double[] {row(out[3])[0], row(out[4])[0], row(out[5])[0], row(out[6])[0],
                                        row(out[7])[0]}, EPS);
    }

    @Test
    public void loadsFunctionsFromAFolderOrFallsBackToTheDefaultSource() throws Exception {
        // The folder holding the fft_domain.m resource serves as the function folder; fs 3 makes
        // the second bin 3/3 = 1, and fs 6 below makes it 2.
        String folder = new File(CDomainChange.class.getResource("fft_domain.m").toURI()).getParent();
        assertArrayEquals(new double[] {0, 1}, row(new CDomainChange(folder).fft_domain(1, new double[] {3, 0, 0}, 3)[0]),
                          EPS);
        File extract = tmp.newFolder();
        // With no CTF source given, the function file is expected to be copied into the temporary
        // extract folder.
        CDomainChange component =
            new CDomainChange(new MWComponentOptions(new MWCtfExtractLocation(extract.getPath()), null));
        assertArrayEquals(new double[] {0, 2}, row(component.fft_domain(1, new double[] {3, 0, 0}, 6)[0]), EPS);
        assertTrue(new File(extract, "fft_domain.m").isFile());
    }

    @Test
    public void errorsComeBackAsMWException() throws MWException {
        CDomainChange disposed = new CDomainChange();
        disposed.dispose();
        assertTrue(assertThrows(MWException.class, () -> disposed.time_domain(1, 1.0)).getMessage().contains("disposed"));

        CDomainChange first = new CDomainChange();
        CDomainChange second = new CDomainChange();
        assertTrue(assertThrows(MWException.class, () -> first.time_domain(1, 1.0, 2.0)).getMessage()
                   .contains("too many inputs"));
        // Both instances must fail afterwards, not only one of them.
        CDomainChange.disposeAllInstances();
        assertThrows(MWException.class, () -> first.time_domain(1, 1.0));
        assertThrows(MWException.class, () -> second.time_domain(1, 1.0));

        // The empty temporary root holds no fft_domain.m, so the message is expected to name the
        // function.
        CDomainChange empty = new CDomainChange(tmp.getRoot().getPath());
        assertTrue(assertThrows(MWException.class, () -> empty.fft_domain(1, 1.0)).getMessage().contains("fft_domain"));
    }

    @Test
    public void timeDomainGivesMeanRmsAndPeak() throws MWException {
        // Three null slots ask for three outputs: mean -4/4 = -1, RMS sqrt(84/4) = sqrt(21) and
        // peak max |x| = 7.
        List<Object> lhs = Arrays.asList(new Object[3]);
        new CDomainChange().time_domain(lhs, Arrays.asList((Object) new double[] {1, -3, 5, -7}));
        assertArrayEquals(new double[] {-1, Math.sqrt(21), 7},
                          new double[] {row(lhs.get(0))[0], row(lhs.get(1))[0], row(lhs.get(2))[0]}, EPS);
    }

    @Test
    public void toAdjustRemovesTheLinearTrendByDefault() throws MWException {
        Object[] lhs = new Object[2];
        new CDomainChange().to_adjust(lhs, new Object[] {new double[] {1, 3, 5, 8}});
        // A least-squares line over positions 1 to 4 has slope 2.3 and passes through 4.25 at 2.5,
        // so the trend is 0.8, 3.1, 5.4, 7.7 and the residuals are 0.2, -0.1, -0.4, 0.3.
        assertArrayEquals(new double[] {0.2, -0.1, -0.4, 0.3}, row(lhs[0]), EPS);
        assertArrayEquals(new double[] {0.8, 3.1, 5.4, 7.7}, row(lhs[1]), EPS);
    }

    @Test
    public void toIntegralIsTheRunningTrapezoidalIntegral() throws MWException {
        // With fs 4 each step is 0.25, so the trapezoids add 0.75, then 1.0, then 0.5.
        assertArrayEquals(new double[] {0, 0.75, 1.75, 2.25},
                          row(new CDomainChange().to_integral(1, new double[] {2, 4, 4, 0}, 4)[0]), EPS);
    }
}
