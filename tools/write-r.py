#!/usr/bin/env python3
"""Writes each library's R.java from its own R.txt, with the values aapt gave the app (app R.txt).

usage: write-r.py APP_R_TXT OUT_DIR MISSING_TXT package:lib/R.txt ...
"""
import collections, os, sys


def read(path):
    rows = collections.OrderedDict()
    with open(path) as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) == 4:
                rows[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return rows


app_rows = read(sys.argv[1])
out, missing_path = sys.argv[2], sys.argv[3]
missing = []
done = set()
for spec in sys.argv[4:]:
    pkg, txt = spec.split(":", 1)
    if pkg in done or pkg == "com.csch.moneywalk":
        continue
    done.add(pkg)
    classes = collections.OrderedDict()
    for key in read(txt):
        if key not in app_rows:
            missing.append(f"{pkg} {key[0]} {key[1]}")
            continue
        kind, value = app_rows[key]
        classes.setdefault(key[0], []).append((kind, key[1], value))
    folder = os.path.join(out, *pkg.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as f:
        f.write(f"package {pkg};\n\npublic final class R {{\n")
        for cls, fields in classes.items():
            f.write(f"  public static final class {cls} {{\n")
            for kind, name, value in fields:
                if kind == "int[]":
                    f.write(f"    public static final int[] {name} = {value};\n")
                else:
                    f.write(f"    public static final int {name} = {value};\n")
            f.write("  }\n")
        f.write("}\n")
with open(missing_path, "w") as f:
    f.write("\n".join(missing) + "\n")
