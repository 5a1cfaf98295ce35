#!/usr/bin/env python3
"""Rewrites an AAR's res/ in place into forms Debian's aapt (v1) accepts.
Usage: patchres.py RES_DIR FRAMEWORK_ATTRS_FILE"""
import os, re, shutil, sys

res, attrs_file = sys.argv[1], sys.argv[2]
framework = set(open(attrs_file).read().split())

for d in os.listdir(res):
    m = re.search(r'-v(\d+)$', d)
    if m and int(m.group(1)) > 29:
        shutil.rmtree(os.path.join(res, d))

macros = {}
for d in os.listdir(res):
    if d.startswith('values'):
        for f in os.listdir(os.path.join(res, d)):
            text = open(os.path.join(res, d, f), encoding='utf-8').read()
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                macros[name] = value.strip()

def expand(text):
    for _ in range(5):
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    return text

def drop_unknown_android_attr(m):
    return '' if m.group(1) not in framework else m.group(0)

for d in os.listdir(res):
    for f in os.listdir(os.path.join(res, d)):
        path = os.path.join(res, d, f)
        if not f.endswith('.xml'):
            continue
        text = orig = open(path, encoding='utf-8').read()
        text = expand(text)
        if d.startswith('values'):
            text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<id name="([^"]+)">[^<]*</id>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
            text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
            text = re.sub(r'\s*<attr name="android:([A-Za-z0-9_]+)"\s*/>', lambda m: '' if m.group(1) not in framework else m.group(0), text)
            text = re.sub(r'<item name="android:([A-Za-z0-9_]+)"[^>]*>[^<]*</item>', lambda m: '' if m.group(1) not in framework else m.group(0), text)
            text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
        else:
            text = text.replace('"@id/', '"@+id/')
            text = re.sub(r'\s+android:([A-Za-z0-9_]+)="[^"]*"', lambda m: '' if m.group(1) not in framework else m.group(0), text)
        if text != orig:
            open(path, 'w', encoding='utf-8').write(text)
