package app.error

import android.os.Bundle
import androidx.navigation.NavDirections
import com.edplus.times.tables.R

/** Opens the topic choice; containerId is passed under "container_id". */
class ViewActionItem(val containerId: Int) : NavDirections {
    override fun getActionId(): Int = R.id.action_global_changeTopicsFragment

    override fun getArguments(): Bundle = Bundle().apply { putInt("container_id", containerId) }
}
