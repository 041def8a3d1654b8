/*
 * Bottom sheet offering two photo sources. Each button posts its matching event object to
 * SharedEventFlow and dismisses the sheet. The choice therefore reaches whoever collects that flow
 * rather than a callback on this fragment.
 */
package com.valnotix.wiw.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.databinding.BottomSheetTakeOrChoosePhotoBinding
import com.valnotix.wiw.di.Injector

class TakeOrChoosePhotoBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetTakeOrChoosePhotoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must be assigned before setupUi, which reads its buttons.
        binding = BottomSheetTakeOrChoosePhotoBinding.inflate(inflater)

        Injector.userComponent.inject(this)

        setupUi()

        return binding.root
    }

    private fun setupUi() {
        binding.takePhotoBtn.setOnClickListener {
            SharedEventFlow.sendEvent(OnTakePhotoClickedEvent)
            // The event is sent before dismiss, so it is posted even as the sheet closes.
            dismiss()
        }

        binding.selectFromGalleryBtn.setOnClickListener {
            SharedEventFlow.sendEvent(OnChoosePhotoClickedEvent)
            dismiss()
        }
    }
}
