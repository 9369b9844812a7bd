/*
 * Drives the topic-selection step of sign-up: it lists topics, turns view-model events into
 * sign-in, player creation and navigation, and undoes authorization when the user backs out. In
 * onViewReady the screen model's selectedItem feeds onAuthState. That method either signs in
 * anonymously or creates a player through the shared sign-up model. The sign-up model's events
 * trigger loadPlayer on the base class's sharedViewModel, whose refreshEvent then stores
 * AUTHORIZED. Each courseLiveData emission reloads topics and credits, and the screen model's
 * refreshEvent moves on to the next destination.
 */
package com.sellenia.edlock.component.sign.topic

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.NavGraphDirections
import app.analytics.events.onboarding.SelectTopicEvent
import app.analytics.events.onboarding.ViewTopicEvent
import app.auth.sign.CredentialField
import app.auth.state.AuthState
import app.main.DrawerNavigator
import app.settings.model.callback.ConfigListener
import app.signup.model.createPlayer
import app.signup.model.SignUpViewModel
import app.signup.topic.SignUpTopicSelectFragmentArgs
import app.signup.topic.SignUpTopicSelectFragmentDirections
import app.signup.topic.SignUpTopicSelectViewModel
import app.task.ViewUtils
import app.topic.course.BaseTopicSelectFragment
import app.ui.binding.ShimmerToolbarBinding
import app.ui.decoration.DividerItemDecoration
import app.ui.flow.OnboardingState
import com.edplus.times.tables.R
import com.sellenia.edlock.data.model.sources.network.user.AccountRequest
import course.data.CourseTopicData
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignUpTopicSelectFragment :
    BaseTopicSelectFragment<ShimmerToolbarBinding>(R.layout.fragment_topic_course) {

    override val screenViewModel: SignUpTopicSelectViewModel by viewModel()
    private val selectViewModel: SignUpViewModel by sharedViewModel()
    private val navArgs by navArgs<SignUpTopicSelectFragmentArgs>()
    private val analytics: ConfigListener by inject()

    /**
     * Enabled from the start, so every system back press on this screen goes through onPageClosed
     * instead of the default pop.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onPageClosed()
        }
    }

    /**
     * Last topic passed to onOpenTopic; while it is still null, the refresh handler skips the
     * SelectTopicEvent log.
     */
    private var selectedCourse: CourseTopicData? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DrawerNavigator) {
            val navigator = context
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setLoadingState(screenViewModel)
        listener?.configureToolbar(binding.toolbar)
        // Registering against viewLifecycleOwner removes the callback when the view is destroyed,
        // so a recreated view does not leave an old callback behind.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, backCallback
        )

        binding.toolbarTitle.text = navArgs.title
    }

    override fun onOpenTopic(course: CourseTopicData) {
        selectedCourse = course
        super.onOpenTopic(course)
    }

    override fun onViewReady() {
        // The event's value is ignored; any emission from the sign-up model only asks the shared
        // model to load the player.
        selectViewModel.events.observe(viewLifecycleOwner) {
            sharedViewModel.loadPlayer()
        }

        // Persisting AUTHORIZED in prefs and also setting the model flag keeps the stored state
        // and the in-memory state in step.
        sharedViewModel.refreshEvent.observe(viewLifecycleOwner) {
            screenViewModel.prefs.saveAuthState(AuthState.AUTHORIZED)
            screenViewModel.setAuthorized(true)
        }

        sharedViewModel.courseLiveData.observe(viewLifecycleOwner, Observer {
            // Every course emission reselects the container from the navigation arguments before
            // topics and credits are fetched, so the list always follows the latest course data.
            screenViewModel.selectContainer(navArgs.containerId, -1)
            screenViewModel.loadTopics()
            screenViewModel.fetchUserCredits()
        })

        // Runs when the screen model finishes. It stops loading, logs the chosen topic and hands
        // the global next direction to postDirection.
        screenViewModel.refreshEvent.observe(viewLifecycleOwner) {
            screenViewModel.setLoading(false)
            selectedCourse?.let {
                analytics.onDataChanged(SelectTopicEvent(it.topicName))
            }
            screenViewModel.postDirection(NavGraphDirections.actionGlobalNext())
        }

        screenViewModel.selectedItem.observe(viewLifecycleOwner) {
            onAuthState(it)
        }

        screenViewModel.loadingLiveData.observe(viewLifecycleOwner) {
            if (it) showShimmer() else hideShimmer()
        }

        // The base setup runs only after all observers above are attached.
        super.onViewReady()
    }

    override fun showDialog(courseTopic: CourseTopicData, selectedIndex: Int) {
        // If dialog is null nothing happens; otherwise it is rebound each time and shown only when
        // hidden, so repeated taps update the open dialog in place.
        dialog?.run {
            bindTopic(
                course = courseTopic,
                index = selectedIndex,
                state = OnboardingState.ON_BOARDING
            )
            if (!isShowing) {
                show()
            }
        }
    }

    override fun setupViews() {
        // The divider takes its orientation from this manager, which is vertical by default.
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.run {
            setLayoutManager(layoutManager)
            adapter = this@SignUpTopicSelectFragment.adapter
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    layoutManager.orientation,
                    0
                )
            )
        }
    }

    override fun loadCourses() {
        // Despite its name, this override loads nothing here; it only posts the move to the gift
        // screen.
        screenViewModel.postDirection(SignUpTopicSelectFragmentDirections.actionSignUpTopicsFragmentToGiftFragment())
    }

    override fun releaseResources() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onItemPressed(courseTopic: CourseTopicData, index: Int) {
        // The dialog opens first, then a ViewTopicEvent is logged with the topic's name.
        showDialog(courseTopic, selectedIndex)
        analytics.onDataChanged(ViewTopicEvent(courseTopic.topicName))
    }

    override fun setCourses(courses: List<CourseTopicData>) {
        super.setCourses(courses)
    }

    override fun onPageClosed() {
        // Backing out marks the user UNAUTHORIZED and clears loading, which hides the shimmer
        // through the loadingLiveData observer, before popping this screen.
        screenViewModel.prefs.saveAuthState(AuthState.UNAUTHORIZED)
        screenViewModel.setLoading(false)
        ViewUtils.findNavController(this).navigateUp()
    }

    private fun showShimmer() {
        // The adapter supplies the placeholder item that the shimmer animates.
        ViewUtils.startShimmer(binding.shimmerViewContainer, adapter.shimmerItem())
    }

    private fun hideShimmer() {
        ViewUtils.stopShimmer(binding.shimmerViewContainer)
    }

    private fun onAuthState(authState: AuthState?) {
        // Anonymous sign-in happens only when the state is UNAUTHORIZED and the stored token is
        // empty or whitespace; with a token present, or a null state, neither branch runs.
        if (AuthState.UNAUTHORIZED == authState &&
            selectViewModel.prefs.userToken().isBlank()
        ) {
            // Nothing stored yet: sign in anonymously with the entered name
            with(selectViewModel) {
                val name = playerName
                val grade = playerGrade
                // Loading is switched on before validation, so an invalid name switches it
                // straight back off, for example a rejected empty name ends with loading false.
                setLoading(true)
                if (isFieldValid(ViewUtils.toFieldValue(name), CredentialField.NAME)) {
                    // The request fields are filled before signInAnonymously so the router can
                    // read the name, grade and Anonymous method when it completes.
                    requestName = name
                    playerGrade = grade
                    accountRequest = AccountRequest(AccountRequest.Method.Anonymous)
                    signInRouter.signInAnonymously()
                } else {
                    setLoading(false)
                }
            }
        }
        else if (AuthState.CREATE_PLAYER == authState) {
            // In the CREATE_PLAYER state the current player name goes to the createPlayer
            // extension on the sign-up model.
            with(selectViewModel) {
                val name = playerName
                playerGrade = playerGrade
                createPlayer(name)
            }
        }
    }
}
