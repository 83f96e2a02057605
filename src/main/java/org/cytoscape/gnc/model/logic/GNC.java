/*
 * Scores how well a network agrees with a reference database. It keeps the network's genes that
 * the database also has, in network order, and takes an all-pairs distance matrix of each graph
 * from the given algorithm. It then compares the two matrices at those genes only. Edges are pairs
 * at distance 1, and edges touching a gene outside the common set are never counted.
 */
package org.cytoscape.gnc.model.logic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.cytoscape.gnc.model.businessobjects.GNCResult;
import org.cytoscape.gnc.model.businessobjects.IGRN;
import org.cytoscape.gnc.model.logic.graphs.algorithms.DistanceMatrixAlgorithm;

/**
 * Compares the distances of a network with those of a biological database at their common genes.
 */
public final class GNC {

    /**
     * Computes the coherence matrix of the common genes (the distance difference of each pair
     * where both graphs join it, else -1), GNC (the mean difference over the joined pairs, NaN
     * when there are none), PPV (the share of the network's edges that the database joins),
     * recall (the share of the database's edges that the network joins) and their F-measure.
     *
     * @throws InterruptedException
     *         if the thread was interrupted
     */
    public static GNCResult calculate(IGRN network, IGRN db, DistanceMatrixAlgorithm algorithm)
            throws InterruptedException {
        List<String> networkNodes = Arrays.asList(network.getNodes());
        List<String> dbNodes = Arrays.asList(db.getNodes());
        List<String> genes = new ArrayList<>(networkNodes);
        // Hashing the database nodes keeps retainAll linear; the order of the kept genes comes
        // from networkNodes.
        genes.retainAll(new HashSet<>(dbNodes));
        int[][] dN = algorithm.getDistanceMatrix(network);
        int[][] dD = algorithm.getDistanceMatrix(db);
        int size = genes.size();
        int[] ni = new int[size];
        int[] di = new int[size];
        for (int i = 0; i < size; i++) {
            // Maps each common gene to its row in each graph's matrix, which follows getNodes
            // order; indexOf is linear, so this loop is quadratic in the number of genes.
            ni[i] = networkNodes.indexOf(genes.get(i));
            di[i] = dbNodes.indexOf(genes.get(i));
        }
        int[][] coherence = new int[size][size];
        double sum = 0;
        int pairs = 0, networkEdges = 0, networkHits = 0, dbEdges = 0, dbHits = 0;
        for (int i = 0; i < size; i++) {
            for (int j = 0; j < size; j++) {
                int inNetwork = dN[ni[i]][ni[j]];
                int inDb = dD[di[i]][di[j]];
                // In the worked example, A-C is 2 in the network (A-B-C) and 1 in the database,
                // giving 1. In the database B reaches no other common gene, so B's cells are -1
                // except the diagonal.
                coherence[i][j] = inNetwork >= 0 && inDb >= 0 ? Math.abs(inNetwork - inDb) : -1;
                // Only the upper triangle counts, so each unordered pair is scored once and the
                // diagonal's zeros stay out. In the example, A-C, A-D and C-D give 1+1+0 over 3
                // pairs, so GNC is 2/3.
                if (i < j) {
                    if (coherence[i][j] >= 0) {
                        sum += coherence[i][j];
                        pairs++;
                    }
                    // A network edge is a hit when the database joins its genes by any path. In
                    // the example A-B, B-C and C-D are network edges, and only C-D is joined in
                    // the database, so PPV is 1/3.
                    if (inNetwork == 1) {
                        networkEdges++;
                        networkHits += inDb >= 0 ? 1 : 0;
                    }
                    // The example's database edges among common genes, A-C and C-D, are both
                    // joined in the network, so recall is 1 and the F-measure is 2*(1/3)*1/(4/3) =
                    // 0.5.
                    if (inDb == 1) {
                        dbEdges++;
                        dbHits += inNetwork >= 0 ? 1 : 0;
                    }
                }
            }
        }
        // Zero denominators give 0 rather than NaN; only GNC becomes NaN, when no pair is joined
        // in both graphs.
        double ppv = networkEdges == 0 ? 0 : (double) networkHits / networkEdges;
        double recall = dbEdges == 0 ? 0 : (double) dbHits / dbEdges;
        double fMeasure = ppv + recall == 0 ? 0 : 2 * ppv * recall / (ppv + recall);
        return new GNCResult(network, db, genes.toArray(new String[0]), coherence,
                pairs == 0 ? Double.NaN : sum / pairs, ppv, fMeasure);
    }
}
