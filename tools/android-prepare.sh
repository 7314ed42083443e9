#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that copy-dependencies left in target/aars,
# puts their classes into target/classes, packages the app's and the AARs' resources with
# Debian's aapt into target/resources.ap_ (read by Robolectric) and writes the R classes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$T/aar" "$T/classes"
ls "$T/aars" > "$T/aars.list"
if ! cmp -s "$T/aars.list" "$T/aar/.list"; then
  rm -rf "$T/aar" "$T/classes"
  mkdir -p "$T/aar" "$T/classes"
  for f in "$T"/aars/*.aar; do
    d="$T/aar/$(basename "$f" .aar)"
    mkdir -p "$d"
    unzip -qo "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]
        # Kotlin finds an AAR's top-level functions (viewModelScope, SharedPreferences.edit) through its module file
        unzip -qo "$j" 'META-INF/*.kotlin_module' -d "$T/classes" 2>/dev/null || true; fi
    done
    # aapt 1 does not read these aapt2-only forms
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
      find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
    fi
  done
  cp "$T/aars.list" "$T/aar/.list"
fi

# one aapt run over the app's res and every AAR's res
args=()
pkgs=()
for d in "$T"/aar/*/; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  if [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p:$d/R.txt")
  fi
done
rm -rf "$T/aapt-gen" "$T/generated-sources/r"
mkdir -p "$T/aapt-gen" "$T/generated-sources/r"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
# aapt 1 knows the API 29 framework only: the API 34 foreground service type ("health") is left to the manifest Robolectric reads
sed 's/ android:foregroundServiceType="[^"]*"//' src/main/AndroidManifest.xml > "$T/aapt-gen/AndroidManifest.xml"
aapt package -f --auto-add-overlay --no-version-vectors \
  -M "$T/aapt-gen/AndroidManifest.xml" -S src/main/res "${args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -F "$T/resources.ap_" \
  -J "$T/generated-sources/r" -m --output-text-symbols "$T/aapt-gen"

# R classes of the libraries: each library's own symbols with the values of the app's R.txt
python3 tools/write-r.py "$T/aapt-gen/R.txt" "$T/generated-sources/r" "$T/aapt-gen/missing-symbols.txt" "${pkgs[@]}"
