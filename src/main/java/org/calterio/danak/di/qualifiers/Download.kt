/*
 * Qualifier annotation, kept in class files, for telling same-typed injected bindings apart.
 */
package org.calterio.danak.di.qualifiers

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class Download
