/*
 * Shows an SVG diagram inside a button-derived Swing component and lets the user pan and zoom it
 * with the mouse, the wheel and eight overlay buttons. Loading parses the bytes with SVGUniverse,
 * records each top-level layer's label and its user visibility in an art.display attribute, then
 * fits the view. The view state is a scale pair and a translation pair in world units: paint
 * applies scale then translate, and windowToWorld inverts that, so each pan and zoom handler edits
 * only these fields and asks for a repaint. The popup menu, showLayer, hideLayers and zoomLayer
 * all write layer visibility to the display attribute, and zoomLayer combines art.display with
 * each layer's art.minzoom and art.maxzoom range.
 */
package belvevia.maps;

import art.library.gui.FlatGUI;
import art.library.gui.flat.FlatButton;
import art.library.gui.flat.FlatMenu;
import art.library.gui.flat.FlatMenuItemCheck;
import art.library.gui.flat.FlatPopupMenu;
import art.library.utils.ArticScalableVectorGraphics;
import art.library.utils.resources.Resources;

import com.kitfox.svg.SVGDiagram;
import com.kitfox.svg.SVGElement;
import com.kitfox.svg.SVGUniverse;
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
 * Overrides paint without calling super, so Swing never draws the button's own look or its child
 * components; the overlay buttons are drawn by hand in paintMenu and paintPanTiltZoom.
 */
public class PanelScaleVectorGraphics extends JButton {

	/**
	 * Null until a load succeeds; while it is null, paint, fit and the layer methods fail inside
	 * their own catch blocks.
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
	 * When true, fit and zoom return at once, dragging does not pan, and the navigation buttons
	 * are not painted.
	 */
	private boolean lockNavigation = false;
	/**
	 * Selects between a uniform scale that keeps the aspect ratio (false) and a stretch that fills
	 * both axes (true) in fit.
	 */
	private boolean fitToPage = false;

	/**
	 * Screen pixels per world unit; a screen point is (world + translate) * scale.
	 */
	private double scalex = 1;
	private double scaley = 1;
	
	private boolean dragging = false;
	/**
	 * Offset in world units, added before scaling, so a pan of p screen pixels changes it by p /
	 * scale.
	 */
	private double translatex = 0.0;
	private double translatey = 0.0;

	// viewport coordinate begin dragging
	// variables for mouse drag on navigation
	private double viewportx = 0;
	private double viewporty = 0;

	// world device coordinate
	private double worldx = 0;
	/**
	 * World point under the last press, derived from the viewport coordinates.
	 */
	private double worldy = 0;
	
	// world dragging coordinate
	private double worlddraggingx = 0;
	private double worlddraggingy = 0;
	
	/**
	 * Set on each press from getSelected, which returns null, so a drag always pans unless
	 * navigation is locked.
	 */
	private Object selectedObject = null;

	/**
	 * Labels of the root's layer groups in document order; the menu, zoomLayer and hideLayers all
	 * look layers up by these labels.
	 */
	private List<String> llayer = new ArrayList<>();
	private List<String> ldevice = new ArrayList<>();

	/**
	 * A single repeat timer shared by the arrow and zoom buttons; each press stops the running one
	 * before starting its own, so only one repeats at a time.
	 */
	private javax.swing.Timer timer = null;

	public PanelScaleVectorGraphics() {
		initialise();
		events();
	}

	public PanelScaleVectorGraphics(File file) {
		// The diagram is loaded before the buttons exist, so this first fit runs while the
		// component has zero size; fit runs again on the first resize or show.
		reload(file);
		initialise();
		events();
	}

	public PanelScaleVectorGraphics(byte [] data) {
		reload(data);
		initialise();
		events();
	}
	
	public SVGDiagram getDiagram() {
		return diagram;
	}

	@Override
	public boolean isValid() {
		// Valid once laid out, and only while a diagram is loaded.
		return diagram != null && super.isValid();
	}

	private boolean showButtonLayers = true;
	private boolean showButtonDevices = true;
	private boolean showButtonNavigation = true;

	/**
	 * The flag is read only when showMenu builds the popup, so the change applies to the next menu
	 * opened.
	 */
	public void disableOptionLayers() {
		showButtonLayers = false;
	}

