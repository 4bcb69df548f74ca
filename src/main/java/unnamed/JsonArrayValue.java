package unnamed;

import java.util.ArrayList;

/** A parsed JSON array: its values in order. */
public class JsonArrayValue extends ArrayList<Object> {
}
