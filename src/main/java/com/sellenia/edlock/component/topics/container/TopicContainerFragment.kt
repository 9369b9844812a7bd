/*
 * Shows the child entries of the container whose id arrives in the navigation arguments, and
 * routes a pressed entry to the next screen. The view model is asked for that container's data
 * once in onCreate. The fragment then observes two of its streams: the item list, which replaces
 * the adapter contents, and the loading flag, which starts or stops the shimmer placeholders. When
 * the adapter reports a press, handleUiEvent picks a destination from the item's containerType and
 * the current Settings mode, and posts it through the view model. In the sign-up, sign-in and
 * sign-change modes it also sends a selection event through the injected ConfigListener.
 */
package com.sellenia.edlock.component.topics.container

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.events.onboarding.SelectContainerEvent
import app.analytics.events.onboarding.SelectCourseEvent
import app.base.fragment.BaseViewModelFragment
import app.container.ContainerData
import app.container.ContainerType
import app.main.ToolbarConfigurator
import app.navigation.command.NavCommand
import app.settings.Settings
import app.settings.model.callback.ConfigListener
import app.task.ViewUtils
import app.topics.container.ItemPressedFunction
import app.topics.container.TopicContainerFragmentArgs
import app.topics.container.TopicContainerFragmentDirections
import app.topics.container.TopicContainerViewModel
import app.ui.binding.ShimmerListBindingBase
import app.ui.callback2.PageClosedListener
import app.ui.decoration.DividerItemDecoration
import app.ui.itemcontainer.ItemContainerAdapter
import com.edplus.times.tables.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class TopicContainerFragment :
    BaseViewModelFragment<ShimmerListBindingBase, TopicContainerViewModel>(R.layout.fragment_topic_container),
    PageClosedListener {

    private val navArgs: TopicContainerFragmentArgs by navArgs()

    private val messenger: ConfigListener by inject()

    private val viewModel: TopicContainerViewModel by viewModel()

    /**
     * Built lazily on first use and held by the fragment, not the view, so the same adapter and
     * its items are reattached each time onViewCreated runs again.
     */
    private val adapter: ItemContainerAdapter by lazy { ItemContainerAdapter(ItemPressedFunction(this)) }

    /**
     * Set only when the attaching context implements ToolbarConfigurator, and cleared in onDetach
     * so the fragment does not keep the activity after detaching; while it is null the toolbar is
     * left unconfigured.
     */
    private var hostActivity: ToolbarConfigurator? = null

    override val screenViewModel: TopicContainerViewModel
        get() = viewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? ToolbarConfigurator)?.let { this.hostActivity = it }
    }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        // onCreate runs once per fragment instance, so returning from the back stack rebuilds the
        // view without fetching again.
        screenViewModel.fetchContainerById(navArgs.containerId)
    }

    override fun onDetach() {
        super.onDetach()
        hostActivity = null
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)
        binding.viewModel = (screenViewModel)

        hostActivity?.configureToolbar(binding.toolbar)

        val ctx = requireContext()
        val layoutManager = LinearLayoutManager(ctx)
        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.setAdapter(adapter)

        // The divider follows the layout manager's orientation, which is vertical for a
        // LinearLayoutManager built this way.
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(binding.recyclerView.context, layoutManager.orientation, 0)
        )
    }

    override fun onViewReady() {
        // Observing through viewLifecycleOwner removes these observers when the view is destroyed,
        // so a rebuilt view does not add duplicates.
        screenViewModel.containers.observe(viewLifecycleOwner) {
            submitTopics(it)
        }
        screenViewModel.loading.observe(viewLifecycleOwner) {
            if (it) showLoading() else hideLoading()
        }
    }

    override fun onPageClosed() {
        screenViewModel.postEvent(NavCommand.NavigateUp)
    }

    override fun releaseResources() {
    }

    private fun submitTopics(items: List<ContainerData>) {
        adapter.items = items
        // The whole list is replaced and redrawn on every emission, with no per-item diffing.
        adapter.notifyDataSetChanged()
    }

    private fun showLoading() {
        // The adapter's placeholderItems are handed to the shimmer, which shows them while loading
        // is true.
        ViewUtils.startShimmer(binding.shimmerViewContainer, adapter.placeholderItems)
    }

    private fun hideLoading() {
        ViewUtils.stopShimmer(binding.shimmerViewContainer)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Handles a pressed item of the list.
     */
    internal fun handleUiEvent(item: ContainerData) {
        when (item.containerType) {
            ContainerType.CONTAINER -> {
                // The selection event is sent only in the three sign modes, but the navigation
                // below runs in every mode.
                when (screenViewModel.preferences.getCurrentMode()) {
                    Settings.Mode.SIGN_UP_MODE,
                    Settings.Mode.SIGN_IN_MODE,
                    Settings.Mode.SIGN_CHANGE_MODE -> {
                        messenger.onDataChanged(SelectContainerEvent(item.displayName ?: ""))
                    }
                    else -> {
                        // Ignore
                    }
                }

                // Opens a new instance of this same screen for the child container, which stacks
                // one level per nested container; a null containerId becomes -1.
                screenViewModel.postDirection(
                    TopicContainerFragmentDirections.actionTopicContainerFragmentSelf(
                        item.containerId ?: -1
                    )
                )
            }
            ContainerType.COURSE -> {
                // For courses the mode picks the destination: the sign modes go to the sign-up
                // topics screen, content mode goes to the course screen, and any other mode does
                // nothing.
                when (screenViewModel.preferences.getCurrentMode()) {
                    Settings.Mode.SIGN_UP_MODE,
                    Settings.Mode.SIGN_IN_MODE,
                    Settings.Mode.SIGN_CHANGE_MODE -> {
                        messenger.onDataChanged(SelectCourseEvent(item.displayName ?: ""))
                        // The event is sent before navigating, and a null displayName is passed on
                        // as an empty string.
                        screenViewModel.postDirection(
                            TopicContainerFragmentDirections.actionTopicContainerFragmentToSignUpTopicsFragment(
                                item.containerId ?: -1,
                                item.displayName
                                    ?: ""
                            )
                        )
                    }
                    Settings.Mode.CONTENT_MODE -> {
                        screenViewModel.postDirection(
                            TopicContainerFragmentDirections
                                .actionTopicContainerFragmentToTopicCourseFragment(
                                    item.containerId ?: -1,
                                    item.displayName
                                        ?: ""
                                )
                        )
                    }
                    else -> {
                        // Ignore
                    }
                }
            }
        }
    }
}
