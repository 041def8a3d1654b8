/*
 * Singleton event sent by TakeOrChoosePhotoBottomSheet when its gallery button is tapped.
 */
package com.valnotix.wiw.ui

object OnChoosePhotoClickedEvent
