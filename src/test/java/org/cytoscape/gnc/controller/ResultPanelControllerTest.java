/*
 * Builds a controller over GNCTest's worked example with a registrar that records what is docked.
 * It checks the panel's area and title and the labels it shows. It also checks that its Close
 * results button removes it.
 */
package org.cytoscape.gnc.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

import org.cytoscape.application.swing.CytoPanelComponent;
import org.cytoscape.application.swing.CytoPanelName;
import org.cytoscape.gnc.model.logic.GNCTest;
import org.cytoscape.service.util.CyServiceRegistrar;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ResultPanelControllerTest {

    @TempDir
    Path dir;

    @Test
    void docksResultPanelAndClosesIt() throws Exception {
        final List<Object> docked = new ArrayList<>();
        CyServiceRegistrar registrar = new CyServiceRegistrar() {
            public void registerService(Object service, Class<?> type, Properties properties) {
                // Fails the test if the view is registered under any type other than
                // CytoPanelComponent.
                assertEquals(CytoPanelComponent.class, type);
                docked.add(service);
            }

            public void unregisterService(Object service, Class<?> type) {
                docked.remove(service);
            }
        };
        new ResultPanelController(GNCTest.example(dir), registrar);
        CytoPanelComponent panel = (CytoPanelComponent) docked.get(0);
        assertEquals(CytoPanelName.EAST, panel.getCytoPanelName());
        assertEquals("GNC", panel.getTitle());
        List<String> labels = new ArrayList<>();
        AbstractButton close = null;
        // Scans only the direct children of the panel's component, so the labels and the button
        // must sit at its top level.
        for (Component child : ((Container) panel.getComponent()).getComponents()) {
            if (child instanceof JLabel) {
                labels.add(((JLabel) child).getText());
            } else if (child instanceof AbstractButton && ((AbstractButton) child).getText().equals("Close results")) {
                close = (AbstractButton) child;
            }
        }
        // Expected from the example: both file names; GNC 2/3, PPV 1/3 and F-measure 0.5, each
        // with six decimals; and 4 common genes.
        assertTrue(labels.containsAll(List.of("network.txt", "db.txt", "0.666667", "0.333333", "0.500000", "4")));
        // If no top-level button had the text Close results, close is still null and this line
        // throws a NullPointerException.
        close.doClick();
        // The recording registrar removes a service on unregister, so an empty list means the
        // button unregistered the same view.
        assertTrue(docked.isEmpty());
    }
}
