/*
 * Six open types: study, review, playzone, library, explore and password.
 */
package org.calterio.danak.core.unit

enum class OpenType {
    STUDY,
    REVIEW,
    PLAYZONE,
    LIBRARY,
    EXPLORE,
    PASSWORD
}
