/*
 * Ties one GNC result to its docked panel: the constructor builds a MainResultsView over this
 * controller and registers it as a CytoPanelComponent, and dispose unregisters that same view.
 */
package org.cytoscape.gnc.controller;

import java.util.Properties;

import org.cytoscape.application.swing.CytoPanelComponent;
import org.cytoscape.gnc.model.businessobjects.GNCResult;
import org.cytoscape.gnc.view.resultPanel.MainResultsView;
import org.cytoscape.service.util.CyServiceRegistrar;

/**
 * Shows one GNC result in a {@link MainResultsView}, which the host docks while it is
 * registered.
 */
public class ResultPanelController {

    private final GNCResult result;
    private final CyServiceRegistrar registrar;
    private final MainResultsView view;

    public ResultPanelController(GNCResult result, CyServiceRegistrar registrar) {
        this.result = result;
        this.registrar = registrar;
        // result is assigned above, so getResult already returns it while the view is built from
        // this controller.
        view = new MainResultsView(this);
        registrar.registerService(view, CytoPanelComponent.class, new Properties());
    }

    public GNCResult getResult() {
        return result;
    }

    /**
     * Removes the panel from the host.
     */
    public void dispose() {
        // Passes the same view instance that was registered, so only this result's panel is
        // removed.
        registrar.unregisterService(view, CytoPanelComponent.class);
    }
}
