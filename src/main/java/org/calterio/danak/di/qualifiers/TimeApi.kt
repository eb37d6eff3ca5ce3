/*
 * Qualifier that sets bindings marked TimeApi apart from other injected bindings of the same type.
 */
package org.calterio.danak.di.qualifiers

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class TimeApi
