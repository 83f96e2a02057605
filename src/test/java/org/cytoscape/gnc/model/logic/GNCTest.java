/*
 * Tests file parsing, breadth-first distances, interruption and the GNC scores on small networks
 * written to a JUnit temporary directory. example, shared with ResultPanelControllerTest, builds
 * the worked case: a network A-B-C-D plus X-Y against a database A-C-D-E plus B-Z. Its common
 * genes are A, B, C and D.
 */
package org.cytoscape.gnc.model.logic;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.fail;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.cytoscape.gnc.model.businessobjects.GNCResult;
import org.cytoscape.gnc.model.businessobjects.GRN;
import org.cytoscape.gnc.model.logic.graphs.algorithms.BFSDistanceMatrixAlgorithm;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class GNCTest {

    @TempDir
    Path dir;

    static GRN grn(Path dir, String name, String pairs) throws IOException {
        // Writes the text to a file called name in dir and reads it back, so each test goes
        // through the real parser.
        return new GRN(Files.writeString(dir.resolve(name), pairs).toFile());
    }

    /**
     * Returns the worked example of GNC's rules.
     */
    public static GNCResult example(Path dir) throws Exception {
        return GNC.calculate(grn(dir, "network.txt", "A B\nB C\nC D\nX Y\n"),
                grn(dir, "db.txt", "A C\nC D\nD E\nB Z\n"), new BFSDistanceMatrixAlgorithm());
    }

    @Test
    void readsNetworkFile() throws Exception {
        // Uses a tab, doubled spaces, a one-word line, a blank line and the reversed pair B A;
        // only A-B and B-C survive, over 3 nodes.
        GRN grn = grn(dir, "net.txt", "A\tB\nB  A\nlonely\n\nB C\n");
        assertArrayEquals(new String[]{"A", "B", "C"}, grn.getNodes());
        assertEquals(2, grn.getEdges().size());
        assertEquals(2.0 / 3, grn.getDensity(), 1e-9);
    }

    @Test
    void distancesMarkUnreachablePairs() throws Exception {
        int[][] d = new BFSDistanceMatrixAlgorithm().getDistanceMatrix(grn(dir, "g", "A B\nB C\nX Y\n"));
        // Node order is A, B, C, X, Y, so row 0 belongs to A: C is two steps away, and the X-Y
        // component is unreachable.
        assertArrayEquals(new int[]{0, 1, 2, -1, -1}, d[0]);
        assertArrayEquals(new int[]{-1, -1, -1, 0, 1}, d[3]);
    }

    @Test
    void interruptedThreadStopsDistances() throws Exception {
        GRN grn = grn(dir, "g", "A B\n");
        // Setting the flag before the call makes the check on the first row throw at once.
        Thread.currentThread().interrupt();
        try {
            new BFSDistanceMatrixAlgorithm().getDistanceMatrix(grn);
            fail("not interrupted");
        } catch (InterruptedException expected) {
        }
    }

    @Test
    void calculatesWorkedExampleAndSavesMatrix() throws Exception {
        GNCResult result = example(dir);
        assertArrayEquals(new String[]{"A", "B", "C", "D"}, result.getGenes());
        assertEquals(2.0 / 3, result.getGNC(), 1e-9);
        assertEquals(1.0 / 3, result.getPPV(), 1e-9);
        assertEquals(0.5, result.getFMeasure(), 1e-9);
        Path csv = dir.resolve("m.csv");
        result.printMatrixToFile(csv.toString());
        // B's row and column are -1 except the diagonal, because in the database B is joined only
        // to Z.
        assertEquals(List.of(",A,B,C,D", "A,0,-1,1,1", "B,-1,0,-1,-1", "C,1,-1,0,0", "D,1,-1,0,0"),
                Files.readAllLines(csv));
    }

    @Test
    void noCommonGenesGiveNaNAndZeroScores() throws Exception {
        GNCResult result = GNC.calculate(grn(dir, "n", "A B\n"), grn(dir, "d", "C D\n"),
                new BFSDistanceMatrixAlgorithm());
        assertEquals(0, result.getGenes().length);
        // JUnit compares doubles the way Double.equals does, so NaN matches NaN here.
        assertEquals(Double.NaN, result.getGNC());
        assertEquals(0, result.getPPV());
        assertEquals(0, result.getFMeasure());
    }
}
