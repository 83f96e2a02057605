package org.cytoscape.application.swing;

import javax.swing.JFrame;

/**
 * A stand-in for Cytoscape's API, not part of the plug-in: the host's desktop window.
 */
public interface CySwingApplication {
    JFrame getJFrame();

    void addAction(AbstractCyAction action);
}
