/*
 * Holds a category tile's drawable id, name, heading and description, read through getters only;
 * CatBuy_Model extends it with a SKU and an owned flag.
 */
package inapp.ark.model;

/**
 * One category: its image (a drawable id), name, heading and description.
 */
public class CatPlay_Model {

    /**
     * A drawable resource id, e.g. R.drawable.cat_animals.
     */
    int image;
    String category_name, heading, description;

    public CatPlay_Model(int image, String category_name, String heading, String description) {
        this.image = image;
        this.category_name = category_name;
        this.heading = heading;
        this.description = description;
    }

    public int getImage() {
        return image;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getHeading() {
        return heading;
    }

    public String getDescription() {
        return description;
    }
}
