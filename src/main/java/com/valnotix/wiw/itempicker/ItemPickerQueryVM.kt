/*
 * Serializable query handed to the repository and restored from the Bundle.
 */
package com.valnotix.wiw.itempicker

import java.io.Serializable

interface ItemPickerQueryVM : Serializable
