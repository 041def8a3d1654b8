package com.valnotix.wiw.rx

/**
 * Holds a value that may be null, so "nothing" can travel through RxJava 2, which rejects nulls.
 */
data class Optional<T>(val value: T?)
