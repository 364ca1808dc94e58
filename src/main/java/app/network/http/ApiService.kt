package app.network.http

import Ooooooo.oo0oOOoO.o00oo0o_2
import Ooooooo.oo0oOOoO.oooo0O0
import o0o000o0.o0oo0000.oO0o000
import okhttp3.ResponseBody

interface ApiService {
    @oooo0O0
    fun fetchResource(@o00oo0o_2 url: String): oO0o000<ResponseBody?>
}
