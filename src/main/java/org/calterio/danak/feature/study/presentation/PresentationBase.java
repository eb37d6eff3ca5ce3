/*
 * An empty abstract base that holds no state and declares no members.
 */
package org.calterio.danak.feature.study.presentation;

public abstract class PresentationBase {

}
