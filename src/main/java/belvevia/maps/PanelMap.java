/*
 * Displays an SVG drawing in a Swing button that the user can pan and zoom, with overlay controls
 * and a popup menu for navigation and layer visibility. reload parses the bytes into diagram,
 * lists the root's Inkscape layers in llayer and records each layer's display state in an
 * art.display attribute; fit then derives scalex, scaley, translatex and translatey from the panel
 * size. paint reads those four fields, which the held buttons, mouse drag, wheel and zoom also
 * change, and draws the child buttons itself while the panel has focus. zoomLayer and the Layers
 * menu show or hide layers by their art.minzoom and art.maxzoom range and the user's choice. The
 * static revalidate methods walk an SVG tree and rewrite visibility, text, fill and other
 * attributes of art.sensitive elements, using rules that evaluate compares against one field of a
 * given object.
 */
package belvevia.maps;

import art.library.gui.FlatGUI;
import art.library.gui.flat.FlatButton;
import art.library.gui.flat.FlatMenu;
import art.library.gui.flat.FlatMenuItemCheck;
import art.library.gui.flat.FlatPopupMenu;
import art.library.interop.serialization.Serialization;
import art.library.utils.ArticReflection;
import art.library.utils.ArticScalableVectorGraphics;
import art.library.utils.resources.Resources;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.kitfox.svg.SVGDiagram;
import com.kitfox.svg.SVGElement;
import com.kitfox.svg.SVGUniverse;
import com.kitfox.svg.Text;
import com.kitfox.svg.animation.AnimationElement;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * paint is overridden without calling the superclass, so none of the JButton's own look is drawn;
 * the panel's paint draws the eight child buttons itself through paintComponent(Component,
 * Graphics2D).
 */
public class PanelMap extends JButton {
    
    /**
     * Null until reload parses data successfully, and set back to null by a failed load; isValid
     * and every rendering, fitting and layer operation depend on it.
     */
    private SVGDiagram diagram = null;
    private FlatButton buttonMenu = null;
    private FlatButton buttonTop = null;
    private FlatButton buttonLeft = null;
    private FlatButton buttonBottom = null;
    private FlatButton buttonRight = null;
    private FlatButton buttonCenter = null;
    private FlatButton buttonMinus = null;
    private FlatButton buttonPlus = null;
    
    /**
     * While true, fit and zoom return at once, dragging does not pan, and paintPanTiltZoom draws
     * no controls; it is toggled from the Navigation menu.
     */
    private boolean lockNavigation = false;
    /**
     * Chooses fit's mode: true keeps the aspect ratio with one ratio for both axes and centres the
     * view, false stretches each axis to fill the panel.
     */
    private boolean fitToPage = true;
    /**
     * Screen pixels per world unit. paint scales and then translates, so a world point p lands at
     * (p + translate) * scale; with scalex 2 and translatex 10, world x 40 is drawn at screen x
     * 100.
     */
    private double scalex = 1;
    private double scaley = 1;
    private boolean dragging = false;
    
    /**
     * Offset in world units, applied inside the scale; panning changes these by a screen distance
     * divided by the scale, so the drawing moves by that many pixels.
     */
    private double translatex = 0;
    private double translatey = 0;
    /**
     * Pointer position in panel pixels at the press and then at each drag event; a drag pans by
     * the difference from it and then overwrites it, so each event adds only its own step.
     */
    private double viewportx = 0;
    private double viewporty = 0;
    /**
     * World coordinates of the press point, and below, of the latest drag point, both through the
     * same inverse of paint's transform that windowToWorld uses.
     */
    private double worldx = 0;
    private double worldy = 0;
    private double worlddraggingx = 0;
    private double worlddraggingy = 0;
    
    /**
     * Set on each press from getSelected; a drag pans the map only while it is null.
     */
    private Object selectedObject = null;
    /**
     * Labels of the root's Inkscape layers in document order, filled by reload and walked by
     * showMenu and zoomLayer, which look each layer up by its label.
     */
    private List<String> llayer = new ArrayList();
    private List<String> ldevice = new ArrayList();
    /**
     * One repeat timer shared by all hold-to-repeat buttons; every press stops the running one
     * before replacing it, so at most one repeats at a time, and release stops it and clears the
     * field.
     */
    private Timer timer = null;

    /**
     * Leaves diagram null until reload is called, so isValid stays false until then.
     */
    public PanelMap() {
        initialise();
        events();
    }
    
    /**
     * reload runs before initialise, so its fit works against a component of zero size; the
     * componentResized and componentShown listeners added by events refit once the panel has real
     * bounds.
     */
    public PanelMap(File file) {
        reload(file);
        initialise();
        events();
    }

    public PanelMap(byte[] data) {
        reload(data);
        initialise();
        events();
    }

    /**
     * Valid only when a diagram is loaded as well as when Swing's own validity holds.
     */
    @Override
    public boolean isValid() {
        return (diagram != null) && super.isValid();
    }
    
    /**
     * A file that cannot be read is a failed load, as in reload(byte[]): the diagram is dropped,
     * which makes isValid false.
     */
    public void reload(File file) {
        try {
            reload(Files.readAllBytes(file.toPath()));
        } catch (Exception ex) {
            diagram = null;
        }
        // Repaints in both outcomes: when the file cannot be read, reload(byte[]) and its fit
        // never run, and after a failed parse fit throws before its own repaint.
        repaint();
    }
    
