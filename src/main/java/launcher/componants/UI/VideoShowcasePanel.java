/*
 * Shows a three-entry carousel in which one index picks both a caption from one array and a fill
 * color from a parallel array. The arrow buttons step that index with wrap-around, update the
 * caption label and repaint the display panel, whose paint method reads the same index. The play
 * button only opens an information dialog naming the current title.
 */
package launcher.componants.UI;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class VideoShowcasePanel extends JPanel {

    private String[] videoTitles = {"BOSS BATTLES", "CUSTOM QUESTS", "PVP ZONES"};
    /**
     * Indexed by the same position as videoTitles, so it needs at least as many entries as that
     * array or painting goes out of bounds.
     */
    private Color[] videoColors = {new Color(20, 50, 100), new Color(30, 70, 120), new Color(40, 90, 140)};
    /**
     * Stays between 0 and videoTitles.length - 1; both arrow handlers keep it there with modulo.
     */
    private int currentIndex = 0;
    private JLabel titleLabel;
    private JPanel videoDisplay;
    
    public VideoShowcasePanel() {
        // With no layout manager, each child is placed only by the setBounds calls in
        // setupComponents.
        setLayout(null);
        setOpaque(false);
        
        setupComponents();
    }
    
    private void setupComponents() {
        JLabel headerLabel = new JLabel("DIVINATION SHOWCASE", SwingConstants.CENTER);
        headerLabel.setForeground(new Color(0, 220, 255));
        headerLabel.setFont(new Font("Verdana", Font.BOLD, 18));
        headerLabel.setBounds(20, 10, 360, 30);
        add(headerLabel);
        
        videoDisplay = new JPanel() {
            @Override
            protected void paintComponent(Graphics g) {
                super.paintComponent(g);
                // Drawing on a copy keeps the antialiasing hint and color changes out of the
                // Graphics used for later painting.
                Graphics2D g2d = (Graphics2D) g.create();
                g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                
                g2d.setColor(videoColors[currentIndex]);
                g2d.fillRect(0, 0, getWidth(), getHeight());
                
                // Nested frame rectangles for visual effect
                g2d.setColor(new Color(0, 150, 255, 50));
                for (int i = 0; i < 5; i++) {
                    // Each frame is inset 20 pixels per side from the previous one; at 360 by 200
                    // the fifth frame is drawn at (80, 80) with size 200 by 40.
                    g2d.drawRect(i * 20, i * 20, getWidth() - i * 40, getHeight() - i * 40);
                }
                
                g2d.dispose();
            }
        };
        videoDisplay.setBounds(20, 50, 360, 200);
        videoDisplay.setBorder(BorderFactory.createLineBorder(new Color(0, 150, 255, 100), 1));
        videoDisplay.setOpaque(false);
        
        titleLabel = new JLabel(videoTitles[currentIndex], SwingConstants.CENTER);
        titleLabel.setForeground(Color.WHITE);
        titleLabel.setFont(new Font("Verdana", Font.BOLD, 14));
        titleLabel.setBounds(20, 260, 360, 20);
        add(titleLabel);
        
        JButton prevButton = new JButton("◀");
        prevButton.setBounds(20, 150, 30, 30);
        prevButton.setForeground(new Color(0, 220, 255));
        prevButton.setBorderPainted(false);
        prevButton.setContentAreaFilled(false);
        prevButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
        prevButton.addActionListener(e -> {
            // Adding the length before the modulo keeps the result non-negative: from 0 it gives
            // (0 - 1 + 3) % 3 = 2, the last entry.
            currentIndex = (currentIndex - 1 + videoTitles.length) % videoTitles.length;
            titleLabel.setText(videoTitles[currentIndex]);
            videoDisplay.repaint();
        });
        add(prevButton);
        
        JButton nextButton = new JButton("▶");
        nextButton.setBounds(350, 150, 30, 30);
        nextButton.setForeground(new Color(0, 220, 255));
        nextButton.setBorderPainted(false);
        nextButton.setContentAreaFilled(false);
        nextButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
        nextButton.addActionListener(e -> {
            // From the last entry, 2, this gives 3 % 3 = 0, so stepping forward wraps to the first
            // title.
            currentIndex = (currentIndex + 1) % videoTitles.length;
            titleLabel.setText(videoTitles[currentIndex]);
            videoDisplay.repaint();
        });
        add(nextButton);
        
        JButton playButton = new JButton("▶");
        // Centered on the display: x 165 + 35 = 200 matches 20 + 180, and y 125 + 25 = 150 matches
        // 50 + 100.
        playButton.setBounds(165, 125, 70, 50);
        playButton.setForeground(Color.WHITE);
        playButton.setFont(new Font("Arial", Font.BOLD, 24));
        playButton.setBorderPainted(false);
        playButton.setContentAreaFilled(false);
        playButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
        playButton.addActionListener(e -> {
            // Inside a lambda, this still refers to the enclosing panel, so the dialog is
            // positioned relative to it.
            JOptionPane.showMessageDialog(this, "Playing video: " + videoTitles[currentIndex], 
                "Video Playback", JOptionPane.INFORMATION_MESSAGE);
        });
        add(playButton);
        // Added after the buttons so that they are painted over the display.
        add(videoDisplay);
    }
    
    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        
        // Because the panel is not opaque, the superclass leaves the background unpainted, and
        // this translucent rounded fill lets whatever is behind show through.
        g2d.setColor(new Color(0, 10, 30, 180));
        g2d.fillRoundRect(0, 0, getWidth(), getHeight(), 15, 15);
        
        g2d.setColor(new Color(0, 150, 255, 100));
        g2d.setStroke(new BasicStroke(1.5f));
        // Subtracting one keeps the right and bottom edges of the outline inside the component's
        // bounds.
        g2d.drawRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 15, 15);
        
        g2d.dispose();
    }
}
