/*
 * Selects which palette the color picker dialog and its adapter load.
 */
package com.valnotix.wiw.picker.colorpicker

enum class ColorList {
    SHIFT,
    ANNOTATION
}
