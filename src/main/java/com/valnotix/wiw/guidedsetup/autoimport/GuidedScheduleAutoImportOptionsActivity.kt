/*
 * Runs the guided-setup auto import screen, where the user picks a spreadsheet, CSV or PDF file,
 * takes a camera photo, or chooses a gallery image, and hands the choice to the presenter. The
 * presenter answers through render(), which swaps between three containers: step 1 to choose, step
 * 2 to preview, and step 3 while loading. The photo bottom sheet reports taps through
 * SharedEventFlow, which this screen collects to start the camera permission chain or the gallery
 * picker. For a camera photo, the target uri is created here and stored in the presenter, because
 * the camera result only reports success.
 */
package com.valnotix.wiw.guidedsetup.autoimport

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.valnotix.wiw.R
import com.valnotix.wiw.analytics.AnalyticsDispatcher
import com.valnotix.wiw.analytics.values.GSCValues
import com.valnotix.wiw.bus.SharedEventFlow
import com.valnotix.wiw.databinding.ActivityGuidedScheduleAutoImportOptionsBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.guidedsetup.autoimport.GuidedScheduleAutoImportOptionsKeys.GUIDED_SCHEDULE_AUTO_IMPORT_CAMERA_PERMISSIONS_KEY
import com.valnotix.wiw.permissions.AllowPermissionAccessActivity
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.OnChoosePhotoClickedEvent
import com.valnotix.wiw.ui.OnTakePhotoClickedEvent
import com.valnotix.wiw.ui.TakeOrChoosePhotoBottomSheet
import com.valnotix.wiw.util.ui.setIsPresent
import com.valnotix.wiw.util.ui.setIsVisible
import com.cynovio.core.util.ui.RenderableView
import com.cynovio.core.util.ui.ViewState
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class GuidedScheduleAutoImportOptionsActivity : BaseAppCompatActivity(), RenderableView {

    @Inject
    lateinit var presenter: GuidedScheduleAutoImportOptionsPresenter

    @Inject
    lateinit var analyticsDispatcher: AnalyticsDispatcher

    private lateinit var binding: ActivityGuidedScheduleAutoImportOptionsBinding

    /**
     * Holds the collector started in setupListeners so onDestroy can stop it.
     */
    private var sharedEventJob: Job? = null

    /**
     * Launchers are registered as property initializers because the Activity Result API requires
     * registration before the activity starts. OpenDocument returns null on cancel, and that case
     * is ignored.
     */
    private val fileUploadResultLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { photoUri ->
            photoUri?.let { presenter.onFileSelected(it) }
        }

    /**
     * TakePicture writes into the uri passed at launch and reports only a Boolean, so the
     * presenter must already hold that uri from openCamera.
     */
    private val cameraResultLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            if (isSuccess) presenter.onPhotoSelected()
        }

    /**
     * The uri is passed through as returned, possibly null on cancel, and is stored before
     * onPhotoSelected so the presenter reads the new value.
     */
    private val galleryResultLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            presenter.setPhotoUri(uri)
            presenter.onPhotoSelected()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGuidedScheduleAutoImportOptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection must precede the analytics and presenter calls below, since both are lateinit
        // fields and would throw if read first.
        Injector.userComponent
            .plus(GuidedScheduleAutoImportOptionsModule(this))
            .inject(this)
        analyticsDispatcher.trackGuidedSetupViewedSetupStep(
            GSCValues.StepValues.UploadFile,
            GSCValues.TypeValues.TypeAIAndroid, this
        )
        // Binding is inflated above, so any render triggered during attachView can already reach
        // the views.
        presenter.attachView(this, intent.extras)
        setupUi()
        setupListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        sharedEventJob?.cancel()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.root)
        setTitle(R.string.auto_import)
        binding.toolbar.root.setNavigationOnClickListener {
            finish()
        }
    }

    private fun setupUi() {
        setupToolbar()
        binding.uploadFileButton.setOnClickListener { onUploadFileClicked() }
        // Initial and replacement buttons share handlers, so replacing a selection goes through
        // the same analytics and picker flow.
        binding.uploadAnotherFileButton.setOnClickListener { onUploadFileClicked() }
        binding.takePhotoButton.setOnClickListener { onTakePhotoClicked() }
        binding.takeAnotherPhotoButton.setOnClickListener { onTakePhotoClicked() }
        binding.importBtn.setOnClickListener {
            analyticsDispatcher.trackGuidedSetupActionTaken(
                GSCValues.GSCActions.BuildSchedule,
                this
            )
            presenter.onImportSetup()
        }
    }

    private fun setupListeners() {
        sharedEventJob = lifecycleScope.launch {
            // SharedEventFlow is shared beyond this screen, so only the two photo events are acted
            // on and others are dropped.
            SharedEventFlow.sharedEvents.collectLatest { event ->
                if (event is OnTakePhotoClickedEvent) requestCameraPermission()
                else if (event is OnChoosePhotoClickedEvent) onChoosePhotoClicked()
            }
        }
    }

    /**
     * States of any other type are ignored.
     */
    override fun render(state: ViewState) {
        if (state is AutoImportDataState) renderData(state)
        else if (state is ViewState.LoadingState) renderLoading()
        else if (state is DataUploadedSuccessState) renderSuccess()
        else if (state is ErrorState) renderError(state)
    }

    private fun renderData(state: AutoImportDataState) {
        if (state is AutoImportDataState.ImageAutoImportDataState) renderImagePreview(state.uri)
        else if (state is AutoImportDataState.FileAutoImportDataState) renderFilePreview(state.filename)
        else {
            binding.step1Container.setIsPresent(true)
            binding.step2Container.setIsPresent(false)
        }
    }

    private fun renderLoading() {
        // Steps 1 and 2 fade out over 300 ms and are removed only when their fade ends. Step 3 is
        // made present at alpha 0 first so its fade-in is visible.
        binding.step1Container.animate().alpha(0f).setDuration(300).withEndAction {
            binding.step1Container.setIsPresent(false)
        }
        binding.step2Container.animate().alpha(0f).setDuration(300).withEndAction {
            binding.step2Container.setIsPresent(false)
        }
        binding.step3Container.apply {
            setIsPresent(true)
            alpha = 0f
            animate().alpha(1f).setDuration(300).start()
        }
    }

    private fun hideLoading() {
        binding.step3Container.animate().alpha(0f).setDuration(300).withEndAction {
            binding.step3Container.setIsPresent(false)
        }
        // Step 2 is left at alpha 0 here, which is why both preview renderers reset its alpha to
        // 1.
        binding.step2Container.apply {
            setIsPresent(false)
            alpha = 0f
        }
        binding.step1Container.apply {
            setIsPresent(true)
            alpha = 0f
            animate().alpha(1f).setDuration(300).start()
        }
    }

    private fun renderSuccess() {
        // Finishing after starting the review screen keeps back navigation from returning to this
        // screen.
        startActivity(GuidedScheduleAutoImportReviewDataActivity.IntentBuilder(this).build())
        finish()
    }

    private fun renderError(state: ErrorState) {
        hideLoading()
        binding.step1Container.setIsPresent(true)
        binding.step2Container.setIsPresent(false)
        // The when is used as a value without an else, so every ErrorType needs a branch here or
        // the build fails.
        val errorMessage = when (state.errorType) {
            ErrorType.TOO_LARGE -> getString(R.string.ai_filesize_error)
            ErrorType.INVALID_TYPE -> getString(R.string.ai_filetype_error)
            ErrorType.OTHER -> getString(R.string.ai_other_error)
        }
        AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setMessage(errorMessage)
            .setPositiveButton(R.string.action_ok) { _, _ -> }
            .show()
    }

    private fun onUploadFileClicked() {
        analyticsDispatcher.trackGuidedSetupActionTaken(
            GSCValues.GSCActions.SelectFile,
            this
        )
        // MIME filter for the system document picker, so only these three kinds of file can be
        // selected.
        val types = arrayOf(
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",//.xlsx
            "text/comma-separated-values", //.csv
            "application/pdf" //.pdf
        )
        fileUploadResultLauncher.launch(types)
    }

    /**
     * Checks run in order: granted opens the camera; rationale shows a dialog; a prior prompt
     * sends the user to the access screen; otherwise the user is asked. Trace: first tap, not
     * granted, no rationale, flag false, so the flag is set and the request is made. After one
     * denial, rationale is true, so the dialog shows. After a second denial, rationale is false
     * and the flag is true, so the access screen opens.
     */
    internal fun requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            openCamera()
            return
        }
        if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            showRationaleDialog()
            return
        }
        //we asked once before, send them to the permission access screen.
        if (presenter.hasUserBeenPromptedForCameraPermission()) {
            startActivity(
                AllowPermissionAccessActivity.IntentBuilder(
                    this,
                    AllowPermissionAccessActivity.AllowPermissionType.CAMERA_AI
                ).build()
            )
            return
        }

        // The flag is set before requesting, so a later tap after a denial without rationale takes
        // the access-screen branch instead of asking again.
        presenter.setHasBeenPromptedForCameraPermission()
        //first request
        requestPermissions(arrayOf(Manifest.permission.CAMERA), GUIDED_SCHEDULE_AUTO_IMPORT_CAMERA_PERMISSIONS_KEY)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // GUIDED_SCHEDULE_AUTO_IMPORT_CAMERA_PERMISSIONS_KEY must match the code used in both
        // requestPermissions calls. grantResults is empty when the request is interrupted, so it is
        // checked before the first entry is read. Only CAMERA is ever requested, so index 0 is the
        // only result.
        if (requestCode == GUIDED_SCHEDULE_AUTO_IMPORT_CAMERA_PERMISSIONS_KEY && grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            openCamera()
        }
    }

    /**
     * OK repeats the request with the same code, so the grant arrives in
     * onRequestPermissionsResult. Cancel only dismisses the dialog.
     */
    private fun showRationaleDialog() {
        AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setTitle(R.string.permission_to_access_camera)
            .setMessage(R.string.allow_access_camera_schedule_import)
            .setPositiveButton(R.string.action_ok) { dialog, which ->
                requestPermissions(arrayOf(Manifest.permission.CAMERA), GUIDED_SCHEDULE_AUTO_IMPORT_CAMERA_PERMISSIONS_KEY)
            }
            .setNegativeButton(R.string.action_cancel, null)
            .show()
    }

    private fun openCamera() {
        val photoFile = createImageFile()
        val photoURI =
            FileProvider.getUriForFile(this, "com.valnotix.wiw.provider", photoFile)
        cameraResultLauncher.launch(photoURI)
        // The launch is asynchronous, so the uri is stored before the camera result callback reads
        // it through onPhotoSelected.
        presenter.setPhotoUri(photoURI)
    }

    private fun createImageFile(): File {
        // Seconds-resolution stamp; createTempFile also appends random characters, so two photos
        // in the same second still get distinct files.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // If external storage is unavailable and storageDir is null, createTempFile falls back to
        // the system temp directory.
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
    }

    /**
     * Reuses an already-added sheet found by tag instead of stacking a second one.
     * commitAllowingStateLoss lets the transaction go through even after state has been saved.
     */
    private fun onTakePhotoClicked() {
        analyticsDispatcher.trackGuidedSetupActionTaken(
            GSCValues.GSCActions.TakeSchedulePhoto,
            this
        )
        (supportFragmentManager.findFragmentByTag(BOTTOM_SHEET_TAG) as? TakeOrChoosePhotoBottomSheet)
            ?.let {
                supportFragmentManager.beginTransaction().show(it).commitAllowingStateLoss()
            } ?: run {
            TakeOrChoosePhotoBottomSheet().let {
                supportFragmentManager.beginTransaction().add(it, BOTTOM_SHEET_TAG).show(it)
                    .commitAllowingStateLoss()
            }
        }
    }

    internal fun onChoosePhotoClicked() {
        // ImageOnly limits the picker to images, matching the image preview path.
        galleryResultLauncher.launch(
            PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly).build()
        )
    }

    private fun renderImagePreview(uri: Uri?) {
        uri?.let {
            binding.step1Container.setIsPresent(false)
            binding.step2Container.setIsPresent(true)
            // Alpha is reset because the loading transitions leave step 2 at 0.
            binding.step2Container.alpha = 1f

            binding.imagePreview.setIsVisible(true)
            binding.filePreview.setIsPresent(false)

            binding.takeAnotherPhotoButton.setText(R.string.take_different_photo)
            binding.uploadAnotherFileButton.setText(R.string.upload_file_instead)

            // A signature from the current time gives each load a new cache key, so Glide reloads
            // the picture instead of showing a cached one for the same uri.
            Glide.with(binding.root.context)
                .load(it)
                .signature(ObjectKey(System.currentTimeMillis()))
                .placeholder(R.drawable.hero_auto_import)
                .error(R.drawable.hero_auto_import)
                .into(binding.imagePreview)
        }
            ?: run { //we don't have an image preview, so revert to step 1
                binding.step1Container.setIsPresent(true)
                binding.step2Container.setIsPresent(false)
            }
    }

    /**
     * Mirrors renderImagePreview but swaps the button labels and shows the filename instead of an
     * image.
     */
    private fun renderFilePreview(filename: String) {
        binding.step1Container.setIsPresent(false)
        binding.step2Container.setIsPresent(true)
        binding.step2Container.alpha = 1f

        binding.imagePreview.setIsVisible(false)
        binding.filePreview.setIsPresent(true)

        // Labels change so the buttons read as replacing the file or switching to a photo.
        binding.uploadAnotherFileButton.setText(R.string.upload_different_file)
        binding.takeAnotherPhotoButton.setText(R.string.take_photo_instead)
        binding.filename.setText(filename)
    }

    class IntentBuilder(context: Context) :
        com.valnotix.wiw.util.IntentBuilder<GuidedScheduleAutoImportOptionsActivity>(
            context,
            GuidedScheduleAutoImportOptionsActivity::class.java,
            "com.valnotix.wiw.guidedsetup.autoimport"
        )

    companion object {
        /**
         * Used both to add the bottom sheet and to find it again on later taps.
         */
        private const val BOTTOM_SHEET_TAG = "com.valnotix.wiw.guidedsetup.autoimport.bottomSheet"
    }
}
