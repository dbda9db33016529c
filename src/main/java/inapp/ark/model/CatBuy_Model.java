package inapp.ark.model;

/**
 * A paid category: the SKU it is sold under and whether the player owns it.
 */
public class CatBuy_Model extends CatPlay_Model {

    String sku_code;
    /**
     * False until the inventory query or a successful purchase marks it.
     */
    boolean purchase_status;

    /**
     * purchase_status starts false. The SKU should match the store's product id.
     */
    public CatBuy_Model(int image, String category_name, String heading, String description, String sku_code) {
        super(image, category_name, heading, description);
        this.sku_code = sku_code;
    }

    public String getSku_code() {
        return sku_code;
    }

    public boolean getPurchase_status() {
        return purchase_status;
    }

    public void setPurchase_status(boolean purchase_status) {
        this.purchase_status = purchase_status;
    }
}
