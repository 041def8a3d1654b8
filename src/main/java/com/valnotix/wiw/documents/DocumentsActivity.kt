/*
 * Shows the user's documents in a list and forwards taps and pull-to-refresh to an injected
 * presenter, which answers by calling render with a DocumentsViewState. onCreate inflates the
 * binding, injects dependencies, attaches the view and starts the first load, and onDestroy
 * detaches it again. Each render call makes a single UI change, picked by the first set field in
 * render's fixed order. Tapping a row asks the presenter to load that file and logs the tap, and
 * back presses are logged as gesture events.
 */
package com.valnotix.wiw.documents

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnotix.wiw.APIErrorHelper
import com.valnotix.wiw.R
import com.valnotix.wiw.databinding.ActivityDocumentsBinding
import com.valnotix.wiw.databinding.ListItemDocumentBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.documents.data.displayDocumentsChooserIntent
import com.valnotix.wiw.mercury.AppComponent
import com.valnotix.wiw.mercury.EventType
import com.valnotix.wiw.mercury.MercuryLogger
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.ui.widget.LoaderDialogFragment
import javax.inject.Inject

/**
 * Screen name sent both with the back-press event and to documentsLogger on each row tap.
 */
private const val SCREEN = "documents"

class DocumentsActivity : BaseAppCompatActivity(), DocumentsView {
    private lateinit var binding: ActivityDocumentsBinding
    private val LOGTAG = DocumentsActivity::class.java.simpleName

    private var documentsRecyclerAdapter: DocumentsRecyclerAdapter? = null
    private var linearLayoutManager: LinearLayoutManager? = null

    @Inject
    lateinit var mercuryLogger: MercuryLogger

    @Inject
    @DocumentsLogger
    @JvmSuppressWildcards
    lateinit var documentsLogger: (screen: String, target: String) -> Unit

    @Inject
    lateinit var presenter: DocumentsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDocumentsBinding.inflate(layoutInflater)
        setContentView(binding.rootDocuments)

        // Must run before the presenter is used below, otherwise reading the lateinit property
        // throws.
        Injector.userComponent.inject(this)

        presenter.attachView(this, savedInstanceState)
        // The first load passes false, while the swipe listener below passes true.
        presenter.loadDocuments(false)

        binding.swipeRefreshLayout.setColorSchemeResources(R.color.wiw_green)
        binding.swipeRefreshLayout.setOnRefreshListener {
            presenter.loadDocuments(true)
        }

