#!/usr/bin/env python3
"""Writes non-final R classes for each library package from the app's resource table.
Usage: rgen.py R_TXT OUT_DIR SRC_DIR AAR_DIR..."""
import os, re, sys

r_txt, out, src, aars = sys.argv[1], sys.argv[2], sys.argv[3], sys.argv[4:]
table = {}
for line in open(r_txt):
    typ, kind, name, value = line.rstrip('\n').split(' ', 3)
    table[(kind, name)] = (typ, value)

packages = {}
for aar in aars:
    sym, man = os.path.join(aar, 'R.txt'), os.path.join(aar, 'AndroidManifest.xml')
    if not (os.path.isfile(sym) and os.path.getsize(sym) and os.path.isfile(man)):
        continue
    pkg = re.search(r'package="([^"]+)"', open(man).read()).group(1)
    names = packages.setdefault(pkg, set())
    for line in open(sym):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            names.add((parts[1], parts[2]))

for pkg, names in packages.items():
    rel = pkg.replace('.', '/') + '/R.java'
    if os.path.exists(os.path.join(src, rel)):
        continue
    kinds = {}
    for kind, name in sorted(names):
        if (kind, name) in table:
            typ, value = table[(kind, name)]
        else:
            alias = re.sub(r'_android_', '_', name)
            if kind != 'styleable' or (kind, alias) not in table:
                continue
            typ, value = table[(kind, alias)]
        kinds.setdefault(kind, []).append(f'    public static {typ} {name} = {value};')
    body = ''.join(f'  public static final class {k} {{\n' + '\n'.join(v) + '\n  }\n' for k, v in kinds.items())
    os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
    with open(os.path.join(out, rel), 'w') as f:
        f.write(f'package {pkg};\n\npublic final class R {{\n{body}}}\n')
