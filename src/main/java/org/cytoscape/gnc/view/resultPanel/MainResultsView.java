/*
 * Shows one GNC comparison result as a docked side panel, reading the result from the controller
 * once, at construction. initComponents copies the network name, the database name, the GNC, PPV
 * and F-measure scores, the number of common genes, and a read-only node/edge/density table
 * comparing network and database into fixed Swing components. The two buttons route back out: one
 * writes the result's coherence matrix to a CSV file the user picks, and the other asks the
 * controller to dispose the panel. The CytoPanelComponent methods place the panel in the east
 * cytopanel under the title "GNC".
 */
package org.cytoscape.gnc.view.resultPanel;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableModel;

import org.cytoscape.application.swing.CytoPanelComponent;
import org.cytoscape.application.swing.CytoPanelName;
import org.cytoscape.gnc.controller.ResultPanelController;
import org.cytoscape.gnc.controller.utils.CySwing;
import org.cytoscape.gnc.model.businessobjects.GNCResult;

/**
 * Everything shown is filled in once during construction and never refreshed, so showing a
 * different result means building a new view from a controller holding that result.
 */
public class MainResultsView extends JPanel implements CytoPanelComponent {

    private final ResultPanelController resultPanelController;
    /**
     * Held for the lifetime of the view, and used both for the labels and later by the save
     * button, which writes this same result's matrix.
     */
    private final GNCResult result;

    private JButton closeResultsButton;
    private JLabel commonGenes;
    private JLabel commonGenesLabel;
    private JLabel databaseName;
    private JLabel dbLabel;
    private JButton downloadResultsButton;
    private JLabel fLabel;
    private JLabel fMeasure;
    private JLabel gnc;
    private JLabel gncLabel;
    private JScrollPane resultsScrollPane;
    private JSeparator separator;
    private JLabel networkLabel;
    private JLabel networkName;
    private JLabel ppv;
    private JLabel ppvLabel;
    private JTable resultsTable;

    public MainResultsView(ResultPanelController resultPanelController) {
        this.resultPanelController = resultPanelController;
        // This must run before initComponents, which dereferences result throughout; swapping the
        // two lines would throw a NullPointerException on the first label.
        result = this.resultPanelController.getResult();
        initComponents();
    }

