/*
 * Base profile screen that lists the player's settings in a RecyclerView and shows the player's
 * avatar, leaving the screens opened from each row to subclasses through abstract hooks. The
 * fragment-scoped ProfileViewModel supplies the settings list and a refresh signal. The
 * activity-shared UserViewModel supplies the current player, which is fetched once the activity is
 * created. Each player emission rebuilds the settings list through the repository and reloads the
 * avatar, and the settings observer then pushes that list into the adapter.
 */
package app.profile.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.fragment.BaseViewModelFragment
import app.images.transform.CropCircleTransformation
import app.navigation.command.NavCommand
import app.profile.item.ProfileAdapter
import app.ui.binding.ToolbarRecyclerBinding
import app.ui.profile.ProfileSettings
import app.ui.profile.ProfileSettingType.LANGUAGE
import app.ui.profile.ProfileSettingType.NAME
import app.ui.profile.ProfileSettingType.THEME
import app.ui.profile.ProfileSettingType.TOPIC
import app.user.UserViewModel
import com.edplus.times.tables.R
import com.sellenia.edlock.data.model.sources.network.Player
import com.squareup.picasso.Picasso
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class ProfileFragment :
    BaseViewModelFragment<ToolbarRecyclerBinding, ProfileViewModel>(R.layout.fragment_player_profile),
    ProfileView {

  /**
   * Scoped to this fragment by Koin and handed to the base class through screenViewModel.
   */
  private val viewModel: ProfileViewModel by viewModel()

  /**
   * Resolved from the host activity's scope by Koin, so the player it holds is shared with other
   * fragments of the same activity.
   */
  private val sharedViewModel: UserViewModel by sharedViewModel()

  /** The RecyclerView adapter responsible for item views. */
  private val settingsAdapter by lazy { ProfileAdapter(::onProfileItemClick) }

  override val screenViewModel: ProfileViewModel
    get() = viewModel

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // The fetched player arrives later through playerLiveData, which onViewReady observes.
    sharedViewModel.fetchCurrentPlayer()
    // Lets LiveData used in the layout's binding expressions follow this fragment's lifecycle.
    binding.lifecycleOwner = this
  }

  override fun onResume() {
    super.onResume()
    // The binding holds this fragment as its model only while it is resumed; onPause clears it
    // again.
    binding.setModel(this)
  }

  override fun onPause() {
    super.onPause()
    binding.setModel(null)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    with(binding) {
      recyclerView.adapter = settingsAdapter
      recyclerView.layoutManager = LinearLayoutManager(requireContext())
      imageView.setOnClickListener {
        onAvatarClick()
      }
    }
  }

  override fun onViewReady() {
    // Both observers use viewLifecycleOwner, so they end when the view is destroyed and are not
    // doubled when the view is recreated.
    viewModel.settingsItems.observe(viewLifecycleOwner, ::setItems)
    viewModel.refreshSignal.observe(viewLifecycleOwner) { profileChanged ->
      if (profileChanged) {
        // The player profile changed in some way so redraw the settings cells.
        settingsAdapter.notifyDataSetChanged()
      }
    }
    // Each emitted player rewrites settingsItems and reloads the avatar; see showPlayer.
    sharedViewModel.playerLiveData.observe(viewLifecycleOwner, ::showPlayer)
  }

  override fun onPageClosed() = with(viewModel) {
    // Pop the profile screen from the stack.
    postEvent(NavCommand.NavigateUp)
  }

  abstract fun openAccountSettings()
  abstract fun openNotificationSettings()
  abstract fun openPrivacySettings()
  abstract fun openLogoutDialog()

  abstract fun onAvatarClick()

  /**
   * No-op by default; onDestroyView calls it after the base class has run its own teardown.
   */
  override fun releaseResources() = Unit

  override fun onProfileChanged() = Unit

  override fun onDestroyView() {
    super.onDestroyView()
    releaseResources()
  }

  /**
   * Replaces the whole list and redraws every row, with no item diffing.
   */
  private fun setItems(items: List<ProfileSettings>) {
    settingsAdapter.items = items
    settingsAdapter.notifyDataSetChanged()
  }

  /**
   * Writing settingsItems triggers the observer registered in onViewReady, which calls setItems,
   * so the list refresh goes through the LiveData rather than straight to the adapter.
   */
  private fun showPlayer(player: Player) = with(viewModel) {
    // Update the player cells so that badges are reflected in the UI.
    settingsItems.value = profileRepository.mapBadges(player)

    val avatar = player.avatar.toString()
    // The default avatar shows until loading finishes, and the image is cropped to a circle and
    // sized to the view's measured bounds.
    binding.imageView.run {
      // Load the new avatar into the image view.
      Picasso.get()
          .load("file:///android_asset/avatars/${avatar}.png")
          .placeholder(R.drawable.default_user_avatar)
          .transform(CropCircleTransformation())
          .fit()
          .into(this)
    }
  }

  /** Opens the screen that matches the type of the tapped settings item. */
  private fun onProfileItemClick(item: ProfileSettings) {
    when (item.type) {
      NAME                  -> openAccountSettings()
      TOPIC                 -> openPrivacySettings()
      THEME                 -> openNotificationSettings()
      LANGUAGE              -> openLogoutDialog()
    }
  }
}
