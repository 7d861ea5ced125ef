/*
 * Keeps shared launcher state in static fields and fills it from fixed values, with no network
 * access. grabFeed rebuilds the game feed list and records its size in used, grabLatestVideo
 * returns a fixed link, and grabPlayersOnline overwrites the online-count text. GameUpdatesHTML
 * starts empty, and MainFrame renders it as HTML.
 */
package launcher;

import java.util.ArrayList;
import java.util.List;

public class Database {

    public static List<String> GameFeed = new ArrayList<>();
    public static String GameUpdatesHTML = "";
    /**
     * This text is shown until grabPlayersOnline replaces it.
     */
    public static String playersOnline = "Loading...";
    public static int used;

    /**
     * The list is cleared first, so a repeated call replaces the entries instead of appending
     * them. After one call the list holds two entries and used is 2.
     */
    public static void grabFeed() {
        GameFeed.clear();
        GameFeed.add("Welcome to Divination!");
        GameFeed.add("Step into the world of Divination — a fully customized 317-based RuneScape Private Server built for players who demand depth, challenge, and innovation. With over 1000 original items, custom quests, and a refined forging system, Divination sets a new standard in gameplay. Explore unique boss encounters, unlock layered skill progression, and experience a dynamic economy shaped entirely by the player base. Whether you're grinding out high-risk PvM zones, conquering raid mechanics, or hunting seasonal rewards, Divination offers a persistent, ever-expanding world powered by monthly content updates. This isn't just another server. It's your next adventure.");

        used = GameFeed.size();
        System.out.println("✅ Hardcoded game feed loaded.");
    }

    public static String grabLatestVideo() {
        return "https://www.youtube.com/watch?v=dQw4w9WgXcQ"; // Hardcoded video link
    }

    public static void grabPlayersOnline() {
        playersOnline = "Unavailable"; // Placeholder value
    }
}
