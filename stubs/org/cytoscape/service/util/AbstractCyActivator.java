package org.cytoscape.service.util;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * A stand-in for Cytoscape's API, not part of the plug-in: the base of a plug-in's activator.
 */
public abstract class AbstractCyActivator implements BundleActivator {

    protected <S> S getService(BundleContext context, Class<S> serviceClass) {
        return context.getService(context.getServiceReference(serviceClass));
    }

    /**
     * Empty here, whereas Cytoscape's base unregisters its services on stop.
     */
    public void stop(BundleContext context) {
    }
}