    /**
     * Parses the SVG through a new SVGUniverse on each call, then scans only the direct children
     * of the root for Inkscape layers, so nested groups are not listed. A parse failure leaves
     * diagram null; fit is called either way and changes nothing when there is no diagram.
     */
    public void reload(byte[] data) {
        diagram = null;
        try {
            try {
                ByteArrayInputStream bis = new ByteArrayInputStream(data);
                SVGUniverse svgUniverse = new SVGUniverse();
                svgUniverse.setVerbose(false);
                diagram = svgUniverse.getDiagram(svgUniverse.loadSVG(bis, "diagram", true));
                // Cleared only after the parse succeeds, so a failed load keeps the earlier
                // labels.
                llayer.clear();
                for(int i = 0; i < diagram.getRoot().getNumChildren(); i++) {
                    try {
                        // A child whose label or group-mode lookup fails throws into the empty
                        // catch below and is skipped, so only children with both attributes and
                        // group mode layer are listed.
                        SVGElement child = diagram.getRoot().getChild(i);
                        String label = child.getPresAbsolute("inkscape:label").getStringValue();
                        String groupMode = child.getPresAbsolute("inkscape:groupmode").getStringValue();
                        if(groupMode.equalsIgnoreCase("layer")) {
                            // A layer with no display attribute gets an explicit inline, so every
                            // listed layer has a display value for the menu and zoomLayer to
                            // compare.
                            String display = ArticScalableVectorGraphics.getAttributeString(child, "display");
                            if(display == null) {
                                child.addAttribute("display", AnimationElement.AT_CSS, "inline");
                                display = ArticScalableVectorGraphics.getAttributeString(child, "display");
                            }
                            if(display != null) {
                                // A layer hidden in the file has none pushed down to its
                                // descendants and gets art.display none, which zoomLayer reads as
                                // a hidden choice that no zoom range can override; other layers
                                // start with art.display inline.
                                if(display.equalsIgnoreCase("none")) {
                                    setAttribute(child, "display", AnimationElement.AT_CSS, "none", 99999);
                                    child.addAttribute("art.display", AnimationElement.AT_CSS, "none");
                                } else {
                                    child.addAttribute("art.display", AnimationElement.AT_CSS, "inline");
                                }
                            }
                            // Hidden layers are listed too, so the user can turn them on from the
                            // Layers menu.
                            llayer.add(label);
                        }
                    } catch (Exception ex) {}
                }
            } catch (Exception ex) {
                diagram = null;
            }
        } catch (Exception ex) {}
        fit();
    }
    
