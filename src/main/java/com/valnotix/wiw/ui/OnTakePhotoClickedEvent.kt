/*
 * Singleton event sent by TakeOrChoosePhotoBottomSheet when its take-photo button is tapped.
 */
package com.valnotix.wiw.ui

object OnTakePhotoClickedEvent
