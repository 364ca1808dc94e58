#!/usr/bin/env python3
"""Links src/main/res, over the res/ of every unpacked AAR, against Debian's framework-res.apk (API 29).

Writes R.java for the app and for each package whose R the code or a library uses, and the
resource apk that Robolectric loads. Debian's aapt is older than the AARs: their value files are
copied first, with the forms it can't read rewritten (<id name=".."/>, an attr listed twice in
one declare-styleable, a framework attr given a format, a layout naming an id before it is made).
"""
import glob, os, re, shutil, subprocess, sys

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
AAR, STAGE = 'target/aar', 'target/aar-res'
packages = ['com.qq.e', 'com.bytedance.sdk.dp', 'com.kwad.sdk', 'com.stepapp.main', 'com.newsreader.app',
            'com.mc.cpyr.lib_common', 'app', 'app.base.core', 'com.app']
res = ['-S', 'src/main/res']
shutil.rmtree(STAGE, ignore_errors=True)


def fix_values(text):
    text = re.sub(r'<id name=("[^"]*")\s*/>', r'<item type="id" name=\1 />', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)

    def dedupe(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr name="([^"]+)"\s*/>', line)
            if a and a.group(1) in seen:
                continue
            if a:
                seen.add(a.group(1))
            out.append(line)
        return '\n'.join(out)
    return re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, text, flags=re.S)


for d in sorted(glob.glob(AAR + '/*/')) + sorted(glob.glob(AAR + '/test/*/')):
    manifest = os.path.join(d, 'AndroidManifest.xml')
    if not os.path.exists(manifest):
        continue
    m = re.search(r'package="([^"]+)"', open(manifest).read())
    if m:
        packages.append(m.group(1))
    if os.path.isdir(os.path.join(d, 'res')):
        target = os.path.join(STAGE, os.path.basename(d.rstrip('/')))
        shutil.copytree(os.path.join(d, 'res'), target)
        for f in glob.glob(target + '/values*/*.xml'):
            text = open(f, encoding='utf-8').read()
            open(f, 'w', encoding='utf-8').write(fix_values(text))
        for f in glob.glob(target + '/layout*/*.xml'):
            text = open(f, encoding='utf-8').read()
            open(f, 'w', encoding='utf-8').write(text.replace('"@id/', '"@+id/'))
        res += ['-S', target]

os.makedirs('target/generated-sources/r', exist_ok=True)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', 'src/main/AndroidManifest.xml', *res,
       '-I', '/usr/share/android-framework-res/framework-res.apk',
       '-J', 'target/generated-sources/r', '-F', 'target/resources.ap_',
       '--extra-packages', ':'.join(dict.fromkeys(packages))]
if os.path.isdir('src/main/assets'):
    cmd[3:3] = ['-A', 'src/main/assets']
sys.exit(subprocess.call(cmd))
