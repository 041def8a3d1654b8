#!/usr/bin/env python3
"""Writes the OSS licences screen's data as the Android build's licences plugin would: res/raw/third_party_licenses (each
library's licence text, one after another) and res/raw/third_party_license_metadata (a line a library: "offset:length
name", the byte range of its text). The libraries and their licences are those of LICENSES_XML (license-maven-plugin's
summary of the dependencies, from their POMs); a library's name is its POM's <name>, else groupId:artifactId, and its
licence text is each licence's name and URL as its POM gives them.
usage: oss_licenses.py LICENSES_XML M2_REPO DEST_RES"""
import os
import sys
import xml.etree.ElementTree as ET

summary, repo, dest = sys.argv[1:4]
raw = os.path.join(dest, 'raw')
os.makedirs(raw, exist_ok=True)


def pom_name(g, a, v):
    pom = os.path.join(repo, *g.split('.'), a, v, f'{a}-{v}.pom')
    try:
        root = ET.parse(pom).getroot()
    except (OSError, ET.ParseError):
        return None
    ns = root.tag[:root.tag.index('}') + 1] if root.tag.startswith('{') else ''
    name = (root.findtext(ns + 'name') or '').strip()
    return name if name and '${' not in name else None


texts, lines = b'', []
for d in ET.parse(summary).getroot().iter('dependency'):
    g, a, v = (d.findtext(k) for k in ('groupId', 'artifactId', 'version'))
    licences = ['\n'.join(t for t in (l.findtext('name'), l.findtext('url')) if t) for l in d.findall('licenses/license')]
    if not licences:
        continue
    text = '\n\n'.join(licences).encode()
    lines.append(f'{len(texts)}:{len(text)} {pom_name(g, a, v) or f"{g}:{a}"}')
    texts += text + b'\n'
with open(os.path.join(raw, 'third_party_licenses'), 'wb') as f:
    f.write(texts)
with open(os.path.join(raw, 'third_party_license_metadata'), 'w') as f:
    f.write('\n'.join(lines) + '\n')
