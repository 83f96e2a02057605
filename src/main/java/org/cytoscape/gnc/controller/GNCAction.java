/*
 * Runs a GNC comparison from the menu. Each click asks for a network file and then a database
 * file, reads both as GRN objects and scores them with GNC.calculate over breadth-first distances.
 * The result goes to a new ResultPanelController, which docks it using the registrar given at
 * construction.
 */
package org.cytoscape.gnc.controller;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.JFileChooser;

import org.cytoscape.application.swing.AbstractCyAction;
import org.cytoscape.gnc.controller.utils.CySwing;
import org.cytoscape.gnc.model.businessobjects.GRN;
import org.cytoscape.gnc.model.logic.GNC;
import org.cytoscape.gnc.model.logic.graphs.algorithms.BFSDistanceMatrixAlgorithm;
import org.cytoscape.service.util.CyServiceRegistrar;

/**
 * The "GNC" entry of the Apps menu: it compares an input network file with a biological database
 * file and docks the result.
 */
public class GNCAction extends AbstractCyAction {

    private final CyServiceRegistrar registrar;

    public GNCAction(CyServiceRegistrar registrar) {
        super("GNC");
        setPreferredMenu("Apps");
        this.registrar = registrar;
    }

    /**
     * Asks for both files; cancelling either does nothing.
     */
    public void actionPerformed(ActionEvent evt) {
        File network = chooseFile("Input network");
        // The second dialog opens only if the first was approved, so a non-null db means both
        // files were chosen.
        File db = network == null ? null : chooseFile("Biological database");
        if (db != null) {
            try {
                // Each run makes its own controller and panel, so several results can be docked at
                // once; the computation runs on the calling thread.
                new ResultPanelController(GNC.calculate(new GRN(network), new GRN(db),
                        new BFSDistanceMatrixAlgorithm()), registrar);
            } catch (IOException ex) {
                CySwing.displayPopUpMessage("Couldn't read the network files.");
            } catch (InterruptedException ex) {
                // Sets the interrupt flag again, because the distance computation cleared it with
                // Thread.interrupted; no message is shown.
                Thread.currentThread().interrupt();
            }
        }
    }

    private File chooseFile(String title) {
        JFileChooser chooser = new JFileChooser();
        chooser.setDialogTitle(title);
        // Cancel or an error gives null, which actionPerformed treats as stopping.
        return chooser.showOpenDialog(CySwing.getDesktopJFrame()) == JFileChooser.APPROVE_OPTION
                ? chooser.getSelectedFile() : null;
    }
}
