/*
 * Defines a single-argument mapping callback, which turns a cursor row into an object in the query
 * helper.
 */
package org.calterio.danak.core.asset.legacy.types;

public interface Function1<TIn, TOut> {

    TOut run(TIn arg1);

}