    /**
     * Clears to white, draws the diagram under the current scale and translation, then draws the
     * controls; any exception ends painting silently, so with no diagram only the white background
     * is drawn.
     */
    @Override
    public void paint(Graphics graphics) {
        try {
            Graphics2D g2 = (Graphics2D) graphics;
            {//Image.setup
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
                g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB);
                g2.setRenderingHint(RenderingHints.KEY_DITHERING, RenderingHints.VALUE_DITHER_DEFAULT);
                g2.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
                g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
                g2.setRenderingHint(RenderingHints.KEY_ALPHA_INTERPOLATION, RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);
                g2.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);
                g2.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_DEFAULT);
                g2.setBackground(Color.white);
            }
            {//Image.paint.vector
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                {//Image.clear
                    g2.clearRect(0, 0, getWidth(), getHeight());//Clear
                }
                {//Image.paint
                    // Scale is applied before translate, so the translation is in world units; the
                    // inverse used by the mouse handlers and windowToWorld is screen / scale -
                    // translate.
                    g2.scale(scalex, scaley);
                    g2.translate(translatex, translatey);
                    {//Image.paint.diagram
                        diagram.render(g2);
                    }
                    // Undone in reverse order so the controls below are drawn in panel pixels.
                    g2.translate(-translatex, -translatey);
                    g2.scale(1 / scalex, 1 / scaley);
                }
                {//Image.restore
                    g2.scale(1, 1);
                    g2.translate(0, 0);
                }
            }
            {//Image.paint.completed
                g2.setColor(Color.red);
            }
            {//Image.paint.controls
                // Controls appear only while the panel holds keyboard focus; paintPanTiltZoom also
                // draws nothing while navigation is locked.
                if (this.isFocusOwner()) {
                    paintMenu(g2);
                    paintPanTiltZoom(g2);
                }
            }
        } catch (Exception ex) {}
    }
    
    /**
     * Creates the menu button, four pan buttons, a centre button and two zoom buttons with icons
     * and a borderless flat look, then adds them under a null layout, so their positions come only
     * from the setBounds calls made while painting.
     */
    private void initialise() {
        {//buttonMenu
            buttonMenu = new FlatButton();
            buttonMenu.setIcon(Resources.getResourceURL("data/art.client/icons/24x24/menu.png"));
            buttonMenu.setPreferredSize(new Dimension(buttonMenu.getStringWidth(), 0));
            buttonMenu.setHorizontalAlignment(SwingConstants.CENTER);
            buttonMenu.setHorizontalTextPosition(SwingConstants.CENTER);
            buttonMenu.getLook().focus = false;
            buttonMenu.getLook().borderRollover = false;
            buttonMenu.getLook().borderSelected = false;
            buttonMenu.getLook().colorBackgroundSelected = null;
            buttonMenu.getLook().colorBackgroundRollover = null;
            buttonMenu.revalidate();
            // Opens the popup anchored above the menu button, as autopos true in showMenu.
            buttonMenu.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    showMenu(0, 0, true);
                    repaint();
                }
            });
        }
        {//buttonTop
            buttonTop = new FlatButton();
            buttonTop.setIcon(Resources.getResourceURL("data/art.client/icons/24x24/move-top.png"));
            buttonTop.setPreferredSize(new Dimension(buttonTop.getStringWidth(), 0));
            buttonTop.setHorizontalAlignment(SwingConstants.CENTER);
            buttonTop.setHorizontalTextPosition(SwingConstants.CENTER);
            buttonTop.getLook().focus = false;
            buttonTop.getLook().borderRollover = false;
            buttonTop.getLook().borderSelected = false;
            buttonTop.getLook().colorBackgroundSelected = null;
            buttonTop.getLook().colorBackgroundRollover = null;
            buttonTop.revalidate();
        }
        {//buttonLeft
            buttonLeft = new FlatButton();
            buttonLeft.setIcon(Resources.getResourceURL("data/art.client/icons/24x24/move-left.png"));
            buttonLeft.setPreferredSize(new Dimension(buttonLeft.getStringWidth(), 0));
            buttonLeft.setHorizontalAlignment(SwingConstants.CENTER);
            buttonLeft.setHorizontalTextPosition(SwingConstants.CENTER);
            buttonLeft.getLook().focus = false;
            buttonLeft.getLook().borderRollover = false;
            buttonLeft.getLook().borderSelected = false;
            buttonLeft.getLook().colorBackgroundSelected = null;
            buttonLeft.getLook().colorBackgroundRollover = null;
            buttonLeft.revalidate();
        }
        {//buttonBottom
            buttonBottom = new FlatButton();
            buttonBottom.setIcon(Resources.getResourceURL("data/art.client/icons/24x24/move-bottom.png"));
            buttonBottom.setPreferredSize(new Dimension(buttonBottom.getStringWidth(), 0));
            buttonBottom.setHorizontalAlignment(SwingConstants.CENTER);
            buttonBottom.setHorizontalTextPosition(SwingConstants.CENTER);
            buttonBottom.getLook().focus = false;
            buttonBottom.getLook().borderRollover = false;
            buttonBottom.getLook().borderSelected = false;
            buttonBottom.getLook().colorBackgroundSelected = null;
            buttonBottom.getLook().colorBackgroundRollover = null;
            buttonBottom.revalidate();
        }
        {//buttonRight
            buttonRight = new FlatButton();
            buttonRight.setIcon(Resources.getResourceURL("data/art.client/icons/24x24/move-right.png"));
            buttonRight.setPreferredSize(new Dimension(buttonRight.getStringWidth(), 0));
            buttonRight.setHorizontalAlignment(SwingConstants.CENTER);
            buttonRight.setHorizontalTextPosition(SwingConstants.CENTER);
            buttonRight.getLook().focus = false;
            buttonRight.getLook().borderRollover = false;
            buttonRight.getLook().borderSelected = false;
            buttonRight.getLook().colorBackgroundSelected = null;
            buttonRight.getLook().colorBackgroundRollover = null;
            buttonRight.revalidate();
        }
        {//buttonCenter
            buttonCenter = new FlatButton();
            buttonCenter.setIcon(Resources.getResourceURL("data/art.client/icons/24x24/move-center.png"));
            buttonCenter.setPreferredSize(new Dimension(buttonCenter.getStringWidth(), 0));
            buttonCenter.setHorizontalAlignment(SwingConstants.CENTER);
            buttonCenter.setHorizontalTextPosition(SwingConstants.CENTER);
            buttonCenter.getLook().focus = false;
            buttonCenter.getLook().borderRollover = false;
            buttonCenter.getLook().borderSelected = false;
            buttonCenter.getLook().colorBackgroundSelected = null;
            buttonCenter.getLook().colorBackgroundRollover = null;
            buttonCenter.revalidate();
        }
        {//buttonMinus
            buttonMinus = new FlatButton();
            buttonMinus.setIcon(Resources.getResourceURL("data/art.client/icons/24x24/minus-button.png"));
            buttonMinus.setPreferredSize(new Dimension(buttonCenter.getStringWidth(), 0));
            buttonMinus.setHorizontalAlignment(SwingConstants.CENTER);
            buttonMinus.setHorizontalTextPosition(SwingConstants.CENTER);
            buttonMinus.getLook().focus = false;
            buttonMinus.getLook().borderRollover = false;
            buttonMinus.getLook().borderSelected = false;
            buttonMinus.getLook().colorBackgroundSelected = null;
            buttonMinus.getLook().colorBackgroundRollover = null;
            buttonMinus.revalidate();
        }
        {//buttonPlus
            buttonPlus = new FlatButton();
            buttonPlus.setIcon(Resources.getResourceURL("data/art.client/icons/24x24/plus-button.png"));
            buttonPlus.setPreferredSize(new Dimension(buttonCenter.getStringWidth(), 0));
            buttonPlus.setHorizontalAlignment(SwingConstants.CENTER);
            buttonPlus.setHorizontalTextPosition(SwingConstants.CENTER);
            buttonPlus.getLook().focus = false;
            buttonPlus.getLook().borderRollover = false;
            buttonPlus.getLook().borderSelected = false;
            buttonPlus.getLook().colorBackgroundSelected = null;
            buttonPlus.getLook().colorBackgroundRollover = null;
            buttonPlus.revalidate();
        }
        setLayout(null);
        add(buttonMenu);
        add(buttonTop);
        add(buttonLeft);
        add(buttonBottom);
        add(buttonRight);
        add(buttonCenter);
        add(buttonMinus);
        add(buttonPlus);
    }
    
    /**
     * Attaches all listeners once; the pan and zoom buttons repeat while held through the shared
     * timer, and the panel itself handles press, drag and wheel.
     */
    private void events() {
        {//PanelMap
            // Refits on every resize and show, so the drawing follows the panel size unless
            // lockNavigation makes fit return early.
            addComponentListener(new ComponentAdapter() {
                @Override
                public void componentResized(ComponentEvent e) {
                    fit();
                }
                @Override
                public void componentShown(ComponentEvent e) {
                    fit();
                }
            });
        }
        {//button.top
            buttonTop.addMouseListener(new MouseAdapter() {
                // One step is applied at press and then one every 100 ms until release. Each step
                // adds 30 / scaley world units, which is 30 screen pixels at any zoom: at scaley 2
                // it is 15 world units. Increasing translatey moves the drawing down.
                @Override
                public void mousePressed(MouseEvent e) {
                    if (timer != null) timer.stop();
                    translatey = translatey + (30 / scaley);
                    repaint();
                    timer = new Timer(100, new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent evt) {
                            translatey = translatey + (30 / scaley);
                            repaint();
                        }
                    });
                    timer.start();
                }
                
                @Override
                public void mouseReleased(MouseEvent e) {
                    if (timer != null) timer.stop();
                    // Cleared so that the stop check on the next press has nothing to stop.
                    timer = null;
                }
            });
        }
        {//button.bottom
            buttonBottom.addMouseListener(new MouseAdapter() {
                // Mirrors the top button with the sign reversed: the drawing moves up 30 screen
                // pixels per step.
                @Override
                public void mousePressed(MouseEvent e) {
                    if (timer != null) timer.stop();
                    translatey = translatey - (30 / scaley);
                    repaint();
                    timer = new Timer(100, new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent evt) {
                            translatey = translatey - (30 / scaley);
                            repaint();
                        }
                    });
                    timer.start();
                }
                
                @Override
                public void mouseReleased(MouseEvent e) {
                    if (timer != null) timer.stop();
                    timer = null;
                }
            });
        }
        {//button.left
            buttonLeft.addMouseListener(new MouseAdapter() {
                // Adds 30 / scalex world units per step, moving the drawing right by 30 screen
                // pixels.
                @Override
                public void mousePressed(MouseEvent e) {
                    if (timer != null) timer.stop();
                    translatex = translatex + (30 / scalex);
                    repaint();
                    timer = new Timer(100, new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent evt) {
                            translatex = translatex + (30 / scalex);
                            repaint();
                        }
                    });
                    timer.start();
                }
                
                @Override
                public void mouseReleased(MouseEvent e) {
                    if (timer != null) timer.stop();
                    timer = null;
                }
            });
        }
        {//button.right
            buttonRight.addMouseListener(new MouseAdapter() {
                // Moves the drawing left by 30 screen pixels per step, repeating every 100 ms
                // while held.
                @Override
                public void mousePressed(MouseEvent e) {
                    if (timer != null) timer.stop();
                    translatex = translatex - (30 / scalex);
                    repaint();
                    timer = new Timer(100, new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent evt) {
                            translatex = translatex - (30 / scalex);
                            repaint();
                        }
                    });
                    timer.start();
                }
                
                @Override
                public void mouseReleased(MouseEvent e) {
                    if (timer != null) timer.stop();
                    timer = null;
                }
            });
        }
        {//button.center
            // A single click refits rather than repeating; under lockNavigation fit returns and
            // nothing changes.
            buttonCenter.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    fit();
                }
            });
        }
        {//button.minus
            buttonMinus.addMouseListener(new MouseAdapter() {
                // Zooms out around the panel centre by 10/11, the inverse of the plus button's
                // 1.1, so one step of each returns to the same scale. Steps that would take the
                // scale below 0.1 are ignored by zoom.
                @Override
                public void mousePressed(MouseEvent e) {
                    if (timer != null) timer.stop();
                    zoom(10d/11, getWidth() / 2, getHeight() / 2);
                    timer = new Timer(100, new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent evt) {
                            zoom(10d/11, getWidth() / 2, getHeight() / 2);
                        }
                    });
                    timer.start();
                }
                
                @Override
                public void mouseReleased(MouseEvent e) {
                    if (timer != null) timer.stop();
                    timer = null;
                }
            });
        }
        {//button.plus
            buttonPlus.addMouseListener(new MouseAdapter() {
                // Zooms in by 10% per step around the centre; the integer division picks the
                // centre pixel, so a width of 201 gives x 100.
                @Override
                public void mousePressed(MouseEvent e) {
                    if (timer != null) timer.stop();
                    zoom(1.1, getWidth() / 2, getHeight() / 2);
                    timer = new Timer(100, new ActionListener() {
                        @Override
                        public void actionPerformed(ActionEvent evt) {
                            zoom(1.1, getWidth() / 2, getHeight() / 2);
                        }
                    });
                    timer.start();
                }
                
                @Override
                public void mouseReleased(MouseEvent e) {
                    if (timer != null) timer.stop();
                    timer = null;
                }
            });
        }
        {//PanelMap
                addMouseListener(new MouseAdapter(){
                // Records the press point in panel and world coordinates for the drag handler,
                // then opens the popup at the pointer for a right click, or above the menu button
                // when a left click hits its rectangle.
                @Override
                public void mousePressed(MouseEvent e) {
                    {//cursor
                        setCursor(FlatGUI.lookDesign.getCursor("cursor.pressed"));
                    }
                    
                    viewportx = e.getX();
                    viewporty = e.getY();
                    // Inverse of paint's transform: with scalex 2 and translatex 10, a press at x
                    // 100 gives world x 40.
                    worldx = (viewportx / scalex) - translatex;
                    worldy = (viewporty/ scaley) - translatey;
                    
                    selectedObject = getSelected(worldx, worldy);
                    if (SwingUtilities.isRightMouseButton(e)) {
                        showMenu(e.getX(), e.getY(), false);
                    } else {
                        // The menu button is painted by hand, so clicks on it arrive here and are
                        // hit-tested manually, on the rectangle where paintMenu places it.
                        Rectangle rMenu = new Rectangle(4, getHeight() - buttonMenu.getHeight() - 4, buttonMenu.getWidth(), buttonMenu.getHeight());
                        if (rMenu.contains(e.getX(), e.getY())) {
                            showMenu(e.getX(), e.getY(), true);
                            repaint();
                            return;
                        }
                    }
                    repaint();
                }

                // Ends any drag and restores the hand cursor of the idle state.
                @Override
                public void mouseReleased(MouseEvent e) {
                    {//cursor
                        dragging = false;
                        setCursor(FlatGUI.lookDesign.getCursor("cursor.hand"));
                    }
                    repaint();
                }
            });
        }
        {//PanelMap
            addMouseMotionListener(new MouseMotionAdapter(){
                @Override
                public void mouseMoved(MouseEvent e) {
                }

                @Override
                public void mouseDragged(MouseEvent e){
                    try {
                        dragging = true;
                        worlddraggingx = (e.getX() / scalex) - translatex;//Mouse Position
                        worlddraggingy = (e.getY() / scaley) - translatey;//Mouse Position
                        if(selectedObject == null && !lockNavigation) {//Navegation
                            double tx = (e.getX() - viewportx) / scalex;//Distance
                            double ty = (e.getY() - viewporty) / scaley;//Distance
                            // Moving the anchor here makes the next event measure only its own
                            // movement; when panning is skipped, the anchor stays at the press
                            // point.
                            viewportx = e.getX();
                            viewporty = e.getY();
                            translatex = translatex + tx;
                            translatey = translatey + ty;
                        }
                    } catch (Exception ex) {}
                    repaint();
                }
            });
        }
        {//PanelMap
            addMouseWheelListener(new MouseWheelListener(){
                // Each wheel notch changes the scale by 10% around the pointer: a rotation of -1
                // gives 1.1 and +1 gives 0.9. One event of 10 or more notches toward the user
                // gives 0 or less, which zoom rejects through its 0.1 floor.
                @Override
                public void mouseWheelMoved(MouseWheelEvent e){
                    float increment = 1.0f + (-e.getWheelRotation() / 10.0f);
                    // The pointer is read from MouseInfo and converted to panel pixels by
                    // subtracting the panel's screen position, instead of using the event's
                    // coordinates.
                    Point mousePoint = MouseInfo.getPointerInfo().getLocation();//Mouse Position
                    Point panelPoint = getLocationOnScreen();//Panel Position
                    double x = mousePoint.getX() - panelPoint.getX();
                    double y = mousePoint.getY() - panelPoint.getY();
                    zoom(increment, x, y);
                }
            });
        }
    }
    
    /**
     * Places the 32-pixel menu button 4 pixels from the left and bottom edges; y uses the height
     * from the previous setBounds, and the hit test in mousePressed builds its rectangle the same
     * way.
     */
    public void paintMenu(Graphics2D g2) {
        {//buttonMenu
            int x = 4;
            int y = getHeight() - buttonMenu.getHeight() - 4;
            buttonMenu.setBounds(x, y, 32, 32);
            paintComponent(buttonMenu, g2);
        }
    }
    
    /**
     * Lays out a cross of 32-pixel buttons from the right edge on a 34-pixel pitch, with the zoom
     * pair beneath. For a panel 400 wide the centre sits at x 326, left at 292 and right at 360;
     * top is at y 12, the middle row at 46, bottom at 80, and minus and plus at y 96 in the right
     * and left columns.
     */
    public void paintPanTiltZoom(Graphics2D g2) {
        if(lockNavigation) return;
        int x, y;
        {//buttonCenter
            x = getWidth() - 16 - 10 - 48;
            y = 46;
            buttonCenter.setBounds(x, y, 32, 32);
            paintComponent(buttonCenter, g2);
        }
        {//buttonTop
            x = getWidth() - 16 - 10 - 48;
            y = 12;
            buttonTop.setBounds(x, y, 32, 32);
            paintComponent(buttonTop, g2);
        }
        {//buttonLeft
            x = getWidth() - 16 - 20 - 72;
            y = 46;
            buttonLeft.setBounds(x, y, 32, 32);
            paintComponent(buttonLeft, g2);
        }
        {//buttonBottom
            x = getWidth() - 16 - 10 - 48;
            y = 80;
            buttonBottom.setBounds(x, y, 32, 32);
            paintComponent(buttonBottom, g2);
        }
        {//buttonRight
            x = getWidth() - 16 - 24;
            y = 46;
            buttonRight.setBounds(x, y, 32, 32);
            paintComponent(buttonRight, g2);
        }
        {//buttonMinus
            x = getWidth() - 16 - 24;
            y = 96;
            buttonMinus.setBounds(x, y, 32, 32);
            paintComponent(buttonMinus, g2);
        }
        {//buttonPlus
            x = getWidth() - 16 - 20 - 72;
            y = 96;
            buttonPlus.setBounds(x, y, 32, 32);
            paintComponent(buttonPlus, g2);
        }
    }
    
    /**
     * Draws a child at its bounds by shifting the origin, fully opaque while the pointer is inside
     * those bounds and at 40% opacity otherwise. If the panel is not on screen,
     * getLocationOnScreen throws and the child is not drawn.
     */
    public void paintComponent(Component component, Graphics2D g2) {
        try {
            Point mousePoint = MouseInfo.getPointerInfo().getLocation();//Mouse Position
            Point panelPoint = getLocationOnScreen();//Panel Position
            double mousex = mousePoint.getX() - panelPoint.getX();
            double mousey = mousePoint.getY() - panelPoint.getY();
            
            Rectangle bounds = component.getBounds();
            
            g2.translate(bounds.x, bounds.y);
            if(bounds.contains(mousex, mousey)) {
                g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1));
            } else {
                g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.4f));
            }
            component.paint(g2);
            g2.translate(-bounds.x, -bounds.y);
        } catch (Exception ex) {}
    }
    
    /**
     * Builds a fresh popup on each call, so every check item reflects the current fields and layer
     * attributes. The Navigation items change lockNavigation and fitToPage, the Layers submenu
     * lists only layers in range for the current scalex, and the Devices submenu is added empty.
     */
    private void showMenu(int x, int y, boolean autopos){
        FlatPopupMenu popupMenu = new FlatPopupMenu();
        {//Navegation
            FlatMenu menuNavigation = new FlatMenu();
            menuNavigation.setText("Navigation");
            menuNavigation.setIcon(Resources.getResourceURL("data/art.client/icons/24x24/earth.png"));
            {//Navegation.Lock Navegation
                final FlatMenuItemCheck item = new FlatMenuItemCheck();
                item.setText("Lock navigation");
                item.setStayOpen(true);
                item.setIcon(Resources.getResourceURL("data/art.client/icons/24x24/globe.png"));
                item.setSelected(lockNavigation);
                item.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // Only stores the flag; the view is not refitted or repainted here.
                        lockNavigation = ((FlatMenuItemCheck) e.getSource()).isSelected();
                    }
                });
                menuNavigation.add(item);
            }
            {//Navegation.Fit to Page
                final FlatMenuItemCheck item = new FlatMenuItemCheck();
                item.setText("Fit to page");
                item.setStayOpen(true);
                item.setIcon(Resources.getResourceURL("data/art.client/icons/24x24/adjust-page.png"));
                item.setSelected(fitToPage);
                item.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        FlatMenuItemCheck item = ((FlatMenuItemCheck) e.getSource());
                        fitToPage = item.isSelected();
                        // Refits at once, so switching between uniform and stretched scaling shows
                        // immediately.
                        fit();
                    }
                });
                menuNavigation.add(item);
            }
            popupMenu.add(menuNavigation);
        }
        {//Layers
            FlatMenu menuLayers = new FlatMenu();
            try{
                menuLayers.setText("Layers");
                menuLayers.setIcon(Resources.getResourceURL("data/art.client/icons/24x24/layers.png"));
                for (String layer : llayer) {
                    double minZoom = ArticScalableVectorGraphics.getAttributeDouble(diagram, layer, "art.minzoom");
                    double maxZoom = ArticScalableVectorGraphics.getAttributeDouble(diagram, layer, "art.maxzoom");
                    // A layer has no zoom limit when art.minzoom and art.maxzoom are both 0 or
                    // when min exceeds max; otherwise it shows only while scalex is within min to
                    // max inclusive. With min 0.5 and max 2, scale 1 shows it and scale 3 hides
                    // it. scaley is not consulted.
                    boolean showlayer = minZoom == 0 && maxZoom == 0 || minZoom > maxZoom || scalex >= minZoom && scalex <= maxZoom;
                    // An out-of-range layer is hidden through its descendants and left out of the
                    // menu, but its art.display is kept, so zoomLayer can show it again once the
                    // scale is back in range.
                    if (!showlayer) {
                        SVGElement element = ArticScalableVectorGraphics.getLayer(diagram, layer);
                        ArticScalableVectorGraphics.setAttribute(element, "display", AnimationElement.AT_CSS, "none", 99999);
                        continue;
                    }
                    {//Layers.Layer
                        final FlatMenuItemCheck item = new FlatMenuItemCheck();
                        item.setName(layer);
                        item.setText(layer);
                        item.setStayOpen(true);
                        // The check mark mirrors the layer's current display, so a layer hidden by
                        // the file or by the user appears unchecked.
                        item.setSelected(!ArticScalableVectorGraphics.getAttributeString(diagram, item.getName(), "display").equalsIgnoreCase("none"));
                        item.addActionListener(new ActionListener() {
                            @Override
                            public void actionPerformed(ActionEvent e) {
                                // Writes the choice to art.display as well as to display, so
                                // zoomLayer keeps a layer the user turned off hidden at every
                                // scale; display is pushed down to the descendants.
                                try {
                                    SVGElement element = ArticScalableVectorGraphics.getLayer(diagram, ((FlatMenuItemCheck) e.getSource()).getName());
                                    if (!item.isSelected()) {
                                        element.setAttribute("art.display", AnimationElement.AT_CSS, "none");
                                        ArticScalableVectorGraphics.setAttribute(element, "display", AnimationElement.AT_CSS, "none", 99999);
                                    } else {
                                        element.setAttribute("art.display", AnimationElement.AT_CSS, "inline");
                                        ArticScalableVectorGraphics.setAttribute(element, "display", AnimationElement.AT_CSS, "inline", 99999);
                                    }
                                    repaint();
                                } catch (Exception ex) {}
                            }
                        });
                        if (showlayer) menuLayers.add(item);
                    }
                }
            } catch (Exception ex) {}
            popupMenu.add(menuLayers);
        }
        {//Devices
            FlatMenu menuDevices = new FlatMenu();
            menuDevices.setText("Devices");
            menuDevices.setIcon(Resources.getResourceURL("data/art.client/icons/24x24/geometrical-shapes-group.png"));
            popupMenu.add(menuDevices);
        }
        popupMenu.pack();
        if(autopos) {
            // With autopos the popup is placed at the menu button's x and lifted by its preferred
            // height plus its current height; otherwise it opens at the given point.
            popupMenu.show(this, buttonMenu.getX(), buttonMenu.getY() - (int)popupMenu.getPreferredSize().getHeight() - popupMenu.getHeight());
        } else {
            popupMenu.show(this, x, y);
        }
    }
    
    /**
     * Converts panel pixels to world units with the inverse of paint's scale-then-translate; with
     * scale 2 and translate (10, 0), pixel (100, 0) maps to world (40, 0), and (40 + 10) * 2 = 100
     * confirms it.
     */
    private Point2D windowToWorld(double x, double y) {
        double wx = (x / scalex) - translatex;
        double wy = (y / scaley) - translatey;
        return new Point2D.Double(wx, wy);
    }
    
    private Object getSelected(double x, double y) {
        return null;
    }
    
    /**
     * Sets scale and translation so the diagram's view rectangle fills the panel, in the mode
     * chosen by fitToPage. Does nothing while navigation is locked, and any failure, such as no
     * diagram, leaves the previous values and skips the repaint.
     */
    private void fit() {
        if(lockNavigation) return;
        try {
            if(fitToPage) {
                Rectangle2D view = diagram.getViewRect();
                double ratiox = getWidth() / view.getWidth();
                double ratioy = getHeight() / view.getHeight();
                // The smaller ratio makes the whole view fit: a 100 by 100 view in a 300 by 600
                // panel gives ratios 3 and 6, so ratio 3, leaving a 300-pixel vertical margin to
                // split.
                double ratio = Math.min(ratiox, ratioy);
                // Moving the view's origin to world 0 first puts its top-left at the panel's
                // corner; the centring below is added on top.
                translatex = -view.getX();
                translatey = -view.getY();
                // Centring is worked out in screen pixels, then divided by the ratio because paint
                // scales before it translates; the view origin is already in world units. For
                // example, a 200x100 view in a 400x400 panel gives ratio 2, a vertical margin of
                // (400-200)/2 = 100 px, and 100/2 = 50 world units added to translatey.
                translatex = translatex + ((getWidth() - (view.getWidth() * ratio)) / 2) / ratio;
                translatey = translatey + ((getHeight() - (view.getHeight() * ratio)) / 2) / ratio;
                scalex = ratio;
                scaley = ratio;
            } else {
                // Stretch mode gives each axis its own ratio, so the aspect is not kept: a 200 by
                // 100 view in a 400 by 400 panel gives scalex 2 and scaley 4, with the view's
                // corner at the panel's corner.
                Rectangle2D view = diagram.getViewRect();
                translatex = -view.getX();
                translatey = -view.getY();
                scalex = getWidth() / view.getWidth();
                scaley = getHeight() / view.getHeight();
            }
            repaint();
        } catch (Exception ex) {}
    }
    
    /**
     * Multiplies both scales by increment while keeping the world point under panel pixel (x, y)
     * fixed. With d the world distance from pixel (0, 0) to (x, y), translate becomes translate -
     * d + d / increment. From scale 1, translate 0, x 100 and increment 2: d is 100, translatex
     * becomes -50, and pixel 100 then maps to 100 / 2 + 50 = 100 as before.
     */
    private void zoom(double increment, double x, double y) {
        try {
            if(lockNavigation) return;
            // A step that would take either scale below 0.1 is dropped whole rather than clamped:
            // at 0.105, a 10/11 step giving about 0.095 leaves the scale at 0.105.
            if (scalex * increment < 0.1) return;
            if (scaley * increment < 0.1) return;
            Point2D O = windowToWorld(0, 0);
            Point2D P = windowToWorld(x, y);
            double tx = P.getX() - O.getX();//Dist
            double ty = P.getY() - O.getY();//Dist
            translatex -= tx;//Orig
            translatey -= ty;//Orig
            scalex *= increment;
            scaley *= increment;
            translatex += tx / increment;//Orig
            translatey += ty / increment;//Orig
            // Reapplies each layer's zoom range for the new scale; fit does not call it.
            zoomLayer();
        } catch (Exception ex) {}
        repaint();
    }
    
    /**
     * For each listed layer, decides from its zoom range at scalex and its art.display choice
     * whether it should show, and writes display only when that differs, pushing the value down to
     * its descendants. An exception on one layer ends the loop for the rest.
     */
    private void zoomLayer() {
        try {
            for (String layer : llayer) {
                SVGElement element = ArticScalableVectorGraphics.getLayer(diagram, layer);
                double minZoom = ArticScalableVectorGraphics.getAttributeDouble(diagram, layer, "art.minzoom");
                double maxZoom = ArticScalableVectorGraphics.getAttributeDouble(diagram, layer, "art.maxzoom");
                boolean showlayer = minZoom == 0 && maxZoom == 0 || minZoom > maxZoom || scalex >= minZoom && scalex <= maxZoom;
                // art.display none, set by the file or the Layers menu, hides the layer at any
                // scale.
                showlayer = showlayer && !ArticScalableVectorGraphics.getAttributeString(diagram, layer, "art.display").equalsIgnoreCase("none");
                String display = ArticScalableVectorGraphics.getAttributeString(diagram, layer, "display");
                if (showlayer && display.equalsIgnoreCase("none")) {
                    ArticScalableVectorGraphics.setAttribute(element, "display", AnimationElement.AT_CSS, "inline", 99999);
                }
                if (!showlayer && !display.equalsIgnoreCase("none")) {
                    ArticScalableVectorGraphics.setAttribute(element, "display", AnimationElement.AT_CSS, "none", 99999);
                }
            }
        } catch (Exception ex) {}
    }
    
    /**
     * Applies the data-driven rules to every top-level element of the diagram against the given
     * object; nothing is repainted here.
     */
    public static void revalidate(SVGDiagram diagram, Object object) {
        for(int i=0; i < diagram.getRoot().getNumChildren(); i++) {
            revalidate(diagram.getRoot().getChild(i), object);
        }
    }
    
    /**
     * Visits the element's children before the element itself. Only elements with art.sensitive
     * change; art.field names the property read from object, and the rules sit in attributes named
     * after it, so field speed uses art.field.speed.visibility, .text, .color and .style. A
     * failure, such as a text rule on a non-Text element, ends work on that element only, since
     * each child call catches its own.
     */
    public static void revalidate(SVGElement element, Object object) {
        try {
            for(int i=0; i < element.getNumChildren(); i++) {
                revalidate(element.getChild(i), object);
            }
            String sensitive = ArticScalableVectorGraphics.getAttributeString(element, "art.sensitive");
            if(sensitive != null) {
                String field = ArticScalableVectorGraphics.getAttributeString(element, "art.field");
                String visibility = ArticScalableVectorGraphics.getAttributeString(element, "art.field." + field + ".visibility");
                String text = ArticScalableVectorGraphics.getAttributeString(element, "art.field." + field + ".text");
                String color = ArticScalableVectorGraphics.getAttributeString(element, "art.field." + field + ".color");
                String style = ArticScalableVectorGraphics.getAttributeString(element, "art.field." + field + ".style");
                // A null field is matched and shown as the text "null".
                Object objectValue = String.valueOf(ArticReflection.getValue(object, field));
                // visibility holds one evaluate rule; a match sets display inline and a miss sets
                // none.
                if(visibility != null) {
                    boolean show = evaluate(visibility, objectValue.toString());
                    if(show) {
                        ArticScalableVectorGraphics.setAttribute(element, "display", AnimationElement.AT_AUTO, "inline", 99999);
                    }else {
                        ArticScalableVectorGraphics.setAttribute(element, "display", AnimationElement.AT_AUTO, "none", 99999);
                    }
                }
                // Three text forms: an empty rule shows the raw value, a rule containing @ is a
                // template (@ km/h with value 50 shows 50 km/h), and anything else is a JSON array
                // of Value and Text entries. The cast means a text rule works only on a Text
                // element.
                if(text != null) {
                    Text svgtext = (Text)element;
                    if(text.length() == 0) {
                        svgtext.getContent().set(0, objectValue.toString());
                        svgtext.rebuild();
                    } else if(text.contains("@")) {
                        svgtext.getContent().set(0, text.replace("@", objectValue.toString()));
                        svgtext.rebuild();
                    } else {
                        // Every matching entry overwrites the first content item, so when several
                        // match, the last in the array wins.
                        MyText[] colortext = (MyText[]) Serialization.deserialize(MyText[].class, text);
                        for(MyText tx : colortext) {
                            if(evaluate(tx.value, objectValue.toString())) {
                                svgtext.getContent().set(0, tx.text);
                                svgtext.rebuild();
                            }
                        }
                    }
                }
                // Each entry whose Value matches sets fill and fill-opacity, so the last matching
                // entry wins; MyColor supplies the colour and opacity, from RGB and A or derived
                // from RGBA.
                if(color != null) {
                    MyColor[] colort = (MyColor[]) Serialization.deserialize(MyColor[].class, color);
                    for(MyColor cl : colort) {
                        if(evaluate(cl.value, objectValue.toString())) {
                            ArticScalableVectorGraphics.setAttribute(element, "fill", AnimationElement.AT_AUTO, cl.getRGB(), 9999);
                            ArticScalableVectorGraphics.setAttribute(element, "fill-opacity", AnimationElement.AT_AUTO, cl.getA(), 9999);
                        }
                    }
                }
                // Style entries are matched by case-insensitive equality, not evaluate, so
                // operators such as >= are compared as plain text; each matching entry sets all of
                // its name and value pairs.
                if(style != null) {
                    MyAttributes[] back = (MyAttributes[]) Serialization.deserialize(MyAttributes[].class, style);
                    for(MyAttributes at : back) {
                        if(at.value.equalsIgnoreCase(objectValue.toString())) {
                            for(MyAttribute attribute : at.attributes) {
                                ArticScalableVectorGraphics.setAttribute(element, attribute.name, AnimationElement.AT_AUTO, attribute.value, 9999);
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {}
    }
    
    /**
     * One text rule from JSON: when evaluate matches Value against the field value, Text becomes
     * the displayed content.
     */
    private static class MyText {
        @JsonProperty("Value")
        public String value = null;
        @JsonProperty("Text")
        public String text = null;
    }
    
    /**
     * One colour rule; RGB and A may be given directly, or derived from an RGBA string whose first
     * seven characters are the colour and whose next two are a hex alpha.
     */
    private static class MyColor {
        @JsonProperty("Value")
        public String value = null;
        @JsonProperty("RGBA")
        public String rgba = null;
        @JsonProperty("RGB")
        public String rgb = null;
        @JsonProperty("A")
        public String a = null;
        
        /**
         * Takes the first seven characters of rgba and caches them in rgb, so #ff000080 gives
         * #ff0000.
         */
        public String getRGB() {
            if(rgb == null) rgb = rgba.substring(0, 7);
            return rgb;
        }
        
        /**
         * Turns characters 8 and 9 of rgba from hex into an opacity between 0 and 1 and caches it
         * as text: #ff000080 gives 128 / 255, written as 0.5019608.
         */
        public String getA() {
            if(a == null) a = "" + (Integer.parseInt(rgba.substring(7, 9), 16) / 255f);
            return a;
        }
    }

    /**
     * One style rule: when Value equals the field value, each listed attribute is set; the default
     * empty array makes an entry without Attributes apply nothing.
     */
    private static class MyAttributes {
        @JsonProperty("Value")
        public String value = null;
        @JsonProperty("Attributes")
        public MyAttribute[] attributes = new MyAttribute[0];
    }

    private static class MyAttribute {
        @JsonProperty("Name")
        public String name = null;
        @JsonProperty("Value")
        public String value = null;
    }
    
    /**
     * Tests the actual value (value2) against a rule (value1) made of an operator and a number, so
     * >= 50 with 60 is true. Operators are tried in this order because contains would otherwise
     * send >= into the > or = branch, whose leftover text would not parse. A rule with no operator
     * is a case-insensitive string comparison, so open matches OPEN.
     */
    private static boolean evaluate(String value1, String value2) {
        try {
            if(value1.contains("!=")) {
                // replace removes the operator wherever it appears, and trim allows spaces around
                // the number.
                Double number1 = Double.parseDouble(value1.replace("!=", "").trim());
                Double number2 = Double.parseDouble(value2);
                return number1.doubleValue() != number2.doubleValue();
            } else if(value1.contains("<>")) {
                Double number1 = Double.parseDouble(value1.replace("<>", "").trim());
                Double number2 = Double.parseDouble(value2);
                return number1.doubleValue() != number2.doubleValue();
            } else if(value1.contains(">=")) {
                Double number1 = Double.parseDouble(value1.replace(">=", "").trim());
                Double number2 = Double.parseDouble(value2);
                return number2 >= number1;
            } else if(value1.contains("<=")) {
                Double number1 = Double.parseDouble(value1.replace("<=", "").trim());
                Double number2 = Double.parseDouble(value2);
                return number2 <= number1;
            } else if(value1.contains(">")) {
                Double number1 = Double.parseDouble(value1.replace(">", "").trim());
                Double number2 = Double.parseDouble(value2);
                return number2 > number1;
            } else if(value1.contains("<")) {
                Double number1 = Double.parseDouble(value1.replace("<", "").trim());
                Double number2 = Double.parseDouble(value2);
                return number2 < number1;
            } else if(value1.contains("=")) {
                Double number1 = Double.parseDouble(value1.replace("=", "").trim());
                Double number2 = Double.parseDouble(value2);
                return number1.doubleValue() == number2.doubleValue();
            }
            return value1.equalsIgnoreCase(value2);
        } catch (NumberFormatException ex) {
            // A value or rule that is not a number never matches a numeric rule.
            return false;
        }
    }
    
    /**
     * Sets the attribute on the element and recursively on its descendants down to ttl levels: ttl
     * 0 sets only the element, ttl 1 also its direct children. A failure on one element is ignored
     * and its children are still visited.
     */
    public static void setAttribute(SVGElement element, String name, int attributeType, String value, int ttl) {
        if (ttl < 0) return;
        try {
            element.setAttribute(name, attributeType, value);
        } catch (Exception ex) {}
        for (int i = 0; i < element.getNumChildren(); i++) {
            setAttribute(element.getChild(i), name, attributeType, value, ttl - 1);
        }
    }
}
