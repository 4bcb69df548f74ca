package unnamed;

import java.io.Serializable;

/**
 * A listing being edited, handed to the sell step as the extra extra_inventory_model.
 */
public class InventoryModel implements Serializable {
}
