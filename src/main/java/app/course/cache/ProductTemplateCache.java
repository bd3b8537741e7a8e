/*
 * Process-wide in-memory store of product templates keyed by SKU, created lazily through
 * double-checked locking. Callers put a template under its SKU, then look up the template, one of
 * its attributes by code, an option of an attribute, or its catalog. Each lookup returns null when
 * the SKU, attribute or option code is not found. findAttributeOption returns a new option object
 * carrying the matched option's fields plus its parent attribute's code, leaving the cached option
 * unchanged.
 */
package app.course.cache;

import com.garlanix.tg.ent.common.utils.CollectionUtils;
import com.garlanix.tg.ent.ui.course.model.product.Catalog;
import com.garlanix.tg.ent.ui.course.model.product.ProductAttribute;
import com.garlanix.tg.ent.ui.course.model.product.ProductAttributeOption;
import com.garlanix.tg.ent.ui.course.model.product.ProductTemplate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductTemplateCache {

    private final static String TAG = "d";
    /**
     * Declared volatile so that a thread reading a non-null instance outside the lock sees a fully
     * constructed object, as the Java memory model requires for double-checked locking.
     */
    private static volatile ProductTemplateCache instance;

    private Map<String, ProductTemplate> templates;

    private ProductTemplateCache() {
        templates = new HashMap<>();
    }

    public static ProductTemplateCache getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both passed the outer check from each creating an instance.
        if (instance == null) {
            synchronized (ProductTemplateCache.class) {
                if (instance == null) {
                    instance = new ProductTemplateCache();
                }
            }
        }
        return instance;
    }

    public ProductTemplate getTemplate(String sku) {
        return templates.get(sku);
    }

    public void putTemplate(String sku, ProductTemplate productTemplate) {
        // Putting under an existing SKU replaces the earlier template.
        templates.put(sku, productTemplate);
    }

    public ProductAttribute getProductAttribute(String sku, String productAttributeCode) {
        ProductTemplate productTemplate = getTemplate(sku);
        if (productTemplate != null) {
            return findAttribute(productTemplate.getAttributeList(), productAttributeCode);
        }
        return null;
    }

    public ProductAttribute findAttribute(List<ProductAttribute> productAttributes, String productAttributeCode) {
        // An empty list falls straight through to null.
        if (!CollectionUtils.isEmpty(productAttributes)) {
            for (ProductAttribute attribute : productAttributes) {
                // Returns the first attribute whose code equals the requested one; an attribute
                // with a null code would throw here.
                if (attribute.getCode().equals(productAttributeCode)) {
                    return attribute;
                }
            }
        }
        return null;
    }

    public ProductAttributeOption findAttributeOption(ProductAttribute productAttribute, String productAttributeOptionCode) {
        // No null or empty check is made, so productAttribute and its option list must be
        // non-null.
        for (ProductAttributeOption option : productAttribute.getOptionList()) {
            if (option.getCode().equals(productAttributeOptionCode)) {
                ProductAttributeOption productAttributeOption = new ProductAttributeOption(option.getCode());
                productAttributeOption.setName(option.getName());
                productAttributeOption.setOptionType(option.getOptionType());
                productAttributeOption.setOptionValue(option.getOptionValue());
                // The copy records which attribute it came from: an option under attribute code
                // "A" gets "A" as its parent code.
                productAttributeOption.setParentAttributeOptionCode(productAttribute.getCode());
                return productAttributeOption;
            }
        }
        return null;
    }

    public Catalog getCatalog(String sku) {
        ProductTemplate productTemplate = getTemplate(sku);
        if (productTemplate != null) {
            return productTemplate.getCatalog();
        }
        return null;
    }
}