	public void disableOptionDevices() {
		showButtonDevices = false;
	}

	public void disableOptionNavigation() {
		showButtonNavigation = false;
		// Removing the buttons also stops them receiving clicks; later menus leave out the
		// Navigation submenu.
		remove(buttonMenu);
		remove(buttonTop);
		remove(buttonLeft);
		remove(buttonBottom);
		remove(buttonRight);
		remove(buttonCenter);
		remove(buttonMinus);
		remove(buttonPlus);
	}

	public void enableOptionLayers() {
		showButtonLayers = true;
	}

	public void enableOptionDevices() {
		showButtonDevices = true;
	}

	public void enableOptionNavigation() {
		// Removing first keeps a button from being added twice when navigation is already on.
		disableOptionNavigation();
		add(buttonMenu);
		add(buttonTop);
		add(buttonLeft);
		add(buttonBottom);
		add(buttonRight);
		add(buttonCenter);
		add(buttonMinus);
		add(buttonPlus);
		showButtonNavigation = true;
	}

	public void hideLayers() {
		try {
			// The outer try wraps the whole loop, so a failure for one layer stops the loop and
			// leaves the later layers unchanged.
			for(String layer:llayer) {
				SVGElement element = ArticScalableVectorGraphics.getLayer(diagram, layer);
				// addAttribute is tried first and its failure ignored, so the attribute exists
				// before setAttribute updates it; art.display holds the user's choice, which
				// zoomLayer honours.
				try { element.addAttribute("art.display", AnimationElement.AT_CSS, "none"); } catch (Exception ex) { }
				element.setAttribute("art.display", AnimationElement.AT_CSS, "none");
				// display is the value that zoomLayer and the Layers menu test for visibility.
				ArticScalableVectorGraphics.setAttribute(element, "display", AnimationElement.AT_CSS, "none", 99999);
			}
		} catch (Exception e) {
            e.printStackTrace();
		}
	}

	public void showLayer(String name) {
		try {
			// Any failure is ignored; like hideLayers this requests no repaint, so the caller must
			// repaint.
			SVGElement element = ArticScalableVectorGraphics.getLayer(diagram, name);
			try { element.addAttribute("art.display", AnimationElement.AT_CSS, "inline"); } catch (Exception ex) { }
			element.setAttribute("art.display", AnimationElement.AT_CSS, "inline");
			ArticScalableVectorGraphics.setAttribute(element, "display", AnimationElement.AT_CSS, "inline", 99999);
		} catch(Exception e) {
			
		}
	}


	/////////////////////////////////////////////////////////////////////
	//
	// load SVG (setup)
	//
	/////////////////////////////////////////////////////////////////////

	/**
	 * A file that cannot be read is a failed load, as in reload(byte[]): the diagram is dropped, so
	 * getDiagram() returns null and isValid() is false.
	 */
	public void reload(File file) {
		try {
			// Parsing goes through reload(byte[]), so both load paths fill llayer and fit the view
			// the same way.
			reload(Files.readAllBytes(file.toPath()));
		} catch(Exception e) {
			diagram = null;
		}
		repaint();
	}
	
