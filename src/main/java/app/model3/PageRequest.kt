package app.model3

import app.auth.fragment.model.MediaItem

class PageRequest{
    var page=1
    var sort=""
    var items:List<MediaItem>?=null
    var query=""
}
