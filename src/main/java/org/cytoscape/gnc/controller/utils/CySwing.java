/*
 * Keeps the host desktop in a static field, so code without the OSGi context can open dialogs over
 * its window. init must run before getDesktopJFrame, which otherwise throws a
 * NullPointerException.
 */
package org.cytoscape.gnc.controller.utils;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.cytoscape.application.swing.CySwingApplication;

/**
 * Holds the host's desktop, which the start hands in, for dialogs opened over its window.
 */
public final class CySwing {

    private static CySwingApplication swingApplication;

    public static void init(CySwingApplication application) {
        swingApplication = application;
    }

    public static JFrame getDesktopJFrame() {
        return swingApplication.getJFrame();
    }

    /**
     * Shows the message in a dialog over the desktop window.
     */
    public static void displayPopUpMessage(String message) {
        JOptionPane.showMessageDialog(getDesktopJFrame(), message);
    }
}
