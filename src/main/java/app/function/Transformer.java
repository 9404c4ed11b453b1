/*
 * Single-method interface that maps one untyped object to another.
 */
package app.function;

public interface Transformer {
    Object apply(Object obj);
}
