package org.cytoscape.application.swing;

import javax.swing.AbstractAction;

/**
 * A stand-in for Cytoscape's API, not part of the plug-in: an action that the host puts under
 * its preferred menu.
 */
public abstract class AbstractCyAction extends AbstractAction {

    private String preferredMenu;

    public AbstractCyAction(String name) {
        super(name);
    }

    public String getPreferredMenu() {
        return preferredMenu;
    }

    public void setPreferredMenu(String preferredMenu) {
        this.preferredMenu = preferredMenu;
    }
}
