/*
 * Holds the output of GNC.calculate: the two compared networks, the common genes, a matrix whose
 * row and column i both belong to genes[i], and the three scores. The getters return the stored
 * array and values themselves, and printMatrixToFile turns the matrix into CSV lines.
 */
package org.cytoscape.gnc.model.businessobjects;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The comparison of a network with a biological database: the common genes, their coherence
 * matrix and the GNC, PPV and F-measure scores.
 */
public class GNCResult {

    private final IGRN network;
    private final IGRN db;
    private final String[] genes;
    /**
     * Square, genes.length on a side; -1 marks a pair that one of the two graphs leaves unjoined.
     */
    private final int[][] matrix;
    private final double gnc;
    private final double ppv;
    private final double fMeasure;

    public GNCResult(IGRN network, IGRN db, String[] genes, int[][] matrix, double gnc,
            double ppv, double fMeasure) {
        this.network = network;
        this.db = db;
        this.genes = genes;
        this.matrix = matrix;
        this.gnc = gnc;
        this.ppv = ppv;
        this.fMeasure = fMeasure;
    }

    public IGRN getNetwork() {
        return network;
    }

    public IGRN getDb() {
        return db;
    }

    public String[] getGenes() {
        return genes;
    }

    public double getGNC() {
        return gnc;
    }

    public double getPPV() {
        return ppv;
    }

    public double getFMeasure() {
        return fMeasure;
    }

    /**
     * Writes the coherence matrix as CSV: a first row of an empty cell and the genes, then a row
     * per gene, its name and its row of the matrix.
     */
    public void printMatrixToFile(String fileName) throws IOException {
        List<String> lines = new ArrayList<>();
        // The leading comma leaves the top-left cell empty, so the header columns line up with the
        // values; genes A and B give ",A,B".
        lines.add("," + String.join(",", genes));
        for (int i = 0; i < genes.length; i++) {
            StringBuilder row = new StringBuilder(genes[i]);
            // Expects matrix[i] to hold one entry per gene; in the worked example, row A is
            // written as "A,0,-1,1,1".
            for (int value : matrix[i]) {
                row.append(',').append(value);
            }
            lines.add(row.toString());
        }
        // Writes UTF-8, creating the file or overwriting an existing one, with the platform line
        // separator after each line.
        Files.write(Paths.get(fileName), lines);
    }
}
