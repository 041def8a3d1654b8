/*
 * Declares the method that fills TagListActivity's injected fields.
 */
package com.valnotix.wiw.tags

internal interface TagListComponent {
    fun inject(target: TagListActivity)
}
