/*
 * Wraps a component in a borderless, transparent scroll pane that scrolls only vertically and
 * restyles the vertical bar. The arrow buttons shrink to zero size, the track is left unpainted,
 * and the thumb is drawn as a narrow rounded gradient strip that brightens while the mouse is over
 * the bar. Every change of the bar's value is passed to an optional callback registered through
 * setScrollCallback. Both constructors go through setup, so the styling is the same either way.
 */
package launcher.componants;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.function.Consumer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicScrollBarUI;

public class EnhancedScrollPane extends JScrollPane {
    /**
     * An alpha of 180 keeps the thumb partly see-through, while TRACK_COLOR's alpha of 0 makes it
     * fully invisible.
     */
    private static final Color THUMB_COLOR = new Color(0, 180, 255, 180);
    private static final Color THUMB_HOVER_COLOR = new Color(0, 220, 255, 200);
    private static final Color TRACK_COLOR = new Color(0, 0, 0, 0);
    
    /**
     * Stays null until setScrollCallback is called; while it is null, scroll adjustments are
     * simply dropped.
     */
    private Consumer<Integer> scrollCallback;
    
    public EnhancedScrollPane(Component view) {
        super(view);
        setup();
    }
    
    public EnhancedScrollPane() {
        super();
        setup();
    }
    
    private void setup() {
        // Make the ScrollPane transparent
        setOpaque(false);
        // The viewport must also be non-opaque, or it would paint its own background over whatever
        // lies behind the pane.
        getViewport().setOpaque(false);
        setBorder(BorderFactory.createEmptyBorder());
        
        // Set scrollbar policies and custom vertical scrollbar
        setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        getVerticalScrollBar().setUI(new ModernScrollBarUI());
        // Setting this explicitly fixes each wheel or arrow step at 16 pixels instead of asking
        // the view for its increment.
        getVerticalScrollBar().setUnitIncrement(16);
        
        // Set transparent scrollbar
        getVerticalScrollBar().setOpaque(false);
        
        // Add mouse listener to the scrollbar
        getVerticalScrollBar().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent e) {
                // Only schedules a repaint; the hover flag the thumb reads is kept by the UI's own
                // listener.
                fadeInScrollbar();
            }
            
            @Override
            public void mouseExited(MouseEvent e) {
                fadeOutScrollbar();
            }
        });
        
        // Add scroll listener
        getVerticalScrollBar().addAdjustmentListener(e -> {
            if (scrollCallback != null) {
                // The value is the bar's current position, from its minimum up to maximum minus
                // the visible amount.
                scrollCallback.accept(e.getValue());
            }
        });
    }
    
    /**
     * Replaces any earlier callback; passing null stops the forwarding.
     */
    public void setScrollCallback(Consumer<Integer> callback) {
        this.scrollCallback = callback;
    }
    
    private void fadeInScrollbar() {
        // Repaint the scrollbar when the mouse enters
        SwingUtilities.invokeLater(() -> getVerticalScrollBar().repaint());
    }
    
    private void fadeOutScrollbar() {
        // Repaint the scrollbar when the mouse leaves
        SwingUtilities.invokeLater(() -> getVerticalScrollBar().repaint());
    }
    
    // Custom scrollbar UI for a sleek, modern look
    private class ModernScrollBarUI extends BasicScrollBarUI {
        /**
         * Written by the mouse listener added in installListeners and read by paintThumb to pick
         * the thumb colour.
         */
        private boolean isHovering = false;
        
        @Override
        protected void configureScrollBarColors() {
            // Overriding this ignores the look-and-feel's colour defaults, so these constants
            // always apply.
            thumbColor = THUMB_COLOR;
            trackColor = TRACK_COLOR;
        }
        
        @Override
        protected JButton createDecreaseButton(int orientation) {
            return createEmptyButton();
        }
        
        @Override
        protected JButton createIncreaseButton(int orientation) {
            return createEmptyButton();
        }
        
        /**
         * Zero-size buttons take no layout space, so the thumb can travel the full length of the
         * bar.
         */
        private JButton createEmptyButton() {
            JButton button = new JButton();
            button.setPreferredSize(new Dimension(0, 0));
            button.setMinimumSize(new Dimension(0, 0));
            button.setMaximumSize(new Dimension(0, 0));
            return button;
        }
        
        @Override
        protected void installListeners() {
            // The base listeners must stay installed, or thumb dragging and track clicks would
            // stop working.
            super.installListeners();
            scrollbar.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseEntered(MouseEvent e) {
                    isHovering = true;
                    scrollbar.repaint();
                }
                
                @Override
                public void mouseExited(MouseEvent e) {
                    isHovering = false;
                    scrollbar.repaint();
                }
            });
        }
        
        @Override
        protected void paintThumb(Graphics g, JComponent c, Rectangle thumbBounds) {
            // Nothing is drawn when the thumb has no area or the bar is disabled.
            if (thumbBounds.isEmpty() || !scrollbar.isEnabled()) {
                return;
            }
            
            Graphics2D g2 = (Graphics2D) g.create();
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            
            // Narrow thumb centered in the scrollbar
            int width = 6;
            // For example, a thumbBounds.width of 15 gives an offset of (15 - 6) / 2 = 4, so the
            // strip is centred.
            int x = thumbBounds.x + (thumbBounds.width - width) / 2;
            
            // Select thumb color based on hover state
            Color thumbColor = isHovering ? THUMB_HOVER_COLOR : THUMB_COLOR;
            
            // Create gradient paint for the thumb
            g2.setPaint(new GradientPaint(
                x, thumbBounds.y, thumbColor,
                x + width, thumbBounds.y, new Color(thumbColor.getRed(), thumbColor.getGreen() - 30, thumbColor.getBlue() - 30, thumbColor.getAlpha())
            ));
            
            // Using the strip's width as the arc size fully rounds both ends.
            g2.fillRoundRect(x, thumbBounds.y, width, thumbBounds.height, width, width);
            
            // Add highlight effect
            g2.setColor(new Color(255, 255, 255, 30));
            // A faint white overlay on the left 3 pixels adds the highlight.
            g2.fillRoundRect(x, thumbBounds.y, width / 2, thumbBounds.height, width, width);
            
            // Disposing the copy keeps the hint and paint changes from leaking into the caller's
            // Graphics.
            g2.dispose();
        }
        
        /**
         * Left empty so the transparent track never paints and the content behind it shows
         * through.
         */
        @Override
        protected void paintTrack(Graphics g, JComponent c, Rectangle trackBounds) {
            // Completely transparent track
        }
    }
}