        setupToolbar()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.root)
        setTitle(R.string.documents)
        binding.toolbar.root.setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * Only the first matching branch runs, so a state with several fields set applies only the
     * earliest one in this order, and a state with none set changes nothing.
     */
    override fun render(viewState: DocumentsViewState) {
        when {
            viewState.showEmpty -> showEmpty()
            viewState.hideEmpty -> hideEmpty()
            viewState.showPullToRefresh -> showPullToRefresh()
            viewState.hidePullToRefresh -> hidePullToRefresh()
            viewState.showDocuments != null -> showDocuments(viewState.showDocuments)
            viewState.displayDocument != null -> displayDocumentsChooserIntent(
                viewState.displayDocument,
                binding.rootDocuments
            )

            viewState.showError != null -> showError(viewState.showError)
            viewState.hideLoadingDialog -> toggleProgressVisibility(false)
            viewState.showLoadingDialog -> toggleProgressVisibility(true)
            else -> return
        }
    }

    private fun showDocuments(documents: List<DocumentVM>) {
        // Setup runs only once; without this guard every new list would add another divider
        // decoration to the recycler.
        if(linearLayoutManager == null) {
            linearLayoutManager = LinearLayoutManager(this)
            val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
            ContextCompat.getDrawable(this, R.drawable.gray_divider)
                ?.let { itemDecoration.setDrawable(it) }
            binding.documentsRecycler.addItemDecoration(itemDecoration)

            binding.documentsRecycler.layoutManager = linearLayoutManager
        }

        // The first list creates the adapter, and later lists replace its data and redraw every
        // row with notifyDataSetChanged, since no diff is computed.
        if (documentsRecyclerAdapter == null) {
            documentsRecyclerAdapter = DocumentsRecyclerAdapter(documents)
            binding.documentsRecycler.adapter = documentsRecyclerAdapter
        } else {
            documentsRecyclerAdapter?.documents = documents
            documentsRecyclerAdapter?.notifyDataSetChanged()
        }

        binding.documentsRecycler.visibility = View.VISIBLE
        // INVISIBLE keeps the empty view's space in the layout, unlike the GONE used for the
        // recycler in showEmpty.
        binding.emptyView.visibility = View.INVISIBLE
    }

    private fun showPullToRefresh() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    private fun hidePullToRefresh() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun showEmpty() {
        binding.documentsRecycler.visibility = View.GONE
        binding.loadingAnimation.visibility = View.GONE
        binding.emptyView.visibility = View.VISIBLE
        binding.emptyLogo.visibility = View.VISIBLE
        binding.emptyMessage.visibility = View.VISIBLE
    }

    /**
     * Leaves the recycler's visibility unchanged; showDocuments is what makes it visible.
     */
    private fun hideEmpty() {
        binding.loadingAnimation.visibility = View.GONE
        binding.emptyLogo.visibility = View.GONE
        binding.emptyMessage.visibility = View.INVISIBLE
    }

    private fun showError(throwable: Throwable) {
        // The snackbar needs a view, so when nothing has focus the error is not shown.
        currentFocus?.let {
            APIErrorHelper.defaultHandlingWithSnackbar(
                LOGTAG,
                throwable,
                it
            )
        }
    }

    private fun toggleProgressVisibility(show: Boolean) {
        // Reuses a dialog already held by the fragment manager under the tag, or else creates a
        // new one.
        val loaderDialogFragment =
            (supportFragmentManager.findFragmentByTag(LoaderDialogFragment.LOADER_DIALOG_TAG) as? LoaderDialogFragment)
                ?: LoaderDialogFragment.newInstance(getString(R.string.document_loading_message), false)

        when (show) {
            true -> loaderDialogFragment.show(
                supportFragmentManager,
                LoaderDialogFragment.LOADER_DIALOG_TAG
            )

            // A newly created fragment was never added, so isAdded keeps dismiss from being called
            // on it.
            false -> if (loaderDialogFragment.isAdded) loaderDialogFragment.dismiss()
        }
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // Logged after super.onBackPressed, so the event is recorded even though the activity is
        // finishing.
        mercuryLogger.logEvent(EventType.Gesture, AppComponent.DocumentStorage) {
            screen(SCREEN)
            target("selectBack")
            userRole(presenter.getUserRoleForMercuryLogging())
        }
    }

    /**
     * Inner class so rows can reach the activity's presenter and documentsLogger; documents is a
     * var so showDocuments can swap in a new list.
     */
    inner class DocumentsRecyclerAdapter(
        var documents: List<DocumentVM> = ArrayList()
    ) : RecyclerView.Adapter<DocumentsRecyclerAdapter.ViewHolder>() {
        inner class ViewHolder(val binding: ListItemDocumentBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            /**
             * Passes false for attachToRoot because RecyclerView attaches the row view itself.
             */
            val view = LayoutInflater.from(this@DocumentsActivity)
                .inflate(R.layout.list_item_document, parent, false)
            val binding = ListItemDocumentBinding.bind(view)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.run {
            val doc = documents[position]
            with(binding) {
                documentName.text = doc.filename
                // The listener captures this position's document, so when a recycled holder is
                // bound again the listener is replaced with one for its new document.
                root.setOnClickListener {
                    presenter.loadFile(doc)
                    documentsLogger(SCREEN, doc.id)
                }
            }
        }

        override fun getItemCount(): Int {
            return documents.size
        }
    }

    companion object {
        /**
         * Builds the Intent that starts this screen; it carries no extras.
         */
        fun newInstance(context: Context): Intent = Intent(context, DocumentsActivity::class.java)
    }
}
