#!/usr/bin/env python3
"""Jetifies arouter-api 1.5.2's classes.jar in place, as Android's build does for an AndroidX app.

_ARouter hands a route's extras to a Fragment it builds only when the Fragment is android.app.Fragment
or the support library's android.support.v4.app.Fragment. Jetifier maps the latter to
androidx.fragment.app.Fragment; this does the same for that one class name, so that an AndroidX
Fragment opened by route gets its arguments (its @Autowired fields read them). Running it again
changes nothing.
Usage: jetify_api.py <classes.jar of arouter-api>
"""
import os, sys, zipfile

jar = sys.argv[1]
OLD, NEW = 'android/support/v4/app/Fragment', 'androidx/fragment/app/Fragment'


def utf8(s):
    b = s.encode()
    return bytes([1, len(b) >> 8, len(b) & 0xff]) + b


with zipfile.ZipFile(jar) as zin:
    items = [(item, zin.read(item.filename)) for item in zin.infolist()]
if any(utf8(OLD) in data for item, data in items if item.filename.endswith('.class')):
    with zipfile.ZipFile(jar + '.tmp', 'w', zipfile.ZIP_DEFLATED) as zout:
        for item, data in items:
            if item.filename.endswith('.class'):
                data = data.replace(utf8(OLD), utf8(NEW))
            zout.writestr(item, data)
    os.replace(jar + '.tmp', jar)
