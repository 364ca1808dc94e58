#!/usr/bin/env python3
"""Jetifies arouter-compiler 1.5.2, as Android's build does for an AndroidX app (android.enableJetifier).

The compiler knows the support library's Fragment only (android.support.v4.app.Fragment) and rejects a
@Route on an AndroidX Fragment. Jetifier maps that name to androidx.fragment.app.Fragment inside the
processor's classes; this does the same for the one name (a class file's UTF-8 constants carry their
length in front, and nothing else in the file points at their byte offsets).

Writes the jetified jar, with a POM naming the compiler's own dependencies, into the local Maven
repository as jetified.com.alibaba:arouter-compiler:1.5.2, which the kapt execution uses.
Usage: jetify.py <arouter-compiler-1.5.2.jar> <local repository>
"""
import os, re, sys, zipfile

src, repo = sys.argv[1], sys.argv[2]
MAP = {'android.support.v4.app.Fragment': 'androidx.fragment.app.Fragment',
       'android/support/v4/app/Fragment': 'androidx/fragment/app/Fragment'}


def utf8(s):
    b = s.encode()
    return bytes([1, len(b) >> 8, len(b) & 0xff]) + b


out_dir = os.path.join(repo, 'jetified/com/alibaba/arouter-compiler/1.5.2')
os.makedirs(out_dir, exist_ok=True)
jar = os.path.join(out_dir, 'arouter-compiler-1.5.2.jar')
with zipfile.ZipFile(src) as zin, zipfile.ZipFile(jar + '.tmp', 'w', zipfile.ZIP_DEFLATED) as zout:
    for item in zin.infolist():
        data = zin.read(item.filename)
        if item.filename.endswith('.class'):
            for old, new in MAP.items():
                data = data.replace(utf8(old), utf8(new))
        zout.writestr(item, data)
os.replace(jar + '.tmp', jar)

pom = open(os.path.join(repo, 'com/alibaba/arouter-compiler/1.5.2/arouter-compiler-1.5.2.pom')).read()
deps = re.search(r'<dependencies>.*</dependencies>', pom, re.S).group(0)
with open(os.path.join(out_dir, 'arouter-compiler-1.5.2.pom'), 'w') as f:
    f.write('<?xml version="1.0" encoding="UTF-8"?>\n<project xmlns="http://maven.apache.org/POM/4.0.0">\n'
            '  <modelVersion>4.0.0</modelVersion>\n  <groupId>jetified.com.alibaba</groupId>\n'
            '  <artifactId>arouter-compiler</artifactId>\n  <version>1.5.2</version>\n  ' + deps + '\n</project>\n')
