package org.cytoscape.gnc.model.logic.graphs.algorithms;

import org.cytoscape.gnc.model.businessobjects.IGRN;

/**
 * Computes all-pairs node distances for a GRN; callers must handle InterruptedException, since
 * computing may stop early.
 */
public interface DistanceMatrixAlgorithm {
    /**
     * Returns the distances from every node in the GRN to every other node.
     *
     * @param graph
     *         the {@link IGRN} for which to calculate the matrix
     *
     * @return the distance matrix
     *
     * @throws InterruptedException
     *         if the thread was interrupted
     */
    int[][] getDistanceMatrix(IGRN graph) throws InterruptedException;
}
