#!/usr/bin/env bash
# aapt-package.sh MANIFEST APP_RES_DIR AAR_DIR OUT_DIR GEN_JAVA_DIR [ASSETS_DIR]
# Links the app's res/ and every exploded AAR's res/ (AAR_DIR/<name>/res) with Debian's aapt (Android 10's aapt1)
# against Debian's framework-res.apk (API 29) and writes
#   OUT_DIR/resources.ap_          the binary resources apk that Robolectric loads (test_config.properties)
#   OUT_DIR/AndroidManifest.xml    the manifest Robolectric reads
#   OUT_DIR/R.txt                  symbol list
#   GEN_JAVA_DIR/**/R.java         R of the app package AND of every AAR package that has a non-empty R.txt
#                                  (--extra-packages), with the ids of this one resource table.
# AAR resources that name framework attributes newer than API 29 (android:lStar, API 31) cannot be linked
# by aapt1: such AARs' res/ is copied to OUT_DIR/patched-res/<name> with those references removed.
set -euo pipefail
manifest=$1; appres=$2; aars=$3; out=$4; gen=$5; assets=${6:-}
AAPT=${AAPT:-aapt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v "$AAPT" >/dev/null || { echo "aapt not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found (apt-get install android-framework-res)" >&2; exit 1; }

rm -rf "$out" "$gen"; mkdir -p "$out/patched-res" "$gen"
cp "$manifest" "$out/AndroidManifest.xml"
# public framework attributes that this aapt knows
"$AAPT" dump resources "$FRAMEWORK" | sed -n 's/^ *spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$out/framework-attrs.txt"

resargs=(-S "$appres")
pkgs=()
for d in "$aars"/*/; do
  d=${d%/}; name=$(basename "$d")
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -size +0 | head -1)" ]; then
    res="$d/res"
    unknown=$(grep -rhoE 'android:[A-Za-z0-9_]+' "$res" | sed 's/android://' | sort -u | comm -23 - "$out/framework-attrs.txt" \
              | grep -vxE 'layout_.*|id|name|type|attr|style|color|drawable|string|dimen|integer|anim|state|shape' || true)
    patch() {  # copy this AAR's res/ once, then apply sed to the files that match
      if [ "$res" = "$d/res" ]; then cp -r "$d/res" "$out/patched-res/$name"; res="$out/patched-res/$name"; fi
      local pat=$1; shift
      grep -rlE "$pat" "$res" | xargs sed -i -E "$@"
    }
    for a in $unknown; do
      # only references to framework *attributes* matter: <attr name="android:X"/> and android:X="..." in xml files
      if grep -rqE "<attr name=\"android:$a\"|android:$a=" "$res"; then
        patch "<attr name=\"android:$a\"|android:$a=" -e "/<attr name=\"android:$a\" *\/>/d" -e "s/ android:$a=\"[^\"]*\"//g"
        echo "aapt-package: $name: removed references to android:$a (unknown to $(basename "$FRAMEWORK"))" >&2
      fi
    done
    # aapt2-only shorthand <id name="x"/>: aapt1 wants <item type="id" name="x"/>
    if grep -rqE '<id name=' "$res"/values*; then
      patch '<id name=' -e 's/<id name="([^"]*)" *\/>/<item name="\1" type="id"\/>/g'
      echo "aapt-package: $name: rewrote <id name=.../> as <item type=\"id\" .../>" >&2
    fi
    # aapt1 refuses a format on a framework attribute named in a styleable (constraintlayout does that)
    if grep -rqE '<attr format="[^"]*" name="android:' "$res"/values*; then
      patch '<attr format="[^"]*" name="android:' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g'
      echo "aapt-package: $name: dropped the format of framework attributes in styleables" >&2
    fi
    resargs+=(-S "$res")
  fi
  if [ -s "$d/R.txt" ] && [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assetargs=(); [ -n "$assets" ] && [ -d "$assets" ] && assetargs=(-A "$assets")
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$out/AndroidManifest.xml" -I "$FRAMEWORK" "${resargs[@]}" "${assetargs[@]}" \
  -J "$gen" --output-text-symbols "$out" --extra-packages "$extra" \
  -F "$out/resources.ap_"
echo "aapt-package: $((${#resargs[@]}/2)) res dirs, R for $(echo "$extra" | tr : '\n' | wc -l) extra packages -> $out/resources.ap_"
# put the styleable entries of the removed framework attributes back into every R.java (see PatchStyleables.java)
"${JAVA_HOME:+$JAVA_HOME/bin/}java" "$(dirname "$0")/PatchStyleables.java" "$gen" "$out/R.txt" "$aars" "$out/framework-attrs.txt"
