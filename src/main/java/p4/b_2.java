package p4;

import t4.k;

/**
 * Turns data and options into a string key; a_2 accepts only File data.
 */
public interface b_2 {
    /**
     * Returns the key for the given data and options.
     */
    String a(Object data, k options);
}
