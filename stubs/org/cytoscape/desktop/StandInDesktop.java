package org.cytoscape.desktop;

import java.awt.BorderLayout;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JTabbedPane;

import org.apache.felix.framework.Felix;
import org.cytoscape.application.swing.AbstractCyAction;
import org.cytoscape.application.swing.CySwingApplication;
import org.cytoscape.application.swing.CytoPanelComponent;
import org.cytoscape.application.swing.CytoPanelName;
import org.cytoscape.gnc.CyActivator;
import org.cytoscape.service.util.CyServiceRegistrar;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;

/**
 * A stand-in for the Cytoscape desktop, not part of the plug-in: a window with a menu bar and an
 * east panel area, in an embedded OSGi framework that starts the plug-in's activator.
 */
public class StandInDesktop extends JFrame implements CySwingApplication, CyServiceRegistrar {

    private final JTabbedPane east = new JTabbedPane();
    private final Map<String, JMenu> menus = new HashMap<>();

    public StandInDesktop() {
        super("Cytoscape stand-in");
        setJMenuBar(new JMenuBar());
        add(east, BorderLayout.EAST);
        setSize(900, 600);
        setDefaultCloseOperation(EXIT_ON_CLOSE);
    }

    public JFrame getJFrame() {
        return this;
    }

    public void addAction(AbstractCyAction action) {
        JMenu menu = menus.get(action.getPreferredMenu());
        if (menu == null) {
            menu = getJMenuBar().add(new JMenu(action.getPreferredMenu()));
            menus.put(action.getPreferredMenu(), menu);
        }
        menu.add(action);
    }

    /**
     * Ignores the class and properties, treats every service as a panel and docks only EAST ones;
     * Cytoscape's registrar accepts any service under the given class.
     */
    public void registerService(Object service, Class<?> serviceClass, Properties properties) {
        CytoPanelComponent panel = (CytoPanelComponent) service;
        if (panel.getCytoPanelName() == CytoPanelName.EAST) {
            east.addTab(panel.getTitle(), panel.getIcon(), panel.getComponent());
            east.setSelectedComponent(panel.getComponent());
        }
    }

    /**
     * Removes by component alone and ignores the class.
     */
    public void unregisterService(Object service, Class<?> serviceClass) {
        east.remove(((CytoPanelComponent) service).getComponent());
    }

    public static void main(String[] args) throws Exception {
        Map<String, Object> config = new HashMap<>();
        config.put(Constants.FRAMEWORK_STORAGE, Files.createTempDirectory("felix").toString());
        Felix framework = new Felix(config);
        framework.start();
        BundleContext context = framework.getBundleContext();
        StandInDesktop desktop = new StandInDesktop();
        context.registerService(CySwingApplication.class, desktop, null);
        context.registerService(CyServiceRegistrar.class, desktop, null);
        new CyActivator().start(context);
        desktop.setVisible(true);
    }
}
