/*
 * Builds adjacency lists from the graph's edges, indexed by each node's position in getNodes. It
 * then runs one breadth-first search per node to fill that node's row. Each search is linear in
 * nodes plus edges, so the matrix takes at least quadratic time and memory in the node count.
 */
package org.cytoscape.gnc.model.logic.graphs.algorithms;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cytoscape.gnc.model.businessobjects.IGRN;

/**
 * Computes the distances of an unweighted, undirected GRN with a breadth-first search from every
 * node. Indices follow {@link IGRN#getNodes()}; -1 marks a pair that no path joins.
 */
public class BFSDistanceMatrixAlgorithm implements DistanceMatrixAlgorithm {

    public int[][] getDistanceMatrix(IGRN graph) throws InterruptedException {
        String[] nodes = graph.getNodes();
        Map<String, Integer> index = new HashMap<>();
        List<List<Integer>> neighbours = new ArrayList<>();
        for (int i = 0; i < nodes.length; i++) {
            index.put(nodes[i], i);
            neighbours.add(new ArrayList<Integer>());
        }
        for (List<String> edge : graph.getEdges()) {
            // Every edge endpoint must be among getNodes; otherwise index.get returns null and
            // unboxing throws a NullPointerException.
            int a = index.get(edge.get(0));
            int b = index.get(edge.get(1));
            neighbours.get(a).add(b);
            neighbours.get(b).add(a);
        }
        int[][] distances = new int[nodes.length][nodes.length];
        for (int source = 0; source < nodes.length; source++) {
            // Checked once per source row. Thread.interrupted clears the flag, which is why
            // GNCAction sets it again.
            if (Thread.interrupted()) {
                throw new InterruptedException();
            }
            int[] row = distances[source];
            // Nodes the search never reaches keep -1.
            Arrays.fill(row, -1);
            row[source] = 0;
            ArrayDeque<Integer> queue = new ArrayDeque<>();
            queue.add(source);
            while (!queue.isEmpty()) {
                int node = queue.poll();
                for (int next : neighbours.get(node)) {
                    // A node gets its distance when it is first queued, and BFS queues nodes in
                    // order of distance, so that first value is the shortest. For A-B-C plus X-Y,
                    // A's row is 0,1,2,-1,-1.
                    if (row[next] < 0) {
                        row[next] = row[node] + 1;
                        queue.add(next);
                    }
                }
            }
        }
        return distances;
    }
}
