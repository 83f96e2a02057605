package org.cytoscape.application.swing;

/**
 * A stand-in for Cytoscape's API, not part of the plug-in: the host's panel areas.
 */
public enum CytoPanelName {
    /**
     * Only EAST here; Cytoscape's enum also has WEST, SOUTH and others.
     */
    EAST
}
