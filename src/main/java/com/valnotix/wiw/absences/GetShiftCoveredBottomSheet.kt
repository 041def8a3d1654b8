/*
 * Bottom sheet offering two ways to cover an absent worker's shift: post a move-to-open event on
 * RxBus2, or open the shift drop request screen through a launcher the caller supplies, so any
 * result returns to the caller. The caller must call initialize before the buttons are tapped. The
 * user is injected in onCreateView before the click handlers are wired, and each action that runs
 * then dismisses the sheet.
 */
package com.valnotix.wiw.absences

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valnotix.wiw.absences.data.AbsenceViewModel
import com.valnotix.wiw.bus.RxBus2
import com.valnotix.wiw.databinding.BottomSheetGetShiftCoveredBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.requests.create.ShiftDropCreateActivity
import com.cynovio.core.model.User
import javax.inject.Inject

class GetShiftCoveredBottomSheet : BottomSheetDialogFragment() {
    @Inject lateinit var currentUser: User

    private lateinit var binding: BottomSheetGetShiftCoveredBinding
    private lateinit var absence: AbsenceViewModel
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetGetShiftCoveredBinding.inflate(inflater)
        Injector.getUserComponent().inject(this)
        setup()
        return binding.root
    }

    /**
     * Must run before either button is clicked, because both handlers read these lateinit fields
     * and would throw if they were still unset.
     */
    fun initialize(
        absence: AbsenceViewModel,
        resultLauncher: ActivityResultLauncher<Intent>,
    ) {
        this.absence = absence
        this.resultLauncher = resultLauncher
    }

    private fun setup() {
        binding.moveToOpenButton.setOnClickListener {
            RxBus2.send(AbsenceMoveShiftToOpenEvent(absence.shiftId))
            dismiss()
        }

        binding.createDropRequestButton.setOnClickListener {
            val shift = absence.shift
            // With no shift loaded, the tap does nothing and the sheet stays open.
            if (shift != null) {
                val context = requireNotNull(context)
                val intent =
                    ShiftDropCreateActivity.IntentBuilder(context, shift, currentUser, null, null)
                        .fromAbsence(true)
                        .build()

                resultLauncher.launch(intent)
                dismiss()
            }
        }
    }
}
