/*
 * Starts the activator inside an embedded Felix framework, with a recording desktop and a no-op
 * registrar registered as services. It then checks that the first action added is named GNC and
 * asks for the Apps menu.
 */
package org.cytoscape.gnc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.Action;
import javax.swing.JFrame;

import org.apache.felix.framework.Felix;
import org.cytoscape.application.swing.AbstractCyAction;
import org.cytoscape.application.swing.CySwingApplication;
import org.cytoscape.service.util.CyServiceRegistrar;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;

class CyActivatorTest {

    @TempDir
    Path dir;

    @Test
    void startAddsGNCActionToApps() throws Exception {
        final List<AbstractCyAction> actions = new ArrayList<>();
        // Framework storage goes in the JUnit temporary directory, so no cache outlives the test.
        Felix framework = new Felix(Map.of(Constants.FRAMEWORK_STORAGE, dir.toString()));
        framework.start();
        BundleContext context = framework.getBundleContext();
        context.registerService(CySwingApplication.class, new CySwingApplication() {
            public JFrame getJFrame() {
                // A null window is enough here, because start only stores the desktop and adds the
                // action, and no dialog opens.
                return null;
            }

            public void addAction(AbstractCyAction action) {
                actions.add(action);
            }
        }, null);
        context.registerService(CyServiceRegistrar.class, new CyServiceRegistrar() {
            // Left empty because starting the plug-in registers no panel.
            public void registerService(Object service, Class<?> type, Properties properties) {
            }

            public void unregisterService(Object service, Class<?> type) {
            }
        }, null);
        new CyActivator().start(context);
        framework.stop();
        // The recorded actions are a plain list, so they can still be read after the framework has
        // stopped.
        assertEquals("GNC", actions.get(0).getValue(Action.NAME));
        assertEquals("Apps", actions.get(0).getPreferredMenu());
    }
}
