/*
 * A read-only view of a gene network, used by GNC and the distance algorithm; the order of
 * getNodes fixes the indices of every distance matrix.
 */
package org.cytoscape.gnc.model.businessobjects;

import java.util.Collection;
import java.util.List;

/**
 * A named, undirected gene network.
 */
public interface IGRN {
    String getName();

    /**
     * Returns the gene names; their order gives the node indices.
     */
    String[] getNodes();

    /**
     * Returns the edges, each the pair of gene names it joins.
     */
    Collection<List<String>> getEdges();

    /**
     * Returns 2 x edges / (nodes x (nodes - 1)), or 0 with fewer than two nodes.
     */
    double getDensity();
}
