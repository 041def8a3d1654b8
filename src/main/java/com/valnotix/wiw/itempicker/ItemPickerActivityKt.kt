/*
 * Reads back the ItemType that IntentBuilder.build stores in the launch extras.
 */
package com.valnotix.wiw.itempicker

import android.os.Bundle

internal fun Bundle.getItemType(): ItemType =
    getSerializable("com.valnotix.wiw.misc.itempicker.itemType") as ItemType
