package com.xd.run.app.shadows;

import dalvik.system.DexFile;
import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDexFile;

/**
 * ARouter finds its generated route tables (com.alibaba.android.arouter.routes.*) by listing the classes
 * of the APK's dex (ClassUtils.getFileNameByPackageName: new DexFile(sourceDir).entries()). Under
 * Robolectric there is no dex: this shadow lists the classes of that package found on the class path.
 */
@Implements(DexFile.class)
public class ShadowRouteDexFile extends ShadowDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes/";
    private static final String API = "com/alibaba/android/arouter/launcher/ARouter.class";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() throws Exception {
        List<String> names = new ArrayList<>();
        List<URL> urls = Collections.list(DexFile.class.getClassLoader().getResources(ROUTES));
        // arouter-api's own tables (its interceptor and autowired services) are in a jar without
        // directory entries, which getResources does not find: that jar is found by ARouter's class
        URL api = DexFile.class.getClassLoader().getResource(API);
        if (api != null && "jar".equals(api.getProtocol())) {
            urls.add(api);
        }
        List<String> jarsSeen = new ArrayList<>();
        for (URL url : urls) {
            if ("jar".equals(url.getProtocol())) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                if (jarsSeen.contains(jar.getName())) {
                    continue;
                }
                jarsSeen.add(jar.getName());
                jar.stream().map(e -> e.getName()).filter(n -> n.startsWith(ROUTES)).forEach(n -> add(names, n));
            } else {
                String[] files = new File(url.toURI()).list();
                for (String n : files == null ? new String[0] : files) {
                    add(names, ROUTES + n);
                }
            }
        }
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }

    private static void add(List<String> names, String path) {
        if (path.endsWith(".class")) {
            names.add(path.substring(0, path.length() - 6).replace('/', '.'));
        }
    }
}
