/*
 * Shares one immutable empty set for collectors declaring no characteristics.
 */
package collector;

import java.util.Collections;
import java.util.Set;

public abstract class EmptyCharacteristics {
    public static final Set EMPTY_CHARACTERISTICS = Collections.emptySet();

}
