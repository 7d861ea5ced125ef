package launcher.componants.Labels;

import java.util.function.Supplier;

import launcher.Config;

/**
 * The links of the navigation bar. Each reads its Config field when asked, so a link changed at
 * runtime is the one opened.
 */
public enum NavBarTypes {
	WEBSITE(() -> Config.website),
	FORUMS(() -> Config.forums),
	VOTE(() -> Config.vote),
	STORE(() -> Config.store),
	DISCORD(() -> Config.discord);

	private final Supplier<String> link;

	NavBarTypes(Supplier<String> link) {
		this.link = link;
	}

	public String getLink() {
		return link.get();
	}
}
