/*
 * A sequence that also returns sequences limited by drop or take counts.
 */
package app.util.sequence;

import kotlin.sequences.Sequence;

public interface CountedSequence extends Sequence {
    Sequence drop(int i);

    Sequence take(int i);
}
