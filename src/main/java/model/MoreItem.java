package model;

/**
 * An entry of the More tab: a title, an image (an asset name or an http(s) URL) and a link.
 */
public class MoreItem {
    public String title;
    /**
     * Set by MoreFragment through getString, which throws when the key is missing.
     */
    public String image;
    public String link;
}