	public void reload(byte [] data) {
		SVGUniverse svgUniverse = null;
		// Cleared first, so a failed parse leaves no stale diagram behind.
		diagram = null;

		try {
			try {
				ByteArrayInputStream bis = new ByteArrayInputStream(data);
				svgUniverse = new SVGUniverse();
				svgUniverse.setVerbose(false);
				diagram = svgUniverse.getDiagram(svgUniverse.loadSVG(bis, "diagram", true));

				llayer.clear();
				// Only direct children of the root are scanned; nested groups are never listed as
				// layers.
				for(int i = 0; i < diagram.getRoot().getNumChildren(); i++) {
					try {
						SVGElement child = diagram.getRoot().getChild(i);
						// A child missing either attribute throws here and the inner catch skips
						// it, so only labelled layer groups are listed.
						String label = child.getPresAbsolute("inkscape:label").getStringValue();
						String groupMode = child.getPresAbsolute("inkscape:groupmode").getStringValue();

						if (groupMode.equalsIgnoreCase("layer")) {
							String display = ArticScalableVectorGraphics.getAttributeString(child, "display");
							// A layer with no display attribute is given display inline, so later
							// reads of display in zoomLayer and the menu find a value.
							if (display == null) {
								child.addAttribute("display", AnimationElement.AT_CSS, "inline");
								display = ArticScalableVectorGraphics.getAttributeString(child, "display");
							}
							if (display != null) {
								// A layer hidden in the file starts hidden: both display and
								// art.display become none, so zoomLayer keeps it hidden until the
								// user ticks it in the menu.
								if (display.equalsIgnoreCase("none")) {
									ArticScalableVectorGraphics.setAttribute(child, "display", AnimationElement.AT_CSS, "none", 99999);
									child.addAttribute("art.display", AnimationElement.AT_CSS, "none");
								} else {
									child.addAttribute("art.display", AnimationElement.AT_CSS, "inline");
								}
							}

							// A repeated label is added again and then produces a second menu
							// entry.
							llayer.add(label);
						}
					} catch(Exception e) {
					}
				}

			} catch(Exception e) {
				diagram = null;
			}
		} catch(Exception e) {
			
		}
		// fit runs even when loading failed; with a null diagram it throws inside its own catch
		// and leaves the view unchanged.
		fit();
	}


	/////////////////////////////////////////////////////////////////////
	//
	// paint
	//
	/////////////////////////////////////////////////////////////////////

