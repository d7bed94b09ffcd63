/*
 * Immutable width and height pair for ad dimensions, with four preset sizes; the fields are public
 * and also readable through the getters.
 */
package app.bridge;

final public class AdSize2 {
	public final static AdSize2 MEDIUM_RECTANGLE = new AdSize2(300, 250);
	public final static AdSize2 BANNER = new AdSize2(320, 50);
	public final static AdSize2 LEADERBOARD = new AdSize2(728, 90);
	public final static AdSize2 WIDE_SKYSCRAPER = new AdSize2(160, 600);
	
	public final int width;
	public final int height;
	
	/**
	 * Values are stored as given, with no check on zero or negative sizes.
	 */
	public AdSize2(int width, int height) {
		this.width = width;
		this.height = height;
	}
	
	public final int getHeight() {
		return height;
	}
	
	public final int getWidth() {
		return width;
	}
}
