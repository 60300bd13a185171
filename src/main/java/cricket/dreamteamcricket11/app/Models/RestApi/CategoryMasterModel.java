/*
 * Carries one category or banner entry. The name, image and URL getters turn null into an empty
 * string, and the selected flag is the only field that changes after construction, through
 * setSelected.
 */
package cricket.dreamteamcricket11.app.Models.RestApi;

import java.io.Serializable;

/** A content category (or a banner, with its image and link) of the app backend. */
public class CategoryMasterModel implements Serializable {
    private int id;
    private String categoryKey;
    private String catDisplayNameEn;
    private String catDisplayNameHi;
    private String categoryImage;
    private String categoryUrl;
    private boolean selected;

    /**
     * Builds an entry without an image or URL, so those getters return empty strings; selected
     * starts false.
     */
    public CategoryMasterModel(int id, String categoryKey, String catDisplayNameEn, String catDisplayNameHi) {
        this.id = id;
        this.categoryKey = categoryKey;
        this.catDisplayNameEn = catDisplayNameEn;
        this.catDisplayNameHi = catDisplayNameHi;
    }

    public int getId() { return id; }
    public String getCatDisplayNameEn() { return catDisplayNameEn == null ? "" : catDisplayNameEn; }
    /**
     * Always asks for Hindi, falling back to the English name when the Hindi one is null or empty,
     * so this never returns null.
     */
    public String getCatDisplayNameHi() { return NewsModel.pick("hi", catDisplayNameEn, catDisplayNameHi); }
    public String getCategoryImage() { return categoryImage == null ? "" : categoryImage; }
    public String getCategoryUrl() { return categoryUrl == null ? "" : categoryUrl; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
