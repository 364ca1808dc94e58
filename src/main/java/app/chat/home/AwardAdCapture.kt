package app.chat.home

import app.message.model.MessageViewModel
import com.mc.cpyr.chat.ui.HomeFragment

/** What the reward ad after an opened red packet works on: the list page, the message, its row and whether the user opened it. */
data class AwardAdCapture(val fragment: HomeFragment, val item: MessageViewModel, val position: Int, val flag: Boolean)
