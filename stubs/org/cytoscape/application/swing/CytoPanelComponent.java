package org.cytoscape.application.swing;

import java.awt.Component;

import javax.swing.Icon;

/**
 * A stand-in for Cytoscape's API, not part of the plug-in: a component that the host docks in
 * one of its panel areas.
 */
public interface CytoPanelComponent {
    Component getComponent();

    CytoPanelName getCytoPanelName();

    String getTitle();

    Icon getIcon();
}
