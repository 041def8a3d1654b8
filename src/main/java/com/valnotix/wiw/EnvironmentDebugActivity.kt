/*
 * Shows a debug screen with the injected user and account, the device UUID, the LaunchDarkly
 * context attributes and flag values, the API environment and branch, and the login token's issue
 * time. onCreate injects the fields, inflates the binding, creates the coroutine scope and then
 * calls renderView to fill every section. A swipe-to-refresh rebuilds the dependency components,
 * injects again and renders again. The scope lives from onCreate to onDestroy, and the list's
 * scroll listener decides when the swipe gesture is enabled.
 */
package com.valnotix.wiw

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.Toast
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import com.valnotix.wiw.databinding.ActivityEnvironmentDebugBinding
import com.valnotix.wiw.di.Injector
import com.valnotix.wiw.launchdarkly.LDClientFactory
import com.valnotix.wiw.login.logintoken.LoginTokenRepository
import com.valnotix.wiw.prefs.AppPreferences
import com.valnotix.wiw.ui.BaseAppCompatActivity
import com.valnotix.wiw.util.coroutines.CoroutineContextProvider
import com.cynovio.core.model.Account
import com.cynovio.core.model.User
import com.cynovio.core.pref.APIEnvironment
import com.cynovio.core.pref.BranchEnvironment
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

class EnvironmentDebugActivity : BaseAppCompatActivity() {
    @Inject
    lateinit var ldClientFactory: LDClientFactory

    @Inject
    lateinit var user: User

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var ldContext: LDContext

    @Inject
    lateinit var account: Account

    @Inject
    lateinit var apiEnvironment: APIEnvironment

    @Inject
    lateinit var loginTokenRepository: LoginTokenRepository

    @Inject
    lateinit var contextProvider: CoroutineContextProvider

    private lateinit var binding: ActivityEnvironmentDebugBinding

    private lateinit var scope: CoroutineScope

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before renderView, because every display method reads the lateinit fields
        // and would throw if they were still unset.
        Injector.getUserComponent().inject(this)

        binding = ActivityEnvironmentDebugBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The scope is created before renderView because displayEnvironmentInfo launches into it.
        scope = contextProvider.createScope()

        renderView()
        setupToolbar()
    }

    override fun onDestroy() {
        // Cancelling here ends a token lookup that is still running, so it does not write to the
        // views of a finished activity.
        scope.cancel()
        super.onDestroy()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.root)
        binding.toolbar.root.setNavigationOnClickListener {
            finish()
        }
    }

    private fun renderView() {
        displayUserAttributesAndFlags()
        displayEnvironmentInfo()
        setupSwipeRefreshLayout()
    }

    private fun setupSwipeRefreshLayout() {
        binding.swipe.setOnRefreshListener {
            // After the components are rebuilt, the injection is repeated so the fields hold the
            // new instances before the screen is drawn again; each refresh also starts another
            // token lookup.
            Injector.refreshComponents(application as CynoVioApplication)
            Injector.getUserComponent().inject(this)
            renderView()
        }
    }

    @SuppressLint("CheckResult", "SetTextI18n")
    private fun displayEnvironmentInfo() {
        binding.environment.text = "Environment: ${apiEnvironment.humanReadableName}"
        // Any environment that is not a BranchEnvironment is labelled "master".
        val branchName = (apiEnvironment as? BranchEnvironment)?.branchName ?: "master"
        binding.branchName.text = "Branch Name: $branchName"
        // Runs off the main thread. The error toast and the label update are switched to the main context.
        scope.launch {
            val loginTokenResult = runCatching {
                loginTokenRepository.getCurrentLoginTokenAsync()
            }
            // A failure only shows a toast; getOrNull then returns null, so the iat label keeps
            // its previous text.
            loginTokenResult.onFailure {
                withContext(contextProvider.main) {
                    Toast.makeText(this@EnvironmentDebugActivity, "Error getting token; error=$it", Toast.LENGTH_LONG).show()
                }
            }
            val loginToken = loginTokenResult.getOrNull()
            val iat = loginToken?.jwtClaims?.iat

            if (iat != null) {
                // iat counts seconds and DateTime expects milliseconds, so 90 becomes 90000.
                val date = DateTime(iat * 1000)
                withContext(contextProvider.main) {
                    binding.loginTokenIat.text = "LoginToken iat=$date"
                }
            }
        }
    }

    private fun displayUserAttributesAndFlags() {
        val userText = "User[name=${user.fullName}, id=${user.id}, accountId=${user.accountId}]"
        binding.userInfo.text = userText

        val accountText = "Account[company=${account.company}, id=${account.id}, planId=${account.planId}, type=${account.type}]"
        binding.accountInfo.text = accountText

        val uuid = appPreferences.getDeviceUUID()
        binding.uuid.text = "LD UUID: $uuid"

        // The copied text includes the "LD UUID: " prefix, because the whole label is read back.
        binding.uuid.setOnClickListener {
            val textToCopy = binding.uuid.text.toString()
            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("LD UUID Text", textToCopy)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(applicationContext, "LD UUID copied to clipboard", Toast.LENGTH_SHORT).show()
        }

        val ldFlags = mutableListOf<String>()
        ldFlags.add("-----User Attributes-----")

        ldFlags.addAll(createLdContextAttributesStrings())
        // The leading newlines make this header row taller, which visually separates the two
        // sections in the single list.
        ldFlags.add("\n\n\n\n-----LaunchDarkly Flags-----")
        ldFlags.addAll(createLdFlagStrings())

        val adapter = ArrayAdapter(
            this,
            android.R.layout.simple_list_item_1,
            ldFlags,
        )
        binding.lvLdFlags.adapter = adapter
        binding.lvLdFlags.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                // Only allow pull-to-refresh when the list is scrolled to the very top
                val topRowVerticalPosition = if (binding.lvLdFlags.childCount == 0) 0 else binding.lvLdFlags.getChildAt(0).top
                // For example, if item 0 is first but its top is at -12, the list is partly
                // scrolled and the swipe stays disabled.
                binding.swipe.isEnabled = (firstVisibleItem == 0 && topRowVerticalPosition >= 0)
            }

            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
            }
        })
        // This stops the refresh spinner before the token coroutine finishes, so the iat label can
        // update after the spinner is gone.
        binding.swipe.isRefreshing = false
    }

    private fun createLdContextAttributesStrings(): List<String> {
        // The whole "key: value" strings are sorted, which in effect orders the lines by key.
        return getCustomAttributes()
            .map { "${it.key}: ${it.value}" }
            .sorted()
    }

    private fun createLdFlagStrings(): List<String> {
        // A new client is created on every render, including each refresh.
        val ldClient = ldClientFactory.create()
        return ldClient.allFlags()
            .map { "${it.key}: ${it.value}" }
            .sorted()
    }

    private fun getCustomAttributes(): MutableMap<String, LDValue> {
        // Only the custom attribute names are listed, and each is mapped to its value in the
        // injected context.
        return ldContext.customAttributeNames.associateWith { ldContext.getValue(it) }.toMutableMap()
    }
}
