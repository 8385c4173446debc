/*
 * Maps parts of the screens to Material icons. Each holder object's icon() returns one fixed
 * vector, so changing an icon means changing that one object. EditNoteIconCache holds a nullable
 * vector that starts out null.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Dashboard
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.ViewAgenda
import androidx.compose.ui.graphics.vector.ImageVector

/** The edit-note vector, built by the first slot that draws it. */
object EditNoteIconCache {
    var cached: ImageVector? = null
}

object SectionIcons {
    fun icon(): ImageVector = Icons.Filled.ViewAgenda
}

object ListEditIcons {
    fun icon(): ImageVector = Icons.Filled.Edit
}

object ListFooterIcons {
    fun icon(): ImageVector = Icons.Filled.MoreHoriz
}

object ListActionIcons {
    fun icon(): ImageVector = Icons.Filled.Add
}

object ListReorderIcons {
    /**
     * The auto-mirrored sort icon is flipped in right-to-left layouts.
     */
    fun icon(): ImageVector = Icons.AutoMirrored.Filled.Sort
}

object ShareIcons {
    fun icon(): ImageVector = Icons.Filled.Share
}

object PrimaryIcons {
    fun icon(): ImageVector = Icons.Filled.Dashboard
}

object SecondaryIcons {
    fun icon(): ImageVector = Icons.Filled.Refresh
}

object FolderIcons {
    fun icon(): ImageVector = Icons.Filled.Folder
}
