package org.cytoscape.service.util;

import java.util.Properties;

/**
 * A stand-in for Cytoscape's API, not part of the plug-in: registers the plug-in's services with
 * the host.
 */
public interface CyServiceRegistrar {
    void registerService(Object service, Class<?> serviceClass, Properties properties);

    void unregisterService(Object service, Class<?> serviceClass);
}
