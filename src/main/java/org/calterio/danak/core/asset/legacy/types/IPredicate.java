/*
 * Defines a single-argument test that the list helpers use to accept or reject items.
 */
package org.calterio.danak.core.asset.legacy.types;

public interface IPredicate<T> {

    boolean apply(T arg);

}
