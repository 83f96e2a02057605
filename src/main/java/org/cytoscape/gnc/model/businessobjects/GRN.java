/*
 * Parses a file of gene pairs into insertion-ordered node and edge sets, which it exposes through
 * IGRN. The distance algorithm later maps each name to its position in getNodes. Each edge is
 * stored as a two-element list sorted by name, so set equality drops repeats and reversed pairs.
 */
package org.cytoscape.gnc.model.businessobjects;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A gene network read from a text file of gene pairs, one undirected edge a line.
 */
public class GRN implements IGRN {

    private final String name;
    private final Set<String> nodes = new LinkedHashSet<>();
    private final Set<List<String>> edges = new LinkedHashSet<>();

    /**
     * Reads the network; its name is the file's name. Each line holds two gene names separated
     * by tabs or spaces; a line with fewer is skipped, and a pair read again, in either order, is
     * the same edge. Nodes keep the order in which they are first read.
     */
    public GRN(File file) throws IOException {
        name = file.getName();
        for (String line : Files.readAllLines(file.toPath())) {
            // Trimming first keeps leading whitespace from producing an empty first token. A blank
            // line splits to one empty string and is skipped, and any tokens after the second are
            // ignored.
            String[] genes = line.trim().split("[\t ]+");
            if (genes.length >= 2) {
                nodes.add(genes[0]);
                nodes.add(genes[1]);
                // With the pair sorted, "B A" equals "A B" in the set.
                edges.add(genes[0].compareTo(genes[1]) < 0
                        ? List.of(genes[0], genes[1]) : List.of(genes[1], genes[0]));
            }
        }
    }

    public String getName() {
        return name;
    }

    public String[] getNodes() {
        return nodes.toArray(new String[0]);
    }

    public Collection<List<String>> getEdges() {
        // Returns the internal set itself, not a copy.
        return edges;
    }

    public double getDensity() {
        int n = nodes.size();
        // In the parsing test, 3 nodes and 2 edges give 2*2/(3*2) = 0.667.
        return n < 2 ? 0 : 2.0 * edges.size() / (n * (n - 1.0));
    }
}
