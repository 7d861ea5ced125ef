package launcher.componants.Feeds;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.BorderFactory;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

import launcher.Database;

/**
 * GameFeed is a custom JTextArea for displaying game feed content
 * with modern styling and auto-scrolling functionality.
 */
public class GameFeed extends JTextArea {

  // Style constants
  private static final Color BACKGROUND_COLOR = new Color(0, 10, 30, 180);
  private static final Color TEXT_COLOR = new Color(180, 230, 255);
  private static final Color TITLE_COLOR = new Color(0, 220, 255);
  private static final Font CONTENT_FONT = new Font("Verdana", Font.PLAIN, 14);
  private static final Font TITLE_FONT = new Font("Verdana", Font.BOLD, 16);

  // Auto-scroll variables
  private boolean autoScrolling = false;
  private ScheduledExecutorService scrollExecutor;

  /**
   * Auto-scroll starts on a later event-thread turn, after the caller has had a chance to wrap
   * this in a JScrollPane. Until a JScrollPane ancestor exists, each tick does nothing.
   */
  public GameFeed() {
    setupComponent();
    // Reads Database.GameFeed, which must already be populated.
    loadContent();

    // Start the auto-scrolling once the component is set up
    SwingUtilities.invokeLater(this::startAutoScroll);
  }

  /**
   * Sets up the component's appearance and behavior
   */
  private void setupComponent() {
    setEditable(false);
    setFocusable(false); // Prevents user from focusing or typing in the text area
    setLineWrap(true);
    setWrapStyleWord(true);
    setForeground(TEXT_COLOR);
    setFont(CONTENT_FONT);
    setOpaque(false);
    // Together with setOpaque(false), the default background fill is skipped, so the rounded fill
    // in paintComponent shows.
    setBackground(new Color(0, 0, 0, 0));

    // Create a subtle border
    setBorder(BorderFactory.createCompoundBorder(
      BorderFactory.createLineBorder(new Color(0, 150, 255, 100), 1),
      new EmptyBorder(15, 15, 15, 15)
    ));
  }

  /**
   * Custom paint method to draw a rounded translucent background
   */
  @Override
  protected void paintComponent(Graphics g) {
    Graphics2D g2d = (Graphics2D) g.create();
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                         RenderingHints.VALUE_ANTIALIAS_ON);

    // Draw background
    g2d.setColor(BACKGROUND_COLOR);
    g2d.fillRoundRect(0, 0, getWidth(), getHeight(), 10, 10);

    // Draw subtle border with glow effect
    g2d.setColor(new Color(0, 180, 255, 30));
    g2d.setStroke(new BasicStroke(2f));
    g2d.drawRoundRect(1, 1, getWidth() - 2, getHeight() - 2, 10, 10);

    g2d.dispose();
    // Called after the custom fill so the text is drawn on top of it.
    super.paintComponent(g);
  }

  /**
   * Loads content from the game feed database
   */
  public void loadContent() {
    // Clearing first keeps repeated calls from duplicating the feed.
    setText("");
    setForeground(TITLE_COLOR);
    setFont(TITLE_FONT);

    // Add some padding at the top
    append("\n\n");

    // Load each item from the game feed database
    for (int i = 0; i < Database.GameFeed.size(); i++) {
      String item = Database.GameFeed.get(i);

      // Format title differently from content
      if (item.equals("Welcome to Divination!")) {
        setForeground(TITLE_COLOR);
        setFont(TITLE_FONT);
        append(item + "\n\n");
      } else {
        setForeground(TEXT_COLOR);
        setFont(CONTENT_FONT);
        append(item + "\n\n");
      }
    }

    // Position the caret at the beginning
    setCaretPosition(0);
  }

  /**
   * Starts the automatic scrolling of the text area
   */
  private void startAutoScroll() {
    // This guard prevents a second executor from being created.
    if (autoScrolling) return;

    autoScrolling = true;
    scrollExecutor = Executors.newSingleThreadScheduledExecutor();
    // The first tick runs after 100 ms, then every 50 ms, moving 2 px each time, which is about 40
    // px per second.
    scrollExecutor.scheduleAtFixedRate(() -> {
      // Scrollbar access is moved onto the event thread, since the executor thread must not touch
      // Swing.
      SwingUtilities.invokeLater(() -> {
        // Scroll down slowly
        JScrollPane scrollPane = (JScrollPane) SwingUtilities.getAncestorOfClass(
          JScrollPane.class, this);
        if (scrollPane != null) {
          JScrollBar vBar = scrollPane.getVerticalScrollBar();
          // Compute the new value
          int newValue = Math.min(vBar.getValue() + 2, vBar.getMaximum());
          vBar.setValue(newValue);

          // Stop once the bottom has been reached
          if (newValue >= vBar.getMaximum() - vBar.getVisibleAmount()) {
            stopAutoScroll();
          }
        }
      });
    }, 100, 50, TimeUnit.MILLISECONDS);
  }

  /**
   * Stops the automatic scrolling
   */
  private void stopAutoScroll() {
    if (!autoScrolling) return;

    autoScrolling = false;
    if (scrollExecutor != null) {
      // Ticks already queued with invokeLater may still run once after this.
      scrollExecutor.shutdown();
      scrollExecutor = null;
    }
  }

  /**
   * Stops auto-scrolling and shuts down its executor
   */
  public void dispose() {
    stopAutoScroll();
  }
}
