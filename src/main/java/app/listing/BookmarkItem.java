/*
 * Data holder for one list entry. The four-argument constructor fills the bookmark fields. Both
 * label constructors set only label, leaving the other strings null and id at zero.
 */
package app.listing;

public final class BookmarkItem {
    public String category;
    public int id;
    public String keyTitle;
    public String label;
    public String title;

    public BookmarkItem(int id, String title, String keyTitle, String category) {
        this.id = id;
        this.title = title;
        this.keyTitle = keyTitle;
        this.category = category;
    }

    public BookmarkItem(String label) {
        this.label = label;
    }

    public BookmarkItem(String label, int i) {
        this.label = label;
    }
}