	@Override
	public void paint(Graphics graphics) {
		// With no diagram, render throws after the white clear, and the catch leaves a blank panel
		// without overlay buttons.
		try {
			java.awt.Graphics2D g2 = (java.awt.Graphics2D) graphics;

			g2.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setRenderingHint(java.awt.RenderingHints.KEY_RENDERING, java.awt.RenderingHints.VALUE_RENDER_QUALITY);
			g2.setRenderingHint(java.awt.RenderingHints.KEY_TEXT_ANTIALIASING, java.awt.RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB);
			g2.setRenderingHint(java.awt.RenderingHints.KEY_DITHERING, java.awt.RenderingHints.VALUE_DITHER_DEFAULT);
			g2.setRenderingHint(java.awt.RenderingHints.KEY_FRACTIONALMETRICS, java.awt.RenderingHints.VALUE_FRACTIONALMETRICS_ON);
			g2.setRenderingHint(java.awt.RenderingHints.KEY_INTERPOLATION, java.awt.RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			g2.setRenderingHint(java.awt.RenderingHints.KEY_ALPHA_INTERPOLATION, java.awt.RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);
			g2.setRenderingHint(java.awt.RenderingHints.KEY_COLOR_RENDERING, java.awt.RenderingHints.VALUE_COLOR_RENDER_QUALITY);
			g2.setRenderingHint(java.awt.RenderingHints.KEY_STROKE_CONTROL, java.awt.RenderingHints.VALUE_STROKE_DEFAULT);
			g2.setBackground(Color.white);
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

			// Clearing in device pixels before the transform covers the whole panel.
			g2.clearRect(0, 0, getWidth(), getHeight());

			// Scaling before translating puts translate in world units: with scale 2 and translate
			// 10, world 40 lands at screen (40 + 10) * 2 = 100.
			g2.scale(scalex, scaley);
			g2.translate(translatex, translatey);

			diagram.render(g2);

			// Undone in reverse order, so the overlay buttons are drawn in plain panel pixels.
			g2.translate(-translatex, -translatey);
			g2.scale(1.0 / scalex, 1.0 / scaley);

			g2.scale(1, 1);
			g2.translate(0,0);
			g2.setColor(Color.red);

			// Only this focused paint sets the buttons' bounds, so they take clicks only after it
			// has run once, and they keep those bounds after focus is lost.
			if (isFocusOwner()) {
				paintMenu(g2);
				paintPanTiltZoom(g2);
			}
		} catch(Exception e) {
			
		}
	}


	/////////////////////////////////////////////////////////////////////
	//
	// initializa variables
	//
	/////////////////////////////////////////////////////////////////////

	private void initialise() {
		buttonMenu = new FlatButton(); 
		buttonMenu.setIcon(Resources.getResourceURL("data/art.client/icons/24x24/menu.png"));
		// With the null layout below, preferred sizes are ignored; the real bounds come from
		// paintMenu and paintPanTiltZoom.
		buttonMenu.setPreferredSize(new Dimension(buttonMenu.getStringWidth(), 0));
		buttonMenu.setHorizontalAlignment(SwingConstants.CENTER);
		buttonMenu.setHorizontalTextPosition(SwingConstants.CENTER);
		buttonMenu.getLook().focus = false;
		buttonMenu.getLook().borderRollover = false;
		buttonMenu.getLook().borderSelected = false;
		buttonMenu.getLook().colorBackgroundSelected = null;
		buttonMenu.getLook().colorBackgroundRollover = null;
		buttonMenu.revalidate();
		buttonMenu.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// In autopos mode the popup is placed relative to the menu button, and the
				// coordinates passed here are ignored.
				showMenu(0, 0, true);
				repaint();
			}
		});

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

		// With a null layout, children keep whatever bounds the paint code gives them and have
		// zero size until then.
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

	private void events() {
		
		// Refits on every resize and show, which discards the user's pan and zoom unless
		// navigation is locked.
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
		
		//////////////////////////////////////////////////////////////////////
		//
		// Navigation
		//
		//////////////////////////////////////////////////////////////////////

		buttonTop.addMouseListener(new MouseAdapter() {
			@Override
            public void mousePressed(MouseEvent e) {
                if (timer != null) timer.stop();
                // Adding 30 / scale world units moves the drawing 30 screen pixels down at any
                // zoom; at scale 2 that is 15 world units.
                translatey = translatey + 30.0 / scaley;
                repaint();
                // Repeats the same step every 100 ms while the button is held; the Swing timer
                // fires on the event thread, the same thread as paint.
                timer = new Timer(100, new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent evt) {
                    	translatey = translatey + 30.0 / scaley;
        				repaint();
                    }
                });
                timer.start();
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                // Nulling it lets the next press see that nothing is running.
                if (timer != null) timer.stop();
                timer = null;
            }
		});

		buttonBottom.addMouseListener(new MouseAdapter() {
			@Override
            public void mousePressed(MouseEvent e) {
                if (timer != null) timer.stop();
                // Each step moves the drawing 30 screen pixels up.
                translatey = translatey - 30.0 / scaley;
                repaint();
                timer = new Timer(100, new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent evt) {
                    	translatey = translatey - 30.0 / scaley;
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


		buttonLeft.addMouseListener(new MouseAdapter() {
			@Override
            public void mousePressed(MouseEvent e) {
                if (timer != null) timer.stop();
                // Each step shifts the drawing 30 screen pixels to the right.
                translatex = translatex + 30.0 / scalex;
                repaint();
                timer = new Timer(100, new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent evt) {
                    	translatex = translatex + 30.0 / scalex;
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

		buttonRight.addMouseListener(new MouseAdapter() {
			@Override
            public void mousePressed(MouseEvent e) {
                if (timer != null) timer.stop();
                // Each step shifts the drawing 30 screen pixels to the left.
                translatex = translatex - 30.0 / scalex;
                repaint();
                timer = new Timer(100, new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent evt) {
                    	translatex = translatex - 30.0 / scalex;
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

		buttonCenter.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Restores the fitted view and discards pan and zoom.
				fit();
			}
		});

		buttonMinus.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				if (timer != null) timer.stop();
				// Zooms out about the panel centre by 1/1.1 per step until zoom's 0.1 floor stops
				// it.
				zoom(1.0/1.1, getWidth() / 2, getHeight() / 2);

				timer = new Timer(100, new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent evt) {
						zoom(1.0/1.1, getWidth() / 2, getHeight() / 2);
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

		buttonPlus.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				if (timer != null) timer.stop();
				// Zooms in by 1.1 per step with no upper bound; ten steps give about 2.59 times.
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

		//////////////////////////////////////////////////////////////////////
		//
		// mouse
		//
		//////////////////////////////////////////////////////////////////////

		addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				setCursor(FlatGUI.lookDesign.getCursor("cursor.pressed"));

				// device mouse coordinate
				viewportx = e.getX();
				viewporty = e.getY();
				// Converts the press point to world units with the same formula as windowToWorld.
				worldx = (viewportx / scalex) - translatex;
				worldy = (viewporty / scaley) - translatey;

				selectedObject = getSelected(worldx, worldy);

				// A right press opens the menu at the pointer instead of running the menu-button
				// hit test.
				if (SwingUtilities.isRightMouseButton(e)){
					showMenu(e.getX(), e.getY(), false);
				} else {
					// This hit area for the menu button is checked in panel pixels, independent of
					// the button's own bounds, where paintMenu places the button.
					Rectangle rectangle = new Rectangle(4, getHeight() - buttonMenu.getHeight() - 4, buttonMenu.getWidth(), buttonMenu.getHeight());
					if (rectangle.contains(e.getX(), e.getY())) {
						showMenu(e.getX(), e.getY(), true);
						repaint();
						return;
					}
				}

				repaint();
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				dragging = false;
				setCursor(FlatGUI.lookDesign.getCursor("cursor.hand"));
				repaint();
			}
		});

		addMouseMotionListener(new MouseMotionAdapter() {
			@Override
			public void mouseMoved(MouseEvent e) {
			}

			@Override
			public void mouseDragged(MouseEvent e) {
				try {
					dragging = true;

					// World point under the pointer during the drag, computed with the
					// windowToWorld formula.
					worlddraggingx = e.getX() / scalex - translatex;
					worlddraggingy = e.getY() / scaley - translatey;
					
					if (selectedObject == null && !lockNavigation) {
						// change viewport and navigation across the world
						double tx = (e.getX() - viewportx) / scalex;
						double ty = (e.getY() - viewporty) / scaley;

						viewportx = e.getX();
						viewporty = e.getY();
						
						translatex = translatex + tx;
						translatey = translatey + ty;
					}
				} catch (Exception ex) {
					
				}

				repaint();
			}
		});

		addMouseWheelListener(new MouseWheelListener() {
			@Override
			public void mouseWheelMoved(MouseWheelEvent e) {
				// A rotation of -1 gives 1.1 and +1 gives 0.9; a rotation of 10 or more gives 0 or
				// less, which zoom rejects through its 0.1 floor.
				float increment = 1f +  (-e.getWheelRotation() / 10f);

				// The pointer's screen position minus the panel's screen origin gives the zoom
				// centre in panel pixels.
				Point mousePoint = MouseInfo.getPointerInfo().getLocation();
				Point panelPoint = PanelScaleVectorGraphics.this.getLocationOnScreen();

				double x = mousePoint.getX() - panelPoint.getX();
				double y = mousePoint.getY() - panelPoint.getY();

				zoom(increment, x, y);
			}
		});
	}


	/////////////////////////////////////////////////////////////////////
	//
	// user walk around navigation
	//
	/////////////////////////////////////////////////////////////////////

	public void paintMenu(Graphics2D g2) {
		int x = 4;
		// Uses the button's current height, which the previous call set to 32; the press handler
		// tests the same rectangle.
		int y = getHeight() - buttonMenu.getHeight() - 4;
		buttonMenu.setBounds(x, y, 32, 32);
		paintComponent(buttonMenu, g2);
	}

	public void paintPanTiltZoom(Graphics2D g2) {
		// When locked, the buttons are not painted and keep their last bounds.
		if (lockNavigation) return;
		
		// navigation buttons laid out from the right edge, 16 px margin
		int x = getWidth() - 16 - 10 - 48;
		// With a width of 800: centre (726, 46), top (726, 12), bottom (726, 80), left (692, 46),
		// right (760, 46), plus (692, 96), minus (760, 96), which is a cross with 34 px steps and
		// the zoom buttons below its sides.
		int y = 46;
		buttonCenter.setBounds(x, y, 32, 32);
		paintComponent(buttonCenter, g2);

		x = getWidth() - 16 - 10 - 48;
		y = 12;
		buttonTop.setBounds(x, y, 32, 32);
		paintComponent(buttonTop, g2);

		x = getWidth() - 16 - 20 - 72;
		y = 46;
		buttonLeft.setBounds(x, y, 32, 32);
		paintComponent(buttonLeft, g2);

		x = getWidth() - 16 - 10 - 48;
		y = 80;
		buttonBottom.setBounds(x, y, 32, 32);
		paintComponent(buttonBottom, g2);

		x = getWidth() - 16 - 24;
		y = 46;
		buttonRight.setBounds(x, y, 32, 32);
		paintComponent(buttonRight, g2);

		x = getWidth() - 16 - 24;
		y = 96;
		buttonMinus.setBounds(x, y, 32, 32);
		paintComponent(buttonMinus, g2);

		x = getWidth() - 16 - 20 - 72;
		y = 96;
		buttonPlus.setBounds(x, y, 32, 32);
		paintComponent(buttonPlus, g2);
	}

	public void paintComponent(Component component, Graphics2D g2) {
		try {
			// The pointer position relative to the panel decides the hover state; the button under
			// the pointer is drawn opaque, and each other button at 40 percent.
			Point mousePoint = MouseInfo.getPointerInfo().getLocation();
			Point panelPoint = PanelScaleVectorGraphics.this.getLocationOnScreen();

			double mousex = mousePoint.getX() - panelPoint.getX();
			double mousey = mousePoint.getY() - panelPoint.getY();

			Rectangle bounds = component.getBounds();
			// Translating to the button's origin lets it paint itself at (0, 0), and the reverse
			// translate afterwards restores the origin for the next button.
			g2.translate(bounds.x, bounds.y);

			if (bounds.contains(mousex, mousey))
				g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1f));
			else 
				g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.4f));

			component.paint(g2);
			g2.translate(-1 * bounds.x, -1 * bounds.y);
		} catch (Exception e) {

		}
	}


	/////////////////////////////////////////////////////////////////////
	//
	// show menu
	//
	/////////////////////////////////////////////////////////////////////

	private void showMenu(int x, int y, boolean autopos) {
		// A new popup is built on every call, so it reflects the current flags, layers and zoom.
		FlatPopupMenu popupMenu = new FlatPopupMenu();

		// menu navigation
		if (showButtonNavigation) {
			FlatMenu menuNavigation = new FlatMenu();
			menuNavigation.setText("Navigation");
			menuNavigation.setIcon(Resources.getResourceURL("data/art.client/icons/24x24/earth.png"));

			FlatMenuItemCheck item = new FlatMenuItemCheck();
			item.setText("Lock navigation");
			item.setStayOpen(true);
			item.setIcon(Resources.getResourceURL("data/art.client/icons/24x24/globe.png"));
			item.setSelected(lockNavigation);
			item.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Read back from the item on each change; it takes effect on the next fit,
					// zoom, drag or paint.
					lockNavigation = ((FlatMenuItemCheck)e.getSource()).isSelected();
				}
			});
			menuNavigation.add(item);

			FlatMenuItemCheck item2 = new FlatMenuItemCheck();
			item2.setText("Fit to page");
			item2.setStayOpen(true);
			item2.setIcon(Resources.getResourceURL("data/art.client/icons/24x24/adjust-page.png"));
			item2.setSelected(fitToPage);
			item2.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					FlatMenuItemCheck item = (FlatMenuItemCheck)e.getSource();
					fitToPage = item.isSelected();
					// Refits at once so the chosen mode shows; fit still returns early if
					// navigation is locked.
					fit();
				}
			});
			menuNavigation.add(item2);
			
			popupMenu.add(menuNavigation);
		}
		

		// menu layers
		if (showButtonLayers) {
			try {
				FlatMenu menuLayers = new FlatMenu();
				menuLayers.setText("Layers");
				menuLayers.setIcon(Resources.getResourceURL("data/art.client/icons/24x24/layers.png"));

				//////////////////////////////////////////////////////////////////////////
				// hide layers not exists for minzoom and max zoom
				//////////////////////////////////////////////////////////////////////////

				for(String layer:llayer) {
					double minZoom = ArticScalableVectorGraphics.getAttributeDouble(diagram, layer, "art.minzoom");
					double maxZoom = ArticScalableVectorGraphics.getAttributeDouble(diagram, layer, "art.maxzoom");
					// A layer is shown when both bounds are zero, when min exceeds max, or when
					// scalex lies in [min, max]; for example, min 0.5 and max 2 at scalex 3 hide
					// it. Only scalex is tested, so after a stretched fit the horizontal scale
					// decides.
					boolean showlayer = (minZoom == 0 && maxZoom == 0) || minZoom > maxZoom || (scalex >= minZoom && scalex  <= maxZoom);
					if (!showlayer) {
						SVGElement element = ArticScalableVectorGraphics.getLayer(diagram, layer);
						// Out-of-range layers are forced to display none and left out of the menu,
						// so they cannot be toggled at this zoom.
						ArticScalableVectorGraphics.setAttribute(element, "display", AnimationElement.AT_CSS, "none", 99999);
						continue;
					}

					FlatMenuItemCheck item = new FlatMenuItemCheck();
					item.setName(layer);
					item.setText(layer);
					item.setStayOpen(true);
					// A tick means the layer's display is not none; because of the outer try, any
					// failure here drops the whole Layers submenu.
					item.setSelected(!ArticScalableVectorGraphics.getAttributeString(diagram, item.getName(), "display").equalsIgnoreCase("none"));
					item.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							try {
								SVGElement element = ArticScalableVectorGraphics.getLayer(diagram, ((FlatMenuItemCheck)e.getSource()).getName());
								// item is this iteration's own checkbox, captured by the listener;
								// writing art.display as well as display keeps zoomLayer from
								// undoing the user's choice.
								if (!item.isSelected()) {
									element.setAttribute("art.display", AnimationElement.AT_CSS, "none");
									ArticScalableVectorGraphics.setAttribute(element, "display", AnimationElement.AT_CSS, "none", 99999);
								} else {
									element.setAttribute("art.display", AnimationElement.AT_CSS, "inline");
									ArticScalableVectorGraphics.setAttribute(element, "display", AnimationElement.AT_CSS, "inline", 99999);
								}
								repaint();
							} catch (Exception ex){

							}
						}
					});
					if (showlayer) menuLayers.add(item);
				}
				popupMenu.add(menuLayers);
			} catch (Exception ex) {

			}
		}

		// menu devices
		if (showButtonDevices) {
			FlatMenu menuDevices = new FlatMenu();
			menuDevices.setText("Devices");
			menuDevices.setIcon(Resources.getResourceURL("data/art.client/icons/24x24/geometrical-shapes-group.png"));

			popupMenu.add(menuDevices);
		}

		popupMenu.pack();

		if (autopos) {
			// The popup's left edge goes to the menu button, and it is moved up by its preferred
			// height plus its height after pack, so it opens above the button.
			popupMenu.show(PanelScaleVectorGraphics.this, buttonMenu.getX(), buttonMenu.getY() - (int) popupMenu.getPreferredSize().getHeight() - popupMenu.getHeight());	
		} else {
			popupMenu.show(PanelScaleVectorGraphics.this, x, y);
		}
	}


	/////////////////////////////////////////////////////////////////////
	//
	// transform screen viewport coordinates into world coordinates
	//
	/////////////////////////////////////////////////////////////////////

	private Point2D windowToWorld(double x, double y){
		// Inverse of the paint transform: world = screen / scale - translate. With scale 2 and
		// translate 10, screen 100 gives 40.
		double wx = (x / scalex) - translatex;
		double wy = (y / scaley) - translatey;
		return new Point2D.Double(wx, wy);
	}


	/////////////////////////////////////////////////////////////////////
	//
	// get element svg if is selected
	//
	/////////////////////////////////////////////////////////////////////
	
	/**
	 * get element svg if is selected
	 */
	private Object getSelected(double x, double y) {
		return null;
	}


	/////////////////////////////////////////////////////////////////////
	//
	// zoom
	//
	/////////////////////////////////////////////////////////////////////

	/**
	 * fit
	 */
	private void fit() {
		// When locked, fit leaves the view as it is.
		if (lockNavigation) return;
		
		try {
			if (!fitToPage) {
				Rectangle2D view = diagram.getViewRect();
		
				// Uniform mode takes the smaller ratio so the whole view rectangle fits; a panel
				// of 800 by 600 and a view of 400 by 200 at the origin give ratios 2 and 3, so the
				// ratio is 2.
				double ratiox = getWidth() / view.getWidth();
				double ratioy = getHeight() / view.getHeight();
				double ratio = Math.min(ratiox, ratioy);
		
				// centraliza o diagrama na janela de visualizacao
				double a = (getWidth() - (view.getWidth() * ratio));
				double b = (getHeight() - (view.getHeight() * ratio));
				// The translation is applied after the scale in paint, so it is in world units. A
				// 100 px offset at ratio 1.5 becomes about 66.67. The view origin is already in
				// world units.
				translatex = -view.getX() + a / 2 / ratio;
				translatey = -view.getY() + b / 2 / ratio;
				scalex = ratio;
				scaley = ratio;
			} else {
				Rectangle2D view = diagram.getViewRect();

				// Stretch mode maps the view rectangle onto the whole panel with separate axis
				// scales, so the aspect ratio is not kept.
				translatex = -view.getX();
				translatey = -view.getY();
				
				scalex = getWidth() / view.getWidth();
				scaley = getHeight() / view.getHeight();
			}
			
			// Neither branch calls zoomLayer, so a fit does not update zoom-range visibility.
			repaint();
		} catch(Exception e) {
			
		}
	}	
	
	private void zoom(double increment, double x, double y) {
		try {
			// A locked return leaves the method before the repaint below.
			if (lockNavigation) return;
			// If either scale would drop below 0.1, the whole step is cancelled, which keeps both
			// axes in proportion; there is no upper limit.
			if (scalex * increment < 0.1) return;
			if (scaley * increment < 0.1) return;
			
			// tx is the distance from the panel origin to the zoom centre in current world units,
			// which is x / scalex.
			Point2D O = windowToWorld(0, 0);
			Point2D P = windowToWorld(x, y);
			
			double tx = P.getX() - O.getX();
			double ty = P.getY() - O.getY();
			
			// Shifting by tx, scaling, then adding back tx / increment keeps the world point under
			// (x, y) fixed: with scale 1, translate 0, x 100 and increment 2, translate becomes
			// -50 and scale 2, and screen 100 still maps to 100 / 2 + 50 = 100.
			translatex -= tx;
			translatey -= ty;
			
			scalex *= increment;
			scaley *= increment;
			
			translatex += tx / increment;
			translatey += ty / increment;
			
			// Each layer's zoom range is re-checked after every zoom step.
			zoomLayer();
		} catch(Exception e) {
			
		}

		repaint();
	}

	private void zoomLayer() {
		try {
			// The try wraps the whole loop, so a failure on one layer stops the check for the
			// rest.
			for(String layer:llayer) {
				SVGElement element = ArticScalableVectorGraphics.getLayer(diagram, layer);

				double minZoom = ArticScalableVectorGraphics.getAttributeDouble(diagram, layer, "art.minzoom");
				double maxZoom = ArticScalableVectorGraphics.getAttributeDouble(diagram, layer, "art.maxzoom");
				// Uses the same range test as the menu, and a layer also stays hidden while its
				// art.display is none, whatever the zoom.
				boolean showlayer = (minZoom == 0 && maxZoom == 0) || minZoom > maxZoom || (scalex >= minZoom && scalex  <= maxZoom);
				showlayer = showlayer && !ArticScalableVectorGraphics.getAttributeString(diagram, layer, "art.display").equalsIgnoreCase("none");
				
				String display = ArticScalableVectorGraphics.getAttributeString(diagram, layer, "display");
				// display is written only when it must change, so layers already in the right
				// state are left untouched.
				if (showlayer && display.equalsIgnoreCase("none")) {
					ArticScalableVectorGraphics.setAttribute(element, "display", AnimationElement.AT_CSS, "inline", 99999);
				}
				if (!showlayer && !display.equalsIgnoreCase("none")) {
					ArticScalableVectorGraphics.setAttribute(element, "display", AnimationElement.AT_CSS, "none", 99999);
				}
			}
		} catch (Exception e) {

		}
	}
}
