/*
 * Runtime-retained marker that tags the document-selection logging function where it is provided.
 */
package com.valnotix.wiw.documents

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
annotation class DocumentsLogger
