#!/usr/bin/env bash
# explode-aars.sh AAR_FILES_DIR OUT_DIR MAIN_CLASSES TEST_CLASSES
# Unzips each AAR_FILES_DIR/{main,test}/<name>.aar into OUT_DIR/{main,test}/<name>/ (classes.jar, res/, R.txt,
# AndroidManifest.xml, libs/), then merges the jars of the main AARs into MAIN_CLASSES (target/classes) and
# those of the test-only AARs into TEST_CLASSES. Kotlin finds top-level functions through each jar's
# META-INF/*.kotlin_module, so these are kept under a name unique per jar; service files are concatenated.
set -euo pipefail
src=$1; out=$2
merge() {
  local scope=$1 classes=$2 f name d jar tmp km sf n=0
  rm -rf "${out:?}/$scope" "$classes/META-INF/services"; mkdir -p "$out/$scope" "$classes/META-INF/services"
  shopt -s nullglob
  for f in "$src/$scope"/*.aar; do
    name=$(basename "$f" .aar); d="$out/$scope/$name"
    mkdir -p "$d" && unzip -qo "$f" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] || continue
      n=$((n+1))
      unzip -qo "$jar" -x 'META-INF/*' 'module-info.class' -d "$classes" 2>/dev/null || true
      tmp=$(mktemp -d)
      unzip -qo "$jar" 'META-INF/*.kotlin_module' 'META-INF/services/*' -d "$tmp" 2>/dev/null || true
      for km in "$tmp"/META-INF/*.kotlin_module; do cp "$km" "$classes/META-INF/${name}_$(basename "$jar" .jar)_$(basename "$km")"; done
      for sf in "$tmp"/META-INF/services/*; do { cat "$sf"; echo; } >> "$classes/META-INF/services/$(basename "$sf")"; done
      rm -rf "$tmp"
    done
  done
  echo "explode-aars: $n jars of $scope AARs merged into $classes"
}
merge main "$3"
merge test "$4"
