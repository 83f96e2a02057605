/*
 * Starts the plug-in: takes the host's desktop and service registrar from the OSGi context, stores
 * the desktop in CySwing and adds one GNCAction to the desktop's menus.
 */
package org.cytoscape.gnc;

import org.cytoscape.application.swing.CySwingApplication;
import org.cytoscape.gnc.controller.GNCAction;
import org.cytoscape.gnc.controller.utils.CySwing;
import org.cytoscape.service.util.AbstractCyActivator;
import org.cytoscape.service.util.CyServiceRegistrar;
import org.osgi.framework.BundleContext;

/**
 * Starts the plug-in: the host calls it with the services of its desktop.
 */
public class CyActivator extends AbstractCyActivator {

    /**
     * Hands the desktop to {@link CySwing} and adds the GNC action to its menus.
     */
    public void start(BundleContext context) {
        CySwingApplication swingApplication = getService(context, CySwingApplication.class);
        // This must come before the action can run, because the action's file dialogs and pop-ups
        // take their parent window from CySwing.
        CySwing.init(swingApplication);
        swingApplication.addAction(new GNCAction(getService(context, CyServiceRegistrar.class)));
    }
}
