package app.fragment.source

import androidx.fragment.app.Fragment
import oO0Ooo.o0oo0000.o0oo0000.Ooooo00.ooOoo0OO
import support.listener.AdListener

interface FragmentSource {
    
    val fragmentStream: ooOoo0OO<Fragment>

    fun attachListener(listener: AdListener)

    
}
