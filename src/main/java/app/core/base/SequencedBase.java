/*
 * Extends f_2 with a public mutable long field named sequence and passes its int argument to the
 * super constructor.
 */
package app.core.base;

import O2.f_2;

public final class SequencedBase extends f_2 {
    public long sequence;

    public SequencedBase(int i) {
        super(i);
    }
}
