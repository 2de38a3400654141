/*
 * Declares an abstract subclass that adds no members to its superclass.
 */
package app.util.sequence;

public abstract class AbstractSequenceBase extends s2.d_2 {}
