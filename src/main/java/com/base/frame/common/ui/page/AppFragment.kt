package com.base.frame.common.ui.page

import androidx.fragment.app.Fragment

/** The pages' Fragment base: what a page built by route is taken as (EmbedWebFragment's web page). */
open class AppFragment : Fragment()
