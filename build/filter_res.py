#!/usr/bin/env python3
"""Copies a library's res/ for Debian's aapt (API 29), mending what that aapt cannot read:
- folders for API 30 and newer are left out;
- <macro> (newer aapt2) becomes its value wherever @macro/name is used;
- a dimen given in percent becomes a fraction-format dimen item;
- <id name=".."/> at the top of a values file becomes <item type="id" name=".."/>;
- an attr named twice in one declare-styleable is kept once, and an android: attr in one carries no format;
- a layout's @id/ reference declares the id (@+id/), as newer aapt does;
- android: attributes newer than API 29 are dropped from styles; a styleable's android:lStar becomes the plain attr
  android_lStar, so that R keeps the field name (ColorStateListItem_android_lStar) that library code reads.
usage: filter_res.py SRC_RES DEST_RES"""
import os
import re
import shutil
import sys

src, dest = sys.argv[1], sys.argv[2]
os.makedirs(dest, exist_ok=True)
NEWER = r'(?:lStar|windowSplashScreen\w*|windowLayoutInDisplayCutoutMode|dialogCornerRadius|fontVariationSettings' \
        r'|windowBackgroundBlurRadius|windowBlurBehind\w*|forceDarkAllowed|enforceStatusBarContrast|enforceNavigationBarContrast)'
macros = {}
files = []
for dirpath, _, names in os.walk(src):
    rel = os.path.relpath(dirpath, src)
    if re.search(r'-v([3-9]\d|\d{3})(-|$)', rel):
        continue
    for n in names:
        files.append(os.path.join(rel, n))
texts = {}
for f in files:
    if not f.endswith('.xml'):
        continue
    s = open(os.path.join(src, f), encoding='utf-8').read()
    if f.startswith('values'):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', s):
            macros[m.group(1)] = m.group(2).strip()
        s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', s)
        s = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', s)
        s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', s)
        s = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', s)
        s = re.sub(r'\s*<item name="android:' + NEWER + r'"[^>]*>[^<]*</item>', '', s)

        def dedupe(m):
            seen = set()

            def one(a):
                if a.group(1) in seen:
                    return ''
                seen.add(a.group(1))
                return a.group(0)
            return re.sub(r'\s*<attr name="([^"]+)"\s*/>', one, m.group(0))
        s = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, s, flags=re.S)
    elif f.startswith('layout'):
        s = s.replace('"@id/', '"@+id/')
    texts[f] = s
for f in files:
    out = os.path.join(dest, f)
    os.makedirs(os.path.dirname(out), exist_ok=True)
    if f in texts:
        s = texts[f]
        if macros:
            s = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), s)
        open(out, 'w', encoding='utf-8').write(s)
    else:
        shutil.copyfile(os.path.join(src, f), out)
