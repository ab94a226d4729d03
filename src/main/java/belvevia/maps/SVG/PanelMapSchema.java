/*
 * Shows one or more maps, each an SVG drawn by a PanelScaleVectorGraphics and driven by a Java
 * class compiled at runtime from the model's source. reload rebuilds everything: exactly one model
 * goes straight into the center, any other count goes into closable tabs. createMap compiles the
 * class, builds it with the map's SVGDiagram and runs its status method once. timer(), called
 * periodically by the owner, runs status on every instance and repaints every map. The instance
 * and panel lists are cleared on each reload so they track only the current maps.
 */
package belvevia.maps.SVG;

import art.library.gui.flat.FlatPanel;
import art.library.gui.flat.FlatTabbedPane;
import art.library.gui.flat.listeners.FlatTabbedPaneListener;
import art.library.interop.serialization.Serialization;
import art.library.utils.ArticJavaManagerCompiler;

import belvevia.maps.PanelScaleVectorGraphics;

import com.kitfox.svg.SVGDiagram;

import java.awt.BorderLayout;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PanelMapSchema extends FlatPanel {
    public int tabIndex = -1;
    /**
     * The models shown; reload(List) stores the caller's list itself, and getLmodelFile returns
     * that same list.
     */
    private List<ModelFile> lmodelFile = new ArrayList<ModelFile>();
    /**
     * Objects built from each map's compiled Java class and polled by timer(); cleared and
     * refilled together with lPanelScaleVectorGraphics on every reload.
     */
    private List<Object> linstance = new ArrayList<Object>();
    private List<PanelScaleVectorGraphics> lPanelScaleVectorGraphics = new ArrayList<PanelScaleVectorGraphics>();
    /**
     * With the initial empty list, reload takes the multi-model branch, so a new panel holds an
     * empty tabbed pane.
     */
    public PanelMapSchema() {
        initialise();
        reload();
    }

    public void reload(ModelFile modelFile) {
        initialise();
        this.lmodelFile = new ArrayList<ModelFile>();
        lmodelFile.add(modelFile);
        reload();
    }
    public void reload(List<ModelFile> lmodelFile) {
        initialise();
        this.lmodelFile = lmodelFile;
        reload();
    }

    /**
     * Invokes the no-argument status method declared by each runtime class, then repaints every
     * map so the changes appear. A failing instance is printed and skipped, and the rest still
     * run.
     */
    public void timer() {
        for(Object o : this.linstance)
        {
            try
            {
                Method m = o.getClass().getDeclaredMethod("status");
                m.invoke(o);
            }
            catch(Exception f){
                f.printStackTrace();
            }
        }

        for(PanelScaleVectorGraphics v : this.lPanelScaleVectorGraphics)
        {
            try
            {
                v.repaint();
            }
            catch(Exception f){}
        }
    }

    public void edit(boolean value) {
    }
    public void grants() {
    }



    public void reload() {
        try {
            removeAll();
            linstance.clear();
            lPanelScaleVectorGraphics.clear();
            // Exactly one model is placed directly; zero or several go into a tabbed pane with
            // closable tabs.
            if (lmodelFile.size() == 1) {
                for (ModelFile modelfile : lmodelFile) {
                    try {
                        add(createMap(modelfile), BorderLayout.CENTER);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                FlatTabbedPane flatTabbedPane = new FlatTabbedPane();
                flatTabbedPane.setFlatTabbedPaneListener(new MyFlatTabbedPaneListener() {
                    public void close(FlatTabbedPane flatTabbedPane, int index, java.awt.Component title) {
                        // Closing removes only the tab; that map's instance and panel stay in the
                        // lists until the next reload.
                        flatTabbedPane.removeTab(title);
                    }
                });
                // An exception from createMap here ends the whole loop before the pane is added,
                // whereas the single-model branch skips only that map.
                for (ModelFile modelfile : lmodelFile)
                    flatTabbedPane.addTabClose(modelfile.name, createMap(modelfile));
                flatTabbedPane.allowTitleChange(false);
                add(flatTabbedPane, BorderLayout.CENTER);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    private void initialise() {
        setLayout(new BorderLayout());
    }

    public List<ModelFile> getLmodelFile()
    {
        return this.lmodelFile;
    }

    /**
     * Renders the SVG first, because the runtime class's constructor receives that panel's
     * SVGDiagram. The Java source is compiled under art.runtime.maps with the model's name,
     * instantiated, and its status method run once so the first view is current. If compiling or
     * calling fails, the error is printed and the SVG panel is still returned, shown but with no
     * instance updating it.
     */
    private PanelScaleVectorGraphics createMap(ModelFile modelfile) throws Exception {


        ModelFile copyModelFile = (ModelFile) Serialization.clone(modelfile);
        // Create PanelScaleVectorGraphics for the map.
        PanelScaleVectorGraphics panelScaleVectorGraphics = new PanelScaleVectorGraphics();
        panelScaleVectorGraphics.reload(modelfile.dataSVG);
        lPanelScaleVectorGraphics.add(panelScaleVectorGraphics);

        try {
            copyModelFile.extension = "java";
            copyModelFile.folder = "java";
            Class runtimeClass = ArticJavaManagerCompiler.getRuntimeClass(
                    "art.runtime.maps",
                    copyModelFile.name,
                    new String(modelfile.dataJAVA));
            Constructor constructor = runtimeClass.getDeclaredConstructor(SVGDiagram.class);
            Object o = constructor.newInstance(panelScaleVectorGraphics.getDiagram());
            this.linstance.add(o);
            Method m = o.getClass().getDeclaredMethod("status");
            m.invoke(o);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return panelScaleVectorGraphics;
    }

    /**
     * Empty callbacks, so the anonymous subclass in reload overrides only close.
     */
    private class MyFlatTabbedPaneListener extends FlatTabbedPaneListener {
        public void close(FlatTabbedPane flatTabbedPane, int index, java.awt.Component title) {
        }

        public void open(FlatTabbedPane flatTabbedPane, int index, java.awt.Component title) {
        }

        public void name(FlatTabbedPane flatTabbedPane, int index, java.awt.Component title, java.lang.String name) {
        }
    }
}
