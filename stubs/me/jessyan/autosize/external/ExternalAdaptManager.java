// Stand-in for AndroidAutoSize's ExternalAdaptManager (JitPack only): the activities left out of
// the density adaptation.
package me.jessyan.autosize.external;

import java.util.ArrayList;
import java.util.List;

public class ExternalAdaptManager {
    private final List<Class<?>> cancelAdapt = new ArrayList<>();

    public synchronized ExternalAdaptManager addCancelAdaptOfActivity(Class<?> target) {
        cancelAdapt.add(target);
        return this;
    }
}