    @SuppressWarnings("serial")
    private void initComponents() {
        dbLabel = new JLabel();
        gncLabel = new JLabel();
        databaseName = new JLabel();
        gnc = new JLabel();
        networkLabel = new JLabel();
        networkName = new JLabel();
        separator = new JSeparator();
        commonGenesLabel = new JLabel();
        commonGenes = new JLabel();
        ppvLabel = new JLabel();
        ppv = new JLabel();
        fLabel = new JLabel();
        fMeasure = new JLabel();
        closeResultsButton = new JButton();
        resultsScrollPane = new JScrollPane();
        resultsTable = new JTable();
        downloadResultsButton = new JButton();

        // Every caption label is bold at size 14.
        dbLabel.setFont(new Font("Lucida Grande", Font.BOLD, 14));
        dbLabel.setText("Database");

        gncLabel.setFont(new Font("Lucida Grande", Font.BOLD, 14));
        gncLabel.setText("GNC value");

        // Plain value labels like this one keep the default font, which sets them apart from the
        // bold captions.
        databaseName.setText(result.getDb().getName());

        // Scores are shown with six decimals, so 0.1234567 becomes "0.123457"; String.format uses
        // the default locale, so the decimal separator may be a comma.
        gnc.setText(String.format("%.6f", result.getGNC()));

        networkLabel.setFont(new Font("Lucida Grande", Font.BOLD, 14));
        networkLabel.setText("Input Network");

        networkName.setText(result.getNetwork().getName());

        commonGenesLabel.setFont(new Font("Lucida Grande", Font.BOLD, 14));
        commonGenesLabel.setText("Common Genes");

        // The count is the length of the array returned by getGenes, so an empty array shows "0".
        commonGenes.setText(Integer.toString(result.getGenes().length));

        ppvLabel.setFont(new Font("Lucida Grande", Font.BOLD, 14));
        ppvLabel.setText("PPV value");

        ppv.setText(String.format("%.6f", result.getPPV()));

        fLabel.setFont(new Font("Lucida Grande", Font.BOLD, 14));
        fLabel.setText("F-Measure value");

        fMeasure.setText(String.format("%.6f", result.getFMeasure()));

        closeResultsButton.setText("Close results");
        closeResultsButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                closeResultsButtonActionPerformed(evt);
            }
        });

        // Each row holds a row name and then the network value and the database value under the
        // matching headers, with the first header left blank. Node counts come from array lengths
        // and edge counts from collection sizes. Densities are cut to three decimals, so 0.04567
        // shows as "0.046".
        resultsTable.setModel(new DefaultTableModel(new Object[][]{
            {"Nodes", result.getNetwork().getNodes().length, result.getDb().getNodes().length},
            {"Edges", result.getNetwork().getEdges().size(), result.getDb().getEdges().size()},
            {"Density", String.format("%.3f", result.getNetwork().getDensity()), String.format("%.3f", result.getDb().getDensity())}
        },
        new String[]{
            "", "Input Network", "Biological Database"
        }) {

            // Every column reports String, including the two holding integer counts, so all cells
            // go through the plain text renderer.
            Class[] types = new Class[]{
        		String.class, String.class, String.class
            };
            // All false makes the table read-only. Both this array and the types array are indexed
            // by column, so adding a column means extending both, or lookups past the end throw
            // ArrayIndexOutOfBoundsException.
            boolean[] canEdit = new boolean[]{
        		false, false, false
            };

            public Class getColumnClass(int columnIndex) {
                return types[columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        resultsScrollPane.setViewportView(resultsTable);

        downloadResultsButton.setText("Save coherence matrix");
        downloadResultsButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                downloadResultsButtonActionPerformed(evt);
            }
        });

        // Horizontally, the table's scroll pane, the separator and both buttons stretch to the
        // full width. The score captions form one column, then an 18-pixel gap, then a column of
        // growable values. The network and database captions are followed by a 34-pixel gap. The
        // Common Genes caption and value are pinned to 131 and 133 pixels.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(resultsScrollPane, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                .addComponent(separator)
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(fLabel)
                .addComponent(ppvLabel)
                .addComponent(gncLabel))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(gnc, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(ppv, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(fMeasure, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(networkLabel)
                .addComponent(dbLabel))
                .addGap(34, 34, 34)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(databaseName, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(networkName, GroupLayout.DEFAULT_SIZE, 132, Short.MAX_VALUE)))
                .addGroup(layout.createSequentialGroup()
                .addComponent(commonGenesLabel, GroupLayout.PREFERRED_SIZE, 131, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(commonGenes, GroupLayout.PREFERRED_SIZE, 133, GroupLayout.PREFERRED_SIZE)))
                .addGap(0, 0, Short.MAX_VALUE))
                        .addComponent(downloadResultsButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(closeResultsButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
                );
        // Vertically, each caption sits on the same baseline as its value, in the order network,
        // database, GNC, PPV, F-measure. Then come a 13-pixel separator, the common-gene row, the
        // table and the two buttons. Only the scroll pane has an unbounded maximum height, so it
        // absorbs any extra height of the panel.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(networkLabel)
                .addComponent(networkName))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(dbLabel)
                .addComponent(databaseName))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(gncLabel)
                .addComponent(gnc))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(ppvLabel)
                .addComponent(ppv))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(fLabel)
                .addComponent(fMeasure))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(separator, GroupLayout.PREFERRED_SIZE, 13, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(commonGenesLabel)
                .addComponent(commonGenes))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(resultsScrollPane, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(downloadResultsButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(closeResultsButton)
                .addContainerGap())
                );

        databaseName.getAccessibleContext().setAccessibleName("databaseName");
        gnc.getAccessibleContext().setAccessibleName("");
        networkName.getAccessibleContext().setAccessibleName("");
        commonGenes.getAccessibleContext().setAccessibleName("");
        ppv.getAccessibleContext().setAccessibleName("ppv");
        fMeasure.getAccessibleContext().setAccessibleName("fMeasure");
    }

    /**
     * Removing the panel is left entirely to the controller; this view does not detach itself.
     */
    private void closeResultsButtonActionPerformed(ActionEvent evt) {
        resultPanelController.dispose();
    }

    /**
     * Opens a save dialog that suggests coherenceMatrix.csv and lists only .csv files. The filter
     * affects only what is listed, so any typed name is accepted. Cancelling or closing the dialog
     * does nothing.
     */
    private void downloadResultsButtonActionPerformed(ActionEvent evt) {
        final JFileChooser chooser = new JFileChooser();
        chooser.setDialogTitle("Save coherence matrix");
        chooser.setSelectedFile(new File("coherenceMatrix.csv"));
        chooser.setFileFilter(new FileNameExtensionFilter("CSV file", "csv"));
        // The dialog is parented on the desktop frame returned by CySwing, so it is positioned
        // relative to that window rather than to this panel.
        if (chooser.showSaveDialog(CySwing.getDesktopJFrame()) == JFileChooser.APPROVE_OPTION) {
            String fileName;
            try {
                // The canonical path resolves relative segments and links before the extension
                // check.
                fileName = chooser.getSelectedFile().getCanonicalPath();
                // The check is case-sensitive, so "/tmp/out" becomes "/tmp/out.csv", while
                // "out.CSV" becomes "out.CSV.csv".
                if (!fileName.endsWith(".csv")) {
                    fileName = fileName + ".csv";
                }
                result.printMatrixToFile(fileName);
            } catch (IOException ex) {
                // Any IOException raised inside the try block ends in this popup instead of
                // propagating to the Swing event thread; nothing is retried.
                CySwing.displayPopUpMessage("Coudln't save the coherence matrix.");
            }
        }
    }

    /**
     * The panel itself is what Cytoscape embeds, so the component and the view are one object.
     */
    public Component getComponent() {
        return this;
    }

    /**
     * Fixes the panel to the east side; changing this moves it to another cytopanel.
     */
    public CytoPanelName getCytoPanelName() {
        return CytoPanelName.EAST;
    }

    /**
     * This string is the label of the panel's tab.
     */
    public String getTitle() {
        return "GNC";
    }

    /**
     * No icon is supplied, so the title alone labels the tab.
     */
    public Icon getIcon() {
        return null;
    }
}
