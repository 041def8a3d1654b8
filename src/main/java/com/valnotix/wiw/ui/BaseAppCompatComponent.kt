/*
 * Component contract that injects dependencies into a BaseAppCompatActivity instance.
 */
package com.valnotix.wiw.ui

interface BaseAppCompatComponent {
    fun inject(activity: BaseAppCompatActivity)
}
